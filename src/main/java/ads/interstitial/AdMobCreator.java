/*
 * Creates an AdMob interstitial for each activity and location and starts loading it at once, so
 * create returns data that is already requesting an ad. The listener maps AdMob's events onto the
 * inherited data. A finished load calls notifyLoaded, a failed load sets the state to ERROR, and a
 * closed ad calls notifyClosed. show() calls notifyClosed itself when no ad has loaded, so a
 * caller waiting for the close still gets one.
 */
package ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Creator for the "admob/&lt;ad unit id&gt;" config: an AdMob interstitial of that ad unit,
 * loading from creation on.
 */
public final class AdMobCreator implements InterstitialManager.InterstitialCreator {
    public final String adUnitId;

    public AdMobCreator(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public InterstitialManager.InterstitialData create(Activity activity,
            InterstitialManager.InterstitialLocation location) {
        AdMobData data = new AdMobData(activity, location, adUnitId);
        // Loading begins at creation, so an ad can already be loaded when show() is called.
        data.load();
        return data;
    }

    public static final class AdMobData extends InterstitialManager.InterstitialData {
        public final InterstitialAd ad;

        public AdMobData(Activity activity, InterstitialManager.InterstitialLocation location,
                String adUnitId) {
            super(location);
            ad = new InterstitialAd(activity);
            ad.setAdUnitId(adUnitId);
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    notifyLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load only records ERROR. Nothing is notified and this class makes
                    // no retry.
                    state = InterstitialManager.InterstitialState.ERROR;
                }

                @Override
                public void onAdClosed() {
                    notifyClosed();
                }
            });
        }

        @Override
        public void load() {
            ad.loadAd(new AdRequest.Builder().build());
        }

        @Override
        public void show() {
            if (ad.isLoaded()) {
                ad.show();
            } else {
                notifyClosed();
            }
        }
    }
}
