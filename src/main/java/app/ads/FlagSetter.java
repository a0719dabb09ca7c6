package app.ads;

/**
 * Copies its flag onto the owner when run, overwriting any earlier value.
 */
public final class FlagSetter implements Runnable {
    public final AdController owner;
    public final boolean flag;

    public FlagSetter(AdController owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.owner.flag = this.flag;
    }
}
