package app.ads;

/**
 * Copies its flag onto the owner when run, overwriting any earlier value.
 */
public final class FlagSetter implements Runnable {
    public final AdController owner;
    public final boolean flag;

    public FlagSetter(AdController owner2, boolean flag2) {
        this.owner = owner2;
        this.flag = flag2;
    }

    @Override
    public final void run() {
        this.owner.flag = this.flag;
    }
}
