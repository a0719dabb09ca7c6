/*
 * Negative button of the sign-in retry dialog: logs a social "retry" "cancel" event and stores
 * autoLogin false, which stops GameHelper.signIn from connecting on its own.
 */
package signin;

import android.content.DialogInterface;

import analytics.Analytics;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final GameHelper gameHelper;
    public final String eventName;

    public CancelClickListener(GameHelper gameHelper) {
        this.gameHelper = gameHelper;
        this.eventName = "retry";
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Analytics.trackEvent("social", this.eventName, "cancel", 0L);
        this.gameHelper.prefs.edit().putBoolean("autoLogin", false).apply();
    }
}
