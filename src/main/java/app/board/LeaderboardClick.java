package app.board;

import g4.d_2;
import analytics.Analytics;
import game.GameScreen;

/**
 * Logs the click, then asks analytics to show the leaderboards.
 */
final class LeaderboardClick extends d_2
{
    private final GameScreen game;

    LeaderboardClick(GameScreen game)
    {
        this.game = game;
    }

    @Override
    public void b()
    {
        Analytics.logEvent("homescreen", "click", "leaderboard", 1);
        game.analytics.showLeaderboards();
    }
}
