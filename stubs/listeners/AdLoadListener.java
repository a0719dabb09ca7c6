// Stand-in for the ad SDK's wrapper of the AdMob custom-event listener that BannerLoadTask hands to
// the providers; no provider here calls it.
package listeners;

public final class AdLoadListener {
    public final z4.b_2 listener;
    public final int kind;

    public AdLoadListener(z4.b_2 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
