// Stand-in for the ad SDK's offer wall prefetch: the page of the offer wall server for the given
// query. The server can't be had, so nothing is fetched.
package app.ads3;

public final class UrlLoader {
    public UrlLoader(String query) {
    }

    public void load() {
    }
}
