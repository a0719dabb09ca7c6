// Stand-in for the ad SDK's wrapper of the AdMob custom-event listener that BannerLoadTask hands to
// the providers; no provider here calls it.
package listeners;

public final class AdLoadListener {
    public AdLoadListener(z4.b_2 listener, int kind) {
    }
}
