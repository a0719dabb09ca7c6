/*
 * Runnable that stores a clamped index on a controller's options.
 */
package app.ads;

public final class IndexSetter implements Runnable {
    public final AdController owner;
    public final int index;

    public IndexSetter(AdController owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        // out-of-range values fall back to 0
        int value = index < 0 || index >= 4 ? 0 : index;
        // For example, 5 or -1 both store 0, while 3 is kept.
        this.owner.options.index = value;
    }
}
