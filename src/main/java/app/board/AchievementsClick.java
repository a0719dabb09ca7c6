package app.board;

import g4.d_2;
import analytics.Analytics;
import game.GameScreen;

/**
 * Logs the click, then asks analytics to show the achievements list.
 */
final class AchievementsClick extends d_2
{
    private final GameScreen game;

    AchievementsClick(GameScreen game)
    {
        this.game = game;
    }

    @Override
    public void b()
    {
        Analytics.logEvent("homescreen", "click", "achievements", 1);
        game.analytics.showAchievements();
    }
}
