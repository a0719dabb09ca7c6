package app.ads;

/**
 * Lifecycle callbacks for an interstitial: ready, shown, click, error and finish.
 */
public interface InterstitialCallback {
    void onClick();

    void onError(int code);

    void onFinish(boolean completed);

    void onReady();

    void onShown();

    // The mediation code calls the same events by these names.
    default void onLoaded() {
        onReady();
    }

    default void onOpened() {
        onShown();
    }

    default void onClosed(boolean clicked) {
        onFinish(clicked);
    }

    default void onClicked() {
        onClick();
    }
}
