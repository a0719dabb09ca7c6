/*
 * Dialog button listener that, whichever button is pressed, passes its alert to
 * DiscardedAlerts.discard with false.
 */
package app.ads3;

import android.content.DialogInterface;

import app.proto.AppAlert;

public final class DismissListener implements DialogInterface.OnClickListener {
  public final AppAlert alert;

  public DismissListener(AppAlert alert) {
    this.alert = alert;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    DiscardedAlerts.discard(alert, false);
  }
}
