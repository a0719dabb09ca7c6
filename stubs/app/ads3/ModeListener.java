// Stand-in for the ad SDK's mode listener on its event bus; nothing publishes mode events here.
package app.ads3;

public final class ModeListener {
    public ModeListener(int mode) {
    }
}
