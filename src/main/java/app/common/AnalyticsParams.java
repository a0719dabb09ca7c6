/*
 * Builds a flat map of app, device and install parameters from the shared AppProperties snapshot,
 * Build constants, the stored referrer and signing info. Free-text values go through UrlEncoder,
 * while ids and numbers are stored as they are. Flavor and referrer are added only when present.
 * AppProperties must already hold an instance, and the first call may run the lazy SCM-id and
 * install-flag suppliers.
 */
package app.common;

import android.os.Build;
import android.text.TextUtils;

import cmn.ReferrerReceiver;
import cmn.UrlEncoder;

import java.util.HashMap;

public final class AnalyticsParams {
    public static HashMap<String, String> buildParams() {
        AppProperties props = AppProperties.get();

        HashMap params = new HashMap();
        // scmInfo.get() is called twice, but LazyValue returns the cached ScmInfo on the second
        // call.
        params.put("scmid", ((AppProperties.ScmInfo) props.scmInfo.get()).scmId);
        params.put("nscm", ((AppProperties.ScmInfo) props.scmInfo.get()).nscmId);
        params.put("aid", props.androidId);
        params.put("inst", Integer.toString(props.getInstallFlag()));
        params.put("lang", UrlEncoder.encode(props.language));
        params.put("sys", UrlEncoder.encode(Build.VERSION.RELEASE));
        params.put("sdk", Integer.toString(Build.VERSION.SDK_INT));
        AppProperties.NetworkInfo networkInfo = props.networkInfo;
        params.put("c1", networkInfo.networkCountry);
        params.put("c2", networkInfo.simCountry);
        // Brand and device are joined by a single space before encoding, so the model value holds
        // both.
        params.put("model", UrlEncoder.encode(Build.BRAND + " " + Build.DEVICE));
        params.put("hm", UrlEncoder.encode(Build.MODEL));
        params.put("man", UrlEncoder.encode(Build.MANUFACTURER));
        params.put("prod", UrlEncoder.encode(Build.PRODUCT));
        params.put("ver", Integer.toString(props.versionCode));
        params.put("installer", UrlEncoder.encode(props.installer));
        params.put("builddate", Integer.toString(20240108));
        String flavor = props.flavor;
        if (!TextUtils.isEmpty(flavor)) {
            params.put("flavor", flavor);
        }
        String referrer = ReferrerReceiver.retrieve();
        // Both hex spellings of the encoded "=" are checked so that an already-encoded referrer is
        // not encoded a second time.
        if (referrer != null) {
            // Referrers that already carry an encoded utm_source are passed through unchanged
            params.put("ref", !referrer.contains("utm_source%3D") && !referrer.contains("utm_source%3d") ? UrlEncoder.encode(referrer) : referrer);
        }
        params.put("appbrain", Integer.toString(props.version));
        params.put("play", Integer.toString(ClientInfo.vendingCheck.get()));
        params.put("sig", String.valueOf(SigningInfo.SignatureHolder.signature));
        return params;
    }
}
