/*
 * Callback for an ad's ready signal and for its finish, with a completion flag.
 */
package app.ads;

public interface AdListener {
    void onFinish(boolean completed);

    void onReady();
}
