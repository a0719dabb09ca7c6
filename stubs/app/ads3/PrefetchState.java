// Stand-in for the ad SDK's DNS prefetch state: the host list resolved last and when.
package app.ads3;

public final class PrefetchState {
    public String lastHosts;
    public long lastPrefetchTime;
}
