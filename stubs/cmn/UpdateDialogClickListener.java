// Stand-in for the ad SDK's "Update" button of the new-version dialog: it opens the link the
// server gave, or this app's store page when there is none.
package cmn;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.common.MarketUtils;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
  public final UpdateCheck check;
  public final String link;

  public UpdateDialogClickListener(UpdateCheck check, String link) {
    this.check = check;
    this.link = link;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (link == null || link.isEmpty()) {
      MarketUtils.openStore(check.context, check.context.getPackageName(), "update_dialog");
    } else {
      check.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
  }
}
