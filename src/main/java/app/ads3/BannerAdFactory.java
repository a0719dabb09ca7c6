/*
 * Builds a text-only banner whose title, subtitle, colours and layout come from indices in
 * AdSettings, with the layout chosen by the size class of the requested area. It returns the
 * layout together with a tracking query suffix. A click opens the ad display through
 * Config.display with a request carrying the same banner type code, then notifies the settings.
 */
package app.ads3;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.AdLocation;
import app.ads.AdManager;
import app.common.UiUtils;
import app.proto.EventSource;

public final class BannerAdFactory extends AdFactory {
    public static final int[] titleCodes = new int[] {0, 1, 2, 3};
    public static final int[] subtitleCodes = new int[] {23, 4, 24};

    public final Context context;
    public final AdSettings config;

    public BannerAdFactory(Context context, AdSettings config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final AdResult create(int width, int height) {
        // Size class ordinal 1 gets the centered layout as style 7, and ordinal 2 gets no banner
        // (null). Any other size class uses the layout at config.layoutIndex.
        int sizeType = app.util.IntEnums.ordinal(AdFactory.sizeClass(width, height));
        int style;
        NativeAdLayouts.AdViewBuilder layoutBuilder;
        if (sizeType != 1) {
            if (sizeType == 2) {
                return null;
            }
            style = config.layoutIndex;
            layoutBuilder = NativeAdLayouts.layoutBuilders[style];
        } else {
            layoutBuilder = NativeAdLayouts.centeredBuilder;
            style = 7;
        }
        final AdLocation location = config.location;
        final int color = config.colorIndex;
        final int titleIndex = config.titleIndex;
        final int subtitleIndex = config.subtitleIndex;
        // Packs the choices into one number. For example, subtitle 1, title 2, style 7 and colour
        // 3 give 1024 + 256 + 112 + 3 = 1395.
        final int bannerTypeCode = subtitleIndex * 1024 + (titleIndex * 128 + (style * 16 + color));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Each click builds a fresh AdManager and request for the settings' location and
                // engine.
                AdManager adManager = new AdManager();
                adManager.adId = location;
                adManager.setEngine(config.engine);
                AdRequest adRequest = new AdRequest(adManager);

                Config.Request clickRequest =
                        new Config.Request(adRequest, EventSource.BANNER);
                clickRequest.bannerTypeCode = bannerTypeCode;
                clickRequest.hasBannerTypeCode = true;
                Config.display(
                        UiUtils.findActivity(context),
                        clickRequest);
                config.onAdClicked();
            }
        };

        NativeAdLayouts.ColorScheme colorScheme = NativeAdLayouts.palettes[color];
        String language = context.getResources().getConfiguration().locale.getLanguage();
        // titleIndex must be 0 to 3 and subtitleIndex 0 to 2, or these array lookups throw.
        String title = LocalizedStrings.get(titleCodes[titleIndex], language);
        String subtitle = LocalizedStrings.get(subtitleCodes[subtitleIndex], language);

        NativeAdLayouts.TextAdSlot viewContent =
                new NativeAdLayouts.TextAdSlot(title, subtitle, colorScheme, width, height, listener);
        RelativeLayout adLayout = layoutBuilder.createLayout(context, viewContent);

        // Produces e.g. "&bt=1395", then "&id=<location id>" when a location is set, and
        // "&tag=<tag>" only when the engine yields a tag.
        StringBuilder sb = new StringBuilder();
        String btStr = String.valueOf(bannerTypeCode);
        sb.append("&");
        sb.append("bt");
        sb.append("=");
        sb.append(btStr);

        if (location != null) {
            String idStr = String.valueOf(location.id);
            sb.append("&");
            sb.append("id");
            sb.append("=");
            sb.append(idStr);
            String tag = ScreenHelpers.getTag(config.engine);
            if (tag != null) {
                sb.append("&");
                sb.append("tag");
                sb.append("=");
                sb.append(tag);
            }
        }
        String tracking = sb.toString();
        return new AdResult(adLayout, tracking);
    }
}
