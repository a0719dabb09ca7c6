package app.board;

import g4.d_2;
import analytics.Analytics;
import game.GameScreen;

/**
 * Logs the click, then replaces the home screen with the category scene.
 */
final class PlayClick extends d_2
{
    private final GameScreen game;

    PlayClick(GameScreen game)
    {
        this.game = game;
    }

    @Override
    public void b()
    {
        Analytics.logEvent("homescreen", "click", "category", 1);
        game.setScreen(new CategoryScene(game));
    }
}
