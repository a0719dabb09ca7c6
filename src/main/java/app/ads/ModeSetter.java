/*
 * Runnable that stores a mode on a controller's options, keeping it within 0 to 2.
 */
package app.ads;

public final class ModeSetter implements Runnable {
    public final AdController owner;
    public final int mode;

    public ModeSetter(AdController owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // out-of-range values fall back to 0
        int value = mode < 0 || mode >= 3 ? 0 : mode;
        // For example, 3 stores 0, while 2 is kept.
        this.owner.options.mode = value;
    }
}
