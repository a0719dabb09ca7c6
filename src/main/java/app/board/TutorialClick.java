package app.board;

import g4.d_2;
import game.GameScreen;

final class TutorialClick extends d_2
{
    private final GameScreen game;

    TutorialClick(GameScreen game)
    {
        this.game = game;
    }

    @Override
    public void b()
    {
        // Replaces the current screen with the tutorial, passing null as the second argument.
        game.setScreen(new Tutorial5Screen(game, null));
    }
}
