// Stand-in for the banner providers' listener of a loaded ad's actions: BannerLoadTask wraps the
// AdMob custom-event listener in it; no provider here calls it.
package app.ads2;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

public final class AdLoadListener {
    public AdLoadListener(CustomEventBannerListener listener, int kind) {
    }
}
