package app.ads;

/**
 * Applies a mode to the owner's options; valid modes are 0 to 2.
 */
public final class ModeSetter implements Runnable {
    public final AdController owner;
    public final int mode;

    public ModeSetter(AdController owner2, int mode2) {
        this.owner = owner2;
        this.mode = mode2;
    }

    @Override
    public final void run() {
        int mode2 = this.mode;
        // out-of-range values fall back to 0
        int value = mode2 < 0 || mode2 >= 3 ? 0 : mode2;
        this.owner.options.mode = value;
    }
}
