// Stand-in for Google Play services' Status: a status code and message.
package com.google.android.gms.common.api;

public final class Status implements Result {
    public final int statusCode;
    public final String statusMessage;

    public Status(int code, String message) {
        this.statusCode = code;
        this.statusMessage = message;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    /**
     * Unlike the library's Status, whose text shows the code's name and the resolution, this
     * prints the raw code and the message.
     */
    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", statusMessage=" + statusMessage + "}";
    }
}
