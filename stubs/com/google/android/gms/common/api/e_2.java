// Stand-in for Google Play services' GoogleApiClient under its shrunk name, with its Builder (a_2)
// and the set of all clients built (d).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import collection.ArrayBackedMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class e_2 extends GoogleApiClient {
    public static final Set<e_2> d = Collections.newSetFromMap(new WeakHashMap<e_2, Boolean>());

    public static final class a_2 {
        /** Required and implied scopes. */
        public final Set<Scope> a = new HashSet<>();
        public final Set<Scope> b = new HashSet<>();
        /** Package and class name of the caller. */
        public final String c;
        public final String d;
        public final Map<com.google.android.gms.common.api.a_2<?>, Object> e = new HashMap<>();
        public final Context f;
        /** The added APIs with their options. */
        public final ArrayBackedMap<com.google.android.gms.common.api.a_2<?>, Object> g = new ArrayBackedMap<>();
        /** Auto-manage id; -1 when not auto-managed. */
        public int h = -1;
        public final Looper i;
        public Object j;
        public Object k;
        public final ArrayList<ConnectionCallbacks> l = new ArrayList<>();
        public final ArrayList<OnConnectionFailedListener> m = new ArrayList<>();

        public a_2(Context context) {
            this.f = context;
            this.i = context.getMainLooper();
            this.c = context.getPackageName();
            this.d = context.getClass().getName();
        }
    }
}
