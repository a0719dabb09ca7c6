// Stand-in for the ad SDK's listener type that ManagerCallback implements.
package app.ads3;

public final class Listeners {
    public interface Listener {
    }
}
