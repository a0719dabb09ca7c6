/*
 * Configures an interstitial ad manager over a shared AdManager. The setters write the id and
 * listener into that config. The manager itself is built only when lazyState is read, through
 * createManager. It combines the config, its listener, two remote settings and the enabled flag,
 * all read at the moment createManager runs.
 */
package app.ads;

import android.util.Log;

import app.ads3.AdRequest;
import app.ads3.InterstitialManager;
import app.ads3.RemoteSettings;

import app.common.LazyValue;
import app.common.Preconditions;
import app.common.Supplier;

import app.proto.AdProto;

public final class InterstitialBuilder {
    public final AdManager config;
    public volatile boolean enabled = true;
    /**
     * The supplier defers construction until lazyState is first read, as ShowTask does.
     */
    public final LazyValue lazyState = new LazyValue(new Supplier() {
        public final Object get() {
            return InterstitialBuilder.this.createManager();
        }
    });

    public InterstitialBuilder(AdManager config) {
        this.config = config;
    }

    private Object createManager() {
        AdRequest adRequest = new AdRequest(this.config);
        InterstitialCallback listener = this.config.listener;
        // reading the holder initializes the settings
        RemoteSettings.Holder holder = RemoteSettings.Holder.instance;
        // The remote value is in seconds. Multiplying by a long literal gives milliseconds without
        // int overflow, so 30 becomes 30000.
        long millis = RemoteSettings.getInt(0, "intldint") * 1000L;
        double ratio = RemoteSettings.getDouble("intldsam", 1.0);
        protolite.GeneratedMessageLite.Builder builder = AdProto.InterstitialOptions.newBuilder();
        // copyOnWrite precedes each write to the builder's instance. Each bitField0_ bit marks its
        // field as set: 1 for minInterval, 2 for showProbability.
        builder.copyOnWrite();
        AdProto.InterstitialOptions options = (AdProto.InterstitialOptions) builder.instance;
        options.bitField0_ |= 1;
        options.minInterval = millis;
        builder.copyOnWrite();
        AdProto.InterstitialOptions options2 = (AdProto.InterstitialOptions) builder.instance;
        options2.bitField0_ |= 2;
        options2.showProbability = ratio;
        AdProto.InterstitialOptions interstitialOptions = (AdProto.InterstitialOptions) builder.build();
        return new InterstitialManager(adRequest, interstitialOptions, listener, enabled);
    }

    public final void setListener(InterstitialCallback l) {
        // A second call only logs an error; the new listener still replaces the old one.
        if (this.config.listener != null) {
            Log.println(Log.ERROR, "AppBrain", "You should only call either setListener() or setFinishOnExit() once");
        }
        this.config.listener = l;
    }

    public final void setAdId(AdLocation adId) {
        // Null clears the id. A non-interstitial id is reported and logged, and the previous id
        // stays in place.
        if (adId == null || adId.interstitial) {
            this.config.adId = adId;
            return;
        }
        String message = "Cannot set non-interstitial adId " + adId + " on InterstitialBuilder. AdId was not set.";
        Preconditions.reportWarning(message);
        Log.println(Log.ERROR, "AppBrain", message);
    }
}
