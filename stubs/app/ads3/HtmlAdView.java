// Stand-in for the ad SDK's HTML banner events: close, a close the banner may not make, expand.
package app.ads3;

public final class HtmlAdView {
    public interface OfferWallListener {
        void onClose();

        void logCloseAttempt();

        void onExpand();
    }
}
