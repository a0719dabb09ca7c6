/*
 * Dialog button listener that, for any button pressed, hands its alert to DiscardedAlerts.discard
 * with false as the second argument.
 */
package app.ads3;

import android.content.DialogInterface;

import app.proto.AppAlert;

public final class AlertClickListener implements DialogInterface.OnClickListener {
  public final AppAlert alert;

  public AlertClickListener(AppAlert alert) {
    this.alert = alert;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DiscardedAlerts.discard(alert, false);
  }
}
