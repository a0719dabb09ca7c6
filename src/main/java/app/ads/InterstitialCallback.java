/*
 * Callbacks for an interstitial's lifecycle: ready, shown, click, error and finish.
 */
package app.ads;

public interface InterstitialCallback {
    void onClick();

    void onError(int code);

    void onFinish(boolean clicked);

    void onReady();

    void onShown();
}
