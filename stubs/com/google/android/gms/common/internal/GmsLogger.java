// Stand-in for Google Play services' GmsLogger: a log tag and message prefix.
package com.google.android.gms.common.internal;

public final class GmsLogger {
    public final String tag;
    public final String prefix;

    public GmsLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
