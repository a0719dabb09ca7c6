package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.GameContext;

/** The pick-one popup: one button per name; a tap closes it and reports the name's index. */
public class ChoiceDialog extends PopupScene
{
    /** Hears the index of the name picked. */
    public interface Listener
    {
        public void onChoice(int index);
    }

    /**
     * Adds one button per name in array order; a tap reports that name's position in names.
     */
    public ChoiceDialog(final GameContext game, String[] names, final Listener listener)
    {
        super(game);

        for(int i = 0 ; i < names.length ; i++)
        {
            Actor button = game.createButton(names[i]);
            final int index = i;
            button.addListener(new ChangeListener()
            {
                @Override
                public void changed(ChangeEvent event, Actor actor)
                {
                    // The scene is passed to game.bringToFront before the listener hears the
                    // index.
                    game.closePopup(ChoiceDialog.this);
                    listener.onChoice(index);
                }
            });

            content.row();
            // The first row passes 0 and every later row passes 8.
            content.add(button).spaceTop(i == 0? 0: 8).fillX();
        }
    }
}
