// Stand-in for the ad SDK's offer wall events as its interstitial screen hears them.
package app.ads3;

public final class OfferWall {
    public interface OfferWallListener {
        void onShown();

        void onClosed();

        void onClicked();
    }
}
