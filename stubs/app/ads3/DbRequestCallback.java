// Stand-in for the ad SDK's answer to a native ad request: the factory of the ad found (or null)
// goes to the banner's callback.
package app.ads3;

import android.content.Context;

import app.common.ValueCallback;

public final class DbRequestCallback implements ValueCallback<AdFactory> {
    public final ValueCallback<AdFactory> callback;

    public DbRequestCallback(Context context, AdSettings settings, ValueCallback<AdFactory> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(AdFactory factory) {
        callback.accept(factory);
    }
}
