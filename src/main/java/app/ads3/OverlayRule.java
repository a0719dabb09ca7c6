/*
 * Link entry for the overlay that accepts only alerts whose id is above the one saved under
 * "o_last_id". With nothing saved the value is -1, so id 0 passes. Each shown alert's id goes to
 * LinkHandler.saveLastId.
 */
package app.ads3;

import android.content.Context;
import android.preference.PreferenceManager;

import app.proto.AppAlert;

public final class OverlayRule extends LinkRegistry.LinkEntry {
  public final Context context;

  public OverlayRule(Context context) {
    super("SCMOverlay");
    this.context = context;
  }

  @Override
  public boolean shouldShow(AppAlert alert) {
    return alert.id > PreferenceManager.getDefaultSharedPreferences(context).getInt("o_last_id", -1);
  }

  @Override
  public void onShown(AppAlert alert, boolean valid) {
    LinkHandler.saveLastId(context, alert.id);
  }
}
