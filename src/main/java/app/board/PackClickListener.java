/*
 * Handles a click on a pack tile: it records the pack list's scroll position, then replaces the
 * screen with that pack's LevelListScreen.
 */
package app.board;

import app.packs.LevelPack;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.GameContext;

public final class PackClickListener extends ChangeListener
{
    public final PackListScreen screen;
    
    public final LevelPack pack;
    
    public PackClickListener(final PackListScreen game, final LevelPack level)
    {
        this.screen = game;
        this.pack = level;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor)
    {
        final PackListScreen game = this.screen;
        // The screen object is replaced, so its scroll position is kept in a static field.
        PackListScreen.scrollOffset = game.scrollPane.getScrollY();
        final GameContext app = game.app;
        // The level list scrolls to its own static offset, so the saved value applies only when a
        // PackListScreen is built again.
        app.setScreen(new LevelListScreen(app, pack));
    }
}
