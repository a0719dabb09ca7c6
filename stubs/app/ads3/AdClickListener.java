// Stand-in for the ad SDK's click on a native ad in a list: the ad's link opens (the store or
// another app) and an ad with install tracking is registered.
package app.ads3;

import android.view.View;

import app.common.UiUtils;

public final class AdClickListener implements View.OnClickListener {
    public final AdItemData item;
    public final String trackingUrl;

    public AdClickListener(NativeAdAdapter adapter, AdItemData item, String trackingUrl) {
        this.item = item;
        this.trackingUrl = trackingUrl;
    }

    @Override
    public void onClick(View view) {
        IntentUtil.openAd(UiUtils.findActivity(view.getContext()), item.url, new IntentUtil.LaunchParams(
                item.trackInstall, item.packageName, trackingUrl, item.token, item.flags));
        if (item.trackInstall) {
            ClickRegistry.Holder.instance.register(item.packageName, trackingUrl, item.token);
        }
    }
}
