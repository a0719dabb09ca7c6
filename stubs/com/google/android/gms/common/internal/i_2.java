// Stand-in for Google Play services' GmsLogger: a log tag (a) and message prefix (b).
package com.google.android.gms.common.internal;

public final class i_2 {
    public final String a;
    public final String b;

    public i_2(String tag, String prefix) {
        this.a = tag;
        this.b = prefix;
    }
}
