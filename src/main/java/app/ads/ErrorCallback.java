/*
 * Callback receiving an error code together with its message.
 */
package app.ads;

public interface ErrorCallback {
    void onError(int code, String message);
}
