/*
 * Picks one of several child providers at random, in proportion to configured weights. When the
 * picked provider returns no ad, it is removed from a working copy and another is drawn from the
 * rest. configure builds the child list from parallel JSON arrays, so it must run before loadAd.
 * An empty list makes loadAd return null.
 */
package app.ads2;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provider that gets other providers, and selects and loads a provider, based on the distribution
 * weights.
 */
public final class WeightedProviders extends AdProvider {
    public final ArrayList<WeightedProvider> providers = new ArrayList<WeightedProvider>();

    public WeightedProviders(Context context) {
        super(context);
    }


    @Override
    public final void configure(JSONObject config) throws JSONException {
        JSONArray weights = config.getJSONArray("pw");
        JSONArray providerConfig = config.getJSONArray("pconf");
        // Index i pairs weight pw[i] with config pconf[i]. The loop runs over the weights, so a
        // shorter pconf array makes getJSONObject throw JSONException.
        for (int i = 0; i < weights.length(); i++) {
            WeightedProvider wp = new WeightedProvider();
            JSONObject pc = providerConfig.getJSONObject(i);
            wp.provider = ProviderFactory.create(context, pc);
            wp.weight = weights.getDouble(i);
            providers.add(wp);
        }
    }

    public static final class WeightedProvider {
        public AdProvider provider;
        public double weight;
    }

    @Override
    public final BannerView.AdHolder loadAd(Context context, AdSize size, AdLoadListener listener) {
        // Try all providers, until you find one that can load.
        ArrayList<WeightedProvider> tmpList = new ArrayList<WeightedProvider>(providers);
        while (tmpList.size() > 0) {
            // Get the total weight, and select a random value in this range.
            double totalWeight = 0;
            for (WeightedProvider wp : tmpList) {
                totalWeight += wp.weight;
            }
            double rnd = Math.random();
            int i;
            for (i = 0; i < tmpList.size(); i++) {
                // Subtracts each normalized weight until the random value goes negative. Example:
                // weights 1 and 3 with rnd 0.3 give 0.3 - 0.25 = 0.05, then 0.05 - 0.75 < 0, so
                // index 1 is selected.
                rnd -= tmpList.get(i).weight / totalWeight;
                if (rnd < 0) {
                    break;
                }
            }
            // If rounding leaves rnd non-negative after the last entry, the last provider is used.
            if (i >= tmpList.size()) {
                i = tmpList.size() - 1;
            }
            BannerView.AdHolder result = tmpList.get(i).provider.loadAd(context, size, listener);
            if (result != null) {
                return result;
            }
            // The failed provider is removed only from the copy, so the configured list stays
            // intact for later calls.
            tmpList.remove(i);
        }
        return null;
    }


}
