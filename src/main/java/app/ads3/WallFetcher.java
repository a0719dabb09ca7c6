/*
 * Builds an offer wall request of kind OFFERWALL, encodes it into a URL, and stores a new
 * UrlLoader for that URL in the holder before starting its load.
 */
package app.ads3;

import app.protos.ClientInfo;

public final class WallFetcher implements Runnable {
  public final InterstitialScreen.Holder holder;

  public WallFetcher(InterstitialScreen.Holder holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    GenericRequestBuilder requestBuilder = new GenericRequestBuilder();
    String url = OfferwallFragment.encodeRequest(
        requestBuilder.createRequest(ClientInfo.OFFERWALL, "ow", requestBuilder.environment.build(null, false)));

    holder.loader = new UrlLoader(url);
    holder.loader.load();
  }
}
