/*
 * Creates an interstitial through the ad SDK's builder for each activity and location. A ShowTask
 * is queued to run after AppBrainPrefs has initialised, so loading starts at creation. Each data
 * object is its own InterstitialCallback: onReady calls notifyLoaded, onFinish calls notifyClosed,
 * and onError either closes a shown ad or marks the load as ERROR. show() gets the SDK manager
 * from the builder's lazy state. It passes the manager's options only when maybe is set and passes
 * null otherwise. A refused show is reported as a close.
 */
package ads.interstitial;

import android.app.Activity;

import app.ads.AdLocation;
import app.ads.AdManager;
import app.ads.InterstitialBuilder;
import app.ads.InterstitialCallback;
import app.ads.ShowTask;
import app.common.AppBrainPrefs;
import app.proto.EventSource;

/**
 * Creator for the "appbrain/maybe" and "appbrain/always" configs: an interstitial of the ad SDK
 * (app.ads3.InterstitialManager), preloaded from creation on. "maybe" keeps the SDK's own limits
 * (least interval, chance), "always" shows without them.
 */
public final class AppBrainCreator implements InterstitialManager.InterstitialCreator {
    public final boolean maybe;
    public final AdLocation adLocation;

    public AppBrainCreator(boolean maybe, AdLocation adLocation) {
        this.maybe = maybe;
        this.adLocation = adLocation;
    }

    @Override
    public InterstitialManager.InterstitialData create(Activity activity,
            InterstitialManager.InterstitialLocation location) {
        AppBrainData data = new AppBrainData(activity, location, maybe, adLocation);
        data.load();
        return data;
    }

    public static final class AppBrainData extends InterstitialManager.InterstitialData
            implements InterstitialCallback {
        public final Activity activity;
        public final boolean maybe;
        public final InterstitialBuilder builder;

        public AppBrainData(Activity activity, InterstitialManager.InterstitialLocation location,
                boolean maybe, AdLocation adLocation) {
            super(location);
            this.activity = activity;
            this.maybe = maybe;
            builder = new InterstitialBuilder(new AdManager());
            builder.setAdId(adLocation);
            builder.setListener(this);
        }

        @Override
        public void load() {
            AppBrainPrefs.INSTANCE.runAfterInit(new ShowTask(builder, activity));
        }

        @Override
        public void show() {
            // The lazy state is read only at show time, not at creation, and is cast to the ads3
            // manager.
            app.ads3.InterstitialManager manager = (app.ads3.InterstitialManager) builder.lazyState.get();
            // A false result means nothing was shown, so the close is signalled at once and anyone
            // waiting on it can go on.
            if (!manager.show(activity, maybe ? manager.options : null, 0, EventSource.DIRECT)) {
                notifyClosed();
            }
        }

        @Override
        public void onReady() {
            notifyLoaded();
        }

        @Override
        public void onError(int code) {
            // An error after the ad was shown ends that showing, so it is reported as a close
            // rather than as a failed load.
            if (state == InterstitialManager.InterstitialState.SHOWN) {
                notifyClosed();
            } else {
                state = InterstitialManager.InterstitialState.ERROR;
            }
        }

        @Override
        public void onFinish(boolean clicked) {
            notifyClosed();
        }

        /**
         * Clicks and the shown event need no handling here; state changes come only from onReady,
         * onFinish and onError.
         */
        @Override
        public void onClick() {
        }

        @Override
        public void onShown() {
        }
    }
}
