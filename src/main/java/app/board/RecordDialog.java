package app.board;

import app.util.TimeFormat;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.zalnonex.wordsnake.R;
import game.GameContext;
import model.PackPuzzle;

/**
 * Popup of a pack level that has a best time: the level's name and record, and a button that plays
 * it again. Back closes it.
 */
public final class RecordDialog extends PopupScene
{
    public RecordDialog(final GameContext game, final PackPuzzle puzzle)
    {
        super(game);

        Label.LabelStyle style = new Label.LabelStyle(game.mainFont, GameContext.shadowColor);
        Label title = new Label(puzzle.getTitle(game), style);
        // The best time is kept in milliseconds and shown in whole seconds.
        String record = TimeFormat.format((int) (game.getRecordTime(puzzle.getId()) / 1000L));
        Label recordLabel = new Label(game.activity.getString(R.string.ranking_old, record), style);

        Actor replay = game.createButton(game.activity.getString(R.string.play_again));
        replay.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                // Starting replaces the screen, this popup included.
                game.state.start(puzzle);
            }
        });

        content.add(title);
        content.row();
        content.add(recordLabel).padTop(16);
        content.row();
        content.add(replay).padTop(32).fillX();
    }
}
