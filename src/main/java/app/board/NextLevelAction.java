package app.board;

import app.packs.LevelPack;
import game.GameScreen;

public final class NextLevelAction extends g4.d_2
{
    public final LevelScreen game;
    
    public final LevelPack level;
    
    public NextLevelAction(final LevelScreen game, final LevelPack level)
    {
        this.game = game;
        this.level = level;
    }

    @Override
    public final void b()
    {
        final LevelScreen game = this.game;
        // The screen object is replaced, so its scroll position is kept in a static field.
        LevelScreen.scrollOffset = game.scrollPane.Q;
        final GameScreen app = game.app;
        app.setScreen(new ResultsScreen(app, level));
    }
}
