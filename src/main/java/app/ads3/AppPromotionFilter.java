/*
 * Alert filter named "AppPromotion" that accepts every alert and does nothing when one is closed.
 */
package app.ads3;

import app.proto.AppAlert;

public final class AppPromotionFilter extends AppAlertFilters.AlertFilter {

  public AppPromotionFilter() {
    super("AppPromotion");
  }

  @Override
  public boolean isAvailable(AppAlert appAlert) {
    return true;
  }

  @Override
  public void onAlertClosed(AppAlert appAlert, boolean openedLink) {
    // Do nothing.
  }
}
