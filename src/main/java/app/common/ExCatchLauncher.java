/*
 * Opens ExCatchActivity from the application context. Because that context is not an activity,
 * NEW_TASK is needed. The activity is also kept out of the recents list.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import cmn.ExCatchActivity;

public final class ExCatchLauncher implements Runnable {
    @Override
    public final void run() {
        final Context context = AppContext.get();
        final Intent intent = new Intent(context, ExCatchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        AppContext.get().startActivity(intent);
    }
}
