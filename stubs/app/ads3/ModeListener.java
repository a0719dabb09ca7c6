// Stand-in for the ad SDK's mode listener on its event bus, with the mode it starts in; nothing
// publishes mode events here.
package app.ads3;

public final class ModeListener {
    public final int mode;

    public ModeListener(int mode) {
        this.mode = mode;
    }
}
