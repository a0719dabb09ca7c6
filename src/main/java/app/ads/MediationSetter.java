package app.ads;

/**
 * Copies whether the banner may use mediation onto the owner when run, overwriting any earlier
 * value.
 */
public final class MediationSetter implements Runnable {
    public final AdController owner;
    public final boolean mediation;

    public MediationSetter(AdController owner, boolean mediation) {
        this.owner = owner;
        this.mediation = mediation;
    }

    @Override
    public final void run() {
        this.owner.mediation = this.mediation;
    }
}
