package app.share;

import android.app.Activity;

import ads.interstitial.InterstitialManager;
import chooser.ShareActivity;

public final class ResultFinisher implements InterstitialManager.CloseListener {
    public final ShareActivity activity;
    public final int resultCode;

    public ResultFinisher(ShareActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public final void onClosed() {
        // The activity finishes when the interstitial closes only if the result was RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            activity.finish();
        }
    }
}
