package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the runnables that UiTask kind 1 hands on. Nothing in the app builds that kind; this only
 * lets it compile and keep what it is given.
 */
public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();

    public final List<Runnable> runnables = new ArrayList<Runnable>();

    public void dispatch(Runnable runnable) {
        runnables.add(runnable);
    }
}
