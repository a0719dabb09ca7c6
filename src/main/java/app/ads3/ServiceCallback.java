/*
 * Offer wall listener bound to one interstitial screen: on shown it reports code 4 for the
 * screen's source type, on closed it dismisses the screen, and on clicked it passes the screen to
 * InterstitialScreen.notifyComplete.
 */
package app.ads3;

public final class ServiceCallback implements OfferWall.OfferWallListener {
  public final InterstitialScreen owner;
  public ServiceCallback(InterstitialScreen owner) {
    this.owner = owner;
  }

  @Override
  public void onShown() {
    ScreenReporter.report(BaseScreen.typeOf(owner.source),
                     4);
  }

  @Override
  public void onClosed() {
    owner.dismiss();
  }

  @Override
  public void onClicked() {
    InterstitialScreen.notifyComplete(owner);
  }
}
