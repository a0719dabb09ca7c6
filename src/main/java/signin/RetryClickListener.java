/*
 * Positive button of the retry dialog shown by GameHelper.onSignInFailed: logs a social "retry"
 * "ok" event, puts the failed DeferredAction back as pendingAction and starts sign-in again. That
 * action then runs if the new sign-in succeeds.
 */
package signin;

import android.content.DialogInterface;

import analytics.Analytics;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final GameHelper gameHelper;
    public final String eventName;
    public final GameHelper.DeferredAction retryAction;

    public RetryClickListener(GameHelper gameHelper, GameHelper.DeferredAction retryAction) {
        this.gameHelper = gameHelper;
        this.eventName = "retry";
        this.retryAction = retryAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String event = this.eventName;
        Analytics.trackEvent("social", event, "ok", 1L);
        GameHelper.DeferredAction deferredAction = this.retryAction;
        GameHelper gameHelper = this.gameHelper;
        gameHelper.pendingAction = deferredAction;
        gameHelper.beginSignIn();
    }

}
