// Stand-in for the ad SDK's interstitial show task, posted by InterstitialManager. A mediated ad
// that has loaded opens through its adapter (open timeout "medinshoti"), and its adapter reports
// open, click and close. Otherwise, or when the adapter can't open it, the SDK's own interstitial
// shows: here a plain placeholder ad.
package app.ads3;

import android.app.Activity;

import adnetwork.PlaceholderAd;

import app.ads.InterstitialCallback;
import app.common.UiUtils;
import app.proto.EventSource;

import mediation.interstitial.InterstitialError;
import mediation.interstitial.InterstitialLoader;
import mediation.interstitial.InterstitialMediator;
import mediation.interstitial.InterstitialOpenTimeoutTask;

public final class InterstitialShowTask implements Runnable {
    public final Activity activity;
    public final InterstitialCallback callback;
    public final InterstitialLoader loader;

    public InterstitialShowTask(Activity activity, boolean withOptions, AdRequest request,
            InterstitialCallback callback, InterstitialLoader loader, double minDelay,
            EventSource source) {
        this.activity = activity;
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public void run() {
        InterstitialMediator mediator = loader == null || loader.closed ? null : loader.requestQueue.current;
        if (mediator != null && mediator.state == InterstitialMediator.InterstitialState.LOADED) {
            loader.requestQueue.closed = true;
            mediator.state = InterstitialMediator.InterstitialState.OPENING;
            UiUtils.postToMainDelayed(new InterstitialOpenTimeoutTask(mediator), mediator.showTimeoutMs);
            try {
                if (mediator.adapterHolder.adapter.showInterstitial()) {
                    return;
                }
                mediator.onAdFailedToOpen(InterstitialError.ERROR);
            } catch (Throwable t) {
                mediator.onAdFailedToOpen(InterstitialError.ERROR);
            }
        }
        boolean[] clicked = {false};
        PlaceholderAd.show(activity, new PlaceholderAd.Listener() {
            @Override
            public void onShown() {
                callback.onShown();
            }

            @Override
            public void onClicked() {
                clicked[0] = true;
                callback.onClick();
            }

            @Override
            public void onClosed() {
                callback.onFinish(clicked[0]);
            }
        });
    }
}
