// Stand-in for Google Play services' ClientSettings: the per-API settings (d) a client is built
// with.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Map;
import java.util.Set;

import signinapi.SignInOptions;

public final class d_2 {
    public final Map d;

    public d_2(Object account, Set<Scope> scopes, Map apiSettings, String packageName, String className, SignInOptions signInOptions) {
        this.d = apiSettings;
    }
}
