/*
 * Acts as a Google Mobile Ads mediation custom banner event. The server parameter is parsed as a
 * JSON provider configuration and turned into an AdProvider by ProviderFactory. A BannerLoadTask
 * then loads that provider and reports to the mediation listener. Pause, resume and destroy do
 * nothing.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.json.JSONObject;

public class AdmobSCM implements CustomEventBanner {

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter, AdSize adSize,
                                MediationAdRequest customEventExtra, Bundle customEventExtras) {
        try {
            JSONObject json = new JSONObject(serverParameter);
            AdProvider ap = ProviderFactory.create(context, json);
            BannerLoadTask lt = new BannerLoadTask(listener, ap, context);
            lt.execute((Void) null);
        } catch (Exception ex) {
            // Malformed JSON, or a failure while creating or starting the provider, is reported as
            // load failure code 0 and is not thrown.
            listener.onAdFailedToLoad(0);
        }
    }
}
