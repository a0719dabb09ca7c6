package app.ads2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes the provider that a config names under "type": "weighted" (WeightedProviders) or
 * "customevent" (CustomEventLoader). The provider then reads the rest of the config.
 */
public final class ProviderFactory {
    public static AdProvider create(Context context, JSONObject config) throws JSONException {
        String type = config.getString("type");
        AdProvider provider;
        if (type.equals("weighted")) {
            provider = new WeightedProviders(context);
        } else if (type.equals("customevent")) {
            provider = new CustomEventLoader(context);
        } else {
            throw new JSONException("Unknown provider type: " + type);
        }
        provider.configure(config);
        return provider;
    }

    /**
     * Stands in when the provider config can't be read: it loads no ad.
     */
    public static final class FallbackProvider extends AdProvider {
        public FallbackProvider(Context context) {
            super(context);
        }

        @Override
        public final BannerView.AdHolder loadAd(Context context, AdSize adSize, AdLoadListener listener) {
            return null;
        }
    }
}
