package app.board;

import app.state.TimedPayload;
import game.GameContext;
import model.GameState;
import widget.WordListPane;

/**
 * The play screen's word list: the board's words in columns, those still to find first and the
 * found ones in the second colour; the game's state is its model.
 */
public final class WordList extends WordListPane {
    public final TimedPayload<?> model;

    public WordList(GameContext game) {
        super(game.textFont, GameState.PRIMARY_COLOR, GameState.SECONDARY_COLOR, game.fillTexture);
        this.model = game.state;
    }
}
