// Stand-in for an ad network's custom-event banner (named in a banner config's "clazz"): it fills
// every request with a plain placeholder banner.
package adnetwork;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

public final class PlaceholderBanner implements CustomEventBanner {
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
    public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter,
            AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        listener.onAdLoaded(view(context, v -> listener.onAdClicked()));
    }

    /** A plain placeholder banner, which hands a tap to click. */
    public static TextView view(Context context, View.OnClickListener click) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF3F51B5);
        view.setOnClickListener(click);
        return view;
    }
}
