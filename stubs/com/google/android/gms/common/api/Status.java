// Stand-in for Google Play services' Status: a status code (e) and message (f).
package com.google.android.gms.common.api;

public final class Status implements i_2 {
    public final int e;
    public final String f;

    public Status(int code, String message) {
        this.e = code;
        this.f = message;
    }

    /** isSuccess. */
    public boolean q1() {
        return e <= 0;
    }

    public boolean isSuccess() {
        return q1();
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + e + ", statusMessage=" + f + "}";
    }
}
