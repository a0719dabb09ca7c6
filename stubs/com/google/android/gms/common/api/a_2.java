// Stand-in for Google Play services' Api: a named API with the factory (a) that builds its client
// (f_2) and its key (b).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.n2_2;
import com.google.android.gms.common.internal.d_2;

import java.util.Collections;
import java.util.List;

public final class a_2<O> {
    public static class e_2 {
        public List<Scope> getImpliedScopes(Object options) {
            return Collections.emptyList();
        }
    }

    public static class a_3 extends e_2 {
        public f_2 buildClient(Context context, Looper looper, d_2 settings, Object options, n2_2 callbacks, n2_2 failedListener) {
            return new f_2();
        }

        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    }

    public static class f_2 {
        public boolean providesSignIn() {
            return false;
        }
    }

    public final a_3 a = new a_3();
    public final Object b = new Object();
    public final String c;

    public a_2(String name) {
        this.c = name;
    }
}
