package app.board;

import game.GameScreen;

/**
 * Lets a GameScreen.Callback run as a scene action by calling onComplete each time it runs.
 */
final class DismissRunnable implements Runnable
{
    private final GameScreen.Callback callback;

    DismissRunnable(GameScreen.Callback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.onComplete();
    }
}
