/*
 * Builds the view for one native ad item, with its title, description, button text and icon, and
 * picks the layout by the size class of the requested area. The view comes back with a tracking
 * URL. That URL is the item's base tracking URL plus bt, id and tag query parameters. The click
 * handler uses the same URL: it opens the ad, registers the click for install tracking when the
 * item asks for it, and notifies the settings.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ads.AdLocation;
import app.common.ImageRequest;
import app.common.UiUtils;

public final class NativeAdFactory extends AdFactory {
    public final Context context;
    public final int adType;
    public final int styleIndex;
    public final NativeAdLayouts.BaseAdFactory layoutBuilder;
    public final AdSettings config;
    public final AdItemData nativeAd;
    public final boolean useFallback;

    public NativeAdFactory(Context context, int adType, int styleIndex, NativeAdLayouts.BaseAdFactory layoutBuilder,
                    AdSettings config, AdItemData nativeAd) {
        this.context = context;
        this.adType = adType;
        this.styleIndex = styleIndex;
        this.layoutBuilder = layoutBuilder;
        this.config = config;
        this.nativeAd = nativeAd;
        // Always false here, so the size class of the requested area always decides the layout.
        this.useFallback = false;
    }

    @Override
    public final AdResult create(int requestedWidth, final int requestedHeight) {
            int usedType;
            NativeAdLayouts.BaseAdFactory baseAdFactory;

            // Ordinal 1 uses the product layout and reports type 7. Ordinal 2 returns null. Any
            // other ordinal uses the adType and layout builder given to the constructor.
            int sizeType = app.util.IntEnums.ordinal(
                    this.useFallback ? 1 : AdFactory.sizeClass(requestedWidth, requestedHeight));
            if (sizeType != 1) {
                if (sizeType == 2) {
                    return null;
                }
                usedType = this.adType;
                baseAdFactory = layoutBuilder;
            } else {
                baseAdFactory = NativeAdLayouts.productFactory;
                usedType = 7;
            }
            // styleIndex picks both the colour palette and part of the banner type code, so it
            // must be a valid palette index.
            NativeAdLayouts.ColorScheme colors = NativeAdLayouts.palettes[styleIndex];

            StringBuilder trackingEndSb = new StringBuilder();
            // For example, styleIndex 2 with the product layout (type 7) gives 4096 + 2 + 7000 =
            // 11098.
            String bannerTypeCode = String.valueOf(4096 + styleIndex + 1000 * usedType);
            trackingEndSb.append("&");
            trackingEndSb.append("bt");
            trackingEndSb.append("=");
            trackingEndSb.append(bannerTypeCode);
            AdLocation location = config.location;
            if (location != null) {
                String idStr = String.valueOf(location.id);
                trackingEndSb.append("&");
                trackingEndSb.append("id");
                trackingEndSb.append("=");
                trackingEndSb.append(idStr);
                String tag = ScreenHelpers.getTag(config.engine);
                if (tag != null) {
                    trackingEndSb.append("&");
                    trackingEndSb.append("tag");
                    trackingEndSb.append("=");
                    trackingEndSb.append(tag);
                }
            }

            // The same URL is returned with the view and passed to the click handler, so
            // impressions and clicks share one set of parameters.
            final String trackingUrl =
                    nativeAd.baseTrackingUrl + trackingEndSb.toString();
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Activity activity = UiUtils.findActivity(context);
                    IntentUtil.openAd(activity, nativeAd.url,
                            new IntentUtil.LaunchParams(nativeAd.trackInstall, nativeAd.packageName, trackingUrl,
                                    nativeAd.token, nativeAd.flags));
                    // The click is registered only when the item asks for install tracking, keyed
                    // by its package name, the tracking URL and its token.
                    if (nativeAd.trackInstall) {
                        ClickRegistry.Holder.instance.register(nativeAd.packageName, trackingUrl, nativeAd.token);
                    }
                    config.onAdClicked();
                }
            };
            NativeAdLayouts.AdContent adContent = new NativeAdLayouts.AdContent(nativeAd.title,
                    nativeAd.description, nativeAd.buttonText, onClickListener);

            // The icon URL is requested for the slot height; a result that starts with "/" is a
            // path and gets the ad server prefix.
            String iconUrl = ImageRequest.getUrl(nativeAd.iconUrl, requestedHeight, 3);
            if (iconUrl.startsWith("/")) {
                iconUrl = ServerConfigs.adServer + iconUrl;
            }

            NativeAdLayouts.NativeAdSlot viewData =
                    new NativeAdLayouts.NativeAdSlot(adContent, iconUrl, colors, requestedWidth, requestedHeight);
            View adLayout = baseAdFactory.createView(context, viewData);
            return new AdResult(adLayout, trackingUrl);
    }
}
