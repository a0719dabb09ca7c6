/*
 * Shared ad configuration (ad id, mode, engine tag and interstitial listener), with volatile
 * fields so that writes on one thread are seen on others.
 */
package app.ads;

import java.util.List;

import app.ads3.Config;

public final class AdManager {
    public volatile AdLocation adId;
    public volatile int mode = 1;
    public volatile String engine;
    public volatile InterstitialCallback listener;

    public AdManager() {
        // reading the list initializes the config class
        List moduleChecks = Config.items;
        try {
            // Only if this class loads does engine become "unity"; any Throwable, including a
            // missing class, returns early and leaves engine null.
            Class.forName("com.unity3d.player.UnityPlayer");
        } catch (Throwable t) {
            return;
        }
        this.engine = "unity";
    }

    public final void setEngine(String engine) {
        List moduleChecks = Config.items;

        // Names over 20 characters keep their first 20; null passes through unchanged.
        if (engine != null && engine.length() > 20) {
            engine = engine.substring(0, 20);
        }

        this.engine = engine;
    }
}
