/*
 * Pairs a loader with the mediation ad it requested, plus done and clicked flags, as the listener
 * handed to that ad's mediator.
 */
package mediation.interstitial;

import app.proto.MediationAd;

public final class AdapterRequestListener implements InterstitialMediator.InterstitialListener {
  public boolean done;
  public final InterstitialLoader loader;
  public final MediationAd ad;
  public boolean clicked;

  public AdapterRequestListener(InterstitialLoader loader,
      MediationAd ad) {
    this.loader = loader;
    this.ad = ad;
  }
}
