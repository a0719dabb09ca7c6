package app.board;

import app.packs.LevelPack;
import game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class NextLevelAction extends ChangeListener
{
    public final LevelScreen game;
    
    public final LevelPack level;
    
    public NextLevelAction(final LevelScreen game, final LevelPack level)
    {
        this.game = game;
        this.level = level;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor)
    {
        final LevelScreen game = this.game;
        // The screen object is replaced, so its scroll position is kept in a static field.
        LevelScreen.scrollOffset = game.scrollPane.getScrollY();
        final GameScreen app = game.app;
        app.setScreen(new ResultsScreen(app, level));
    }
}
