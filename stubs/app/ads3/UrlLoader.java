// Stand-in for the ad SDK's offer wall prefetch: the page of the offer wall server for the given
// query. The server can't be had, so nothing is fetched; the URL is kept.
package app.ads3;

public final class UrlLoader {
    public final String query;
    public volatile String url;

    public UrlLoader(String query) {
        this.query = query;
    }

    public void load() {
        url = ServerConfigs.offerWallServer + "?" + query;
    }
}
