// Stand-in for the ad SDK's config: its modules list, whether the device is online, and showing the
// offer wall (in com.appbrain.AppBrainActivity).
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.common.AppContext;
import app.proto.EventSource;

import com.appbrain.AppBrainActivity;

import java.util.ArrayList;
import java.util.List;

public final class Config {
    public static final List<Object> items = new ArrayList<>();

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void display(Activity activity, Request request) {
        Bundle args = new Bundle();
        args.putString("screen", "offerwall");
        args.putSerializable("intlop", request.request);
        args.putInt("src", request.source == null ? 0 : request.source.value);
        AppBrainActivity.d(activity, args);
    }

    public static final class Request {
        public final AdRequest request;
        public final EventSource source;

        public Request(AdRequest request, EventSource source) {
            this.request = request;
            this.source = source;
        }
    }
}
