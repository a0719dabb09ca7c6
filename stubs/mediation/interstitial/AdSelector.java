// Stand-in for the ad SDK's choice among the mediated ads of a config: each select() draws one of
// the ads not tried yet, by their weights (an ad without a weight counts 1).
package mediation.interstitial;

import app.proto.MediationAd;
import app.proto.MediationConfig;

import java.util.ArrayList;

public final class AdSelector {
    private final ArrayList<MediationAd> ads = new ArrayList<>();
    private final ArrayList<Float> weights = new ArrayList<>();

    public synchronized void addResponse(MediationConfig config) {
        for (int i = 0; i < config.networks.size(); i++) {
            ads.add(config.networks.get(i));
            weights.add(i < config.weights.size ? config.weights.values[i] : 1f);
        }
    }

    /** The next ad to try, or null when none is left. */
    public synchronized MediationAd select() {
        if (ads.isEmpty()) {
            return null;
        }
        double total = 0;
        for (float weight : weights) {
            total += weight;
        }
        double rnd = Math.random() * total;
        int i = 0;
        while (i < ads.size() - 1 && (rnd -= weights.get(i)) >= 0) {
            i++;
        }
        weights.remove(i);
        return ads.remove(i);
    }
}
