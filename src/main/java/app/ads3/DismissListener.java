package app.ads3;

import android.content.DialogInterface;

import app.proto.AppAlert;

public final class DismissListener implements DialogInterface.OnClickListener {
  public final AppAlert target;

  public DismissListener(AppAlert target) {
    this.target = target;
  }

  /**
   * Every button discards the alert, passing false.
   */
  @Override public final void onClick(DialogInterface dialog, int which) {
    DiscardedAlerts.discard(target, false);
  }
}
