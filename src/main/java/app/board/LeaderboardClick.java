package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import analytics.Analytics;
import game.GameScreen;

/**
 * Logs the click, then asks analytics to show the leaderboards.
 */
final class LeaderboardClick extends ChangeListener
{
    private final GameScreen game;

    LeaderboardClick(GameScreen game)
    {
        this.game = game;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor)
    {
        Analytics.logEvent("homescreen", "click", "leaderboard", 1);
        game.analytics.showLeaderboards();
    }
}
