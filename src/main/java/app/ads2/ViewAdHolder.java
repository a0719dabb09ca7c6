/*
 * Wraps an already created ad view so it can be stored as a BannerView.AdHolder. The pause, resume
 * and detach callbacks do nothing, and getView returns the wrapped view.
 */
package app.ads2;

import android.view.View;

/**
 * Simple ad holder class which holds just a view.
 */
public final class ViewAdHolder implements BannerView.AdHolder {
    public final View view;

    public ViewAdHolder(View view) {
        this.view = view;
    }

    @Override
    public final void onPaused(View view) {
    }

    @Override
    public final void onResumed(View view) {
    }

    @Override
    public final void onDetached(View view) {
    }

    @Override
    public final View getView() {
        return view;
    }
}
