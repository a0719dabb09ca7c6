package app.ads;

/**
 * onFinish receives whether the ad completed.
 */
public abstract interface AdListener {
    void onFinish(boolean completed);

    void onReady();
}
