package app.ads;

/**
 * Applies an index to the owner's options; valid indexes are 0 to 3, so 4 becomes 0.
 */
public final class IndexSetter implements Runnable {
    public final AdController owner;
    public final int index;

    public IndexSetter(AdController owner2, int index2) {
        this.owner = owner2;
        this.index = index2;
    }

    @Override
    public final void run() {
        int index2 = this.index;
        // out-of-range values fall back to 0
        int value = index2 < 0 || index2 >= 4 ? 0 : index2;
        this.owner.options.index = value;
    }
}
