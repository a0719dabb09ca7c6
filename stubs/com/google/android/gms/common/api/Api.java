// Stand-in for Google Play services' Api: a named API with the factory (clientBuilder) that builds its
// Client, and its key (clientKey).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiConnectionCallbacks;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

public final class Api<O> {
    public static class BaseClientBuilder {
        public List<Scope> getImpliedScopes(Object options) {
            return Collections.emptyList();
        }
    }

    public static class AbstractClientBuilder extends BaseClientBuilder {
        /**
         * Ignores its arguments and returns a plain Client that never provides sign-in, unlike
         * Play services, where each API's builder builds its own client.
         */
        public Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ApiConnectionCallbacks callbacks, ApiConnectionCallbacks failedListener) {
            return new Client();
        }

        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    }

    public static class Client {
        public boolean providesSignIn() {
            return false;
        }
    }

    public final AbstractClientBuilder clientBuilder = new AbstractClientBuilder();
    public final Object clientKey = new Object();
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
