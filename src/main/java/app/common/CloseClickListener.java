/*
 * Dialog click handler that finishes the activity held by its ActivityHelper, whichever button was
 * pressed.
 */
package app.common;

import android.content.DialogInterface;

public final class CloseClickListener implements DialogInterface.OnClickListener {
    public final ActivityHelper host;

    public CloseClickListener(ActivityHelper host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.host.activity.finish();
    }
}
