package app.board;

import game.GameContext;

/**
 * Lets a GameContext.Callback run as a scene action by calling onComplete each time it runs.
 */
final class DismissRunnable implements Runnable
{
    private final GameContext.Callback callback;

    DismissRunnable(GameContext.Callback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.onComplete();
    }
}
