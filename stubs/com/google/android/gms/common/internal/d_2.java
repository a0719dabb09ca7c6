// Stand-in for Google Play services' ClientSettings: the scopes, per-API settings (d) and sign-in
// options a client is built with.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Map;
import java.util.Set;

import signinapi.SignInOptions;

public final class d_2 {
    public final Object account;
    public final Set<Scope> scopes;
    public final Map d;
    public final String packageName;
    public final String className;
    public final SignInOptions signInOptions;

    public d_2(Object account, Set<Scope> scopes, Map apiSettings, String packageName, String className, SignInOptions signInOptions) {
        this.account = account;
        this.scopes = scopes;
        this.d = apiSettings;
        this.packageName = packageName;
        this.className = className;
        this.signInOptions = signInOptions;
    }
}
