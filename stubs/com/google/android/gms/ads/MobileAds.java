// Stand-in for the ads SDK's entry point, which can't be had here: initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context) {
    }
}
