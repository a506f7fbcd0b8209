// Stand-in for the sign-in service's scope type, which can't be had here: it holds a scope string.
package com.google.android.gms.common.api;

public class Scope {
    public final String scope;

    public Scope(String scope) {
        this.scope = scope;
    }
}
