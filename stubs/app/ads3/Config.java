// Stand-in for the ad SDK's config: its modules list, whether it runs and whether the device is
// online, and showing the offer wall (FragmentShower: a dialog, or com.appbrain.AppBrainActivity).
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.common.AppContext;
import app.common.UiUtils;
import app.proto.EventSource;

import java.util.ArrayList;
import java.util.List;

public final class Config {
    public static final List<Object> items = new ArrayList<>();

    public static boolean isEnabled() {
        return SdkState.instance.isEnabled();
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Shows the offer wall for the request: its options under "intlop", its source and type. */
    public static void display(Activity activity, Request request) {
        Bundle args = new Bundle();
        args.putString("screen", "offerwall");
        args.putSerializable("intlop", request.request);
        args.putInt("src", request.source.value);
        if (request.hasBannerTypeCode) {
            args.putInt("bt", request.bannerTypeCode);
        }
        UiUtils.runOnMainThread(new FragmentShower(activity, args));
    }

    public static class Request {
        public final AdRequest request;
        public final EventSource source;
        /** The type code of the banner that led to the request ("bt"), sent when it has one. */
        public int bannerTypeCode;
        public boolean hasBannerTypeCode;

        public Request(AdRequest request, EventSource source) {
            this.request = request;
            this.source = source;
        }
    }
}
