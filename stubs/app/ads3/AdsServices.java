// Stand-in for the ad SDK's services: where they run their work (start-up sets the main thread).
package app.ads3;

public final class AdsServices {
    public static volatile ExecutorRunner runner;
}
