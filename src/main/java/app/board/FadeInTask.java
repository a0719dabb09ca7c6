/*
 * Runnable that fills the loading bar to 1.0 only when the context's soundEnabled flag is set;
 * otherwise running it does nothing.
 */
package app.board;

import app.ui.LoadingBar;
import game.GameContext;

public final class FadeInTask implements Runnable
{
    public final GameContext app;
    
    public final LoadingBar loadingBar;
    
    public FadeInTask(final GameContext app, final LoadingBar loadingBar)
    {
        this.app = app;
        this.loadingBar = loadingBar;
    }

    @Override
    public final void run()
    {
        if (app.soundEnabled)
        {
            loadingBar.update(1.0f);
        }
    }
}
