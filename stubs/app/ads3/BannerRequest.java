// Stand-in for the ad SDK's banner request: its listener hears that a banner was loaded.
package app.ads3;

public final class BannerRequest {
    public interface Listener {
        void onLoaded(boolean loaded);
    }
}
