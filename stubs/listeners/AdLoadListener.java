// Stand-in for the ad SDK's wrapper of the AdMob custom-event listener that BannerLoadTask hands to
// the providers; no provider here calls it.
package listeners;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

public final class AdLoadListener {
    public AdLoadListener(CustomEventBannerListener listener, int kind) {
    }
}
