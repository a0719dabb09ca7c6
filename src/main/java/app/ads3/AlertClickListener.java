package app.ads3;

import android.content.DialogInterface;

import proto.Alert;

public final class AlertClickListener implements DialogInterface.OnClickListener {
  public final Alert alert;

  public AlertClickListener(Alert alert) {
    this.alert = alert;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Every button discards the alert, always passing false.
    DiscardedAlerts.discard(alert, false);
  }
}
