package app.board;

import analytics.Analytics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.GameContext;

/**
 * Logs the click, then asks Play Games to show the achievements list.
 */
final class AchievementsClick extends ChangeListener
{
    private final GameContext game;

    AchievementsClick(GameContext game)
    {
        this.game = game;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor)
    {
        Analytics.trackEvent("homescreen", "click", "achievements", 1);
        game.signInClient.showAchievements();
    }
}
