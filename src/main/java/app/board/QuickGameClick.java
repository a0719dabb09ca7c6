package app.board;

import g4.d_2;
import analytics.Analytics;
import game.GameScreen;

/**
 * Logs the click, then lays the quick game menu over the current screen.
 */
final class QuickGameClick extends d_2
{
    private final GameScreen game;

    QuickGameClick(GameScreen game)
    {
        this.game = game;
    }

    @Override
    public void b()
    {
        Analytics.logEvent("homescreen", "click", "quick", 1);
        game.addActor(new QuickGameMenu(game));
    }
}
