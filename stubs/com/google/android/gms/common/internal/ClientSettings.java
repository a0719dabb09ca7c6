// Stand-in for Google Play services' ClientSettings: the per-API settings a client is built
// with.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.SignInOptions;

import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Map optionalApiSettings;

    public ClientSettings(Object account, Set<Scope> scopes, Map apiSettings, String packageName, String className, SignInOptions signInOptions) {
        this.optionalApiSettings = apiSettings;
    }
}
