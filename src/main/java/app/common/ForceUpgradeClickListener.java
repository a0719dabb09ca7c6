/*
 * Dialog click handler that opens the store page for the app's own package, tagged
 * "force_upgrade", and then finishes the host activity, whichever button was pressed.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class ForceUpgradeClickListener implements DialogInterface.OnClickListener {
    public final ActivityHelper host;

    public ForceUpgradeClickListener(ActivityHelper host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        new Intent(Intent.ACTION_VIEW);
        ActivityHelper activityHelper = this.host;
        Context context=activityHelper.activity;
        // The package name is read from the activity itself, so the store page matches the running
        // app.
        MarketUtils.openStore(context, context.getPackageName(), "force_upgrade");
        activityHelper.activity.finish();
    }
}
