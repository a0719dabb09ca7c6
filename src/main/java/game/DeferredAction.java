package game;

/** A {@link Runnable} that notifies a {@link GameContext.Callback} when run. */
public final class DeferredAction implements Runnable {

    public final int index;
    public final GameContext.Callback owner;

    public DeferredAction(GameContext.Callback owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Each run calls onComplete on owner once; index has no effect on what run does.
        owner.onComplete();
    }

}
