// Stand-in for the sign-in service's account type, which can't be had here: it holds nothing.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
