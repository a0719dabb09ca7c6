package app.board;

import g4.d_2;
import game.GameScreen;

/**
 * Opens settings as a popup on top of the current screen.
 */
final class SettingsClick extends d_2
{
    private final GameScreen game;

    SettingsClick(GameScreen game)
    {
        this.game = game;
    }

    @Override
    public void b()
    {
        game.addActor(new SettingsScene(game));
    }
}
