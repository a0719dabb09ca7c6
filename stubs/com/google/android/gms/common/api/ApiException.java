// Stand-in for Google Play services' ApiException: a failed Status as an exception.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
    }
}
