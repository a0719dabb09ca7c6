/*
 * Builds the scrolling level-select screen for one pack: a title, then one button per level, four
 * to a row. Each button shows the level number with its best time, or a lock, plus the level name.
 * Levels unlock in order: the first level without a recorded time is still playable, and every
 * level after it is locked. Presses go to LevelClickListener; the back key clears the saved scroll
 * and returns to the pack list.
 */
package app.board;

import app.packs.LevelInfo;
import app.packs.LevelPack;
import app.util.BackKey;
import app.util.TimeFormat;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.utils.Align;
import game.GameContext;

public final class LevelListScreen extends Group
{
    public final GameContext app;
    
    public final LevelPack pack;
    
    public final Texture lockIcon;
    
    public final ScrollPane scrollPane;
    
    // Scroll position restored when the list is shown again
    public static float scrollOffset;   
    
    public LevelListScreen(final GameContext app, final LevelPack level)
    {
        this.app = app;
        this.pack = level;
        
        final Texture lockIcon = app.getTexture("lock.png");
        this.lockIcon = lockIcon;
        
        final String name = level.name;
        Title title = new Title(app, name);

        Button.ButtonStyle buttonStyle = app.createButtonStyle("list-tile.png");
        float buttonSize = buttonStyle.up.getMinWidth();
        
        final GameContext game = this.app;
        
        Table list = new Table();
        list.padTop(32);
        list.padBottom(32);
        list.top();
        
        final Cell titleCell = list.add(title);
        // Spans the four tile columns so the title sits above the whole grid.
        titleCell.colspan(4);
        titleCell.padBottom(24);

        int index = 0;

        // Stays true until a level without a recorded time has been placed; that level's own tile
        // is still enabled.
        boolean enabled = true;
        
        for (final LevelInfo record : level.levels)
        {
            // Starts a new table row before tiles 0, 4, 8 and so on.
            if (index % 4 == 0) list.row();
            long displayRecord = app.getRecordTime(record.id);

            BitmapFont recordFont = game.smallFont;
            Color recordColor = Color.WHITE;
            Label.LabelStyle recordStyle = new Label.LabelStyle(recordFont, recordColor);

            BitmapFont nameFont = game.titleFont;
            Label.LabelStyle nameStyle = new Label.LabelStyle(nameFont, recordColor);

            String username = record.name;
            Label nameLabel = new Label(username, recordStyle);

            String innerText = "...";
            nameLabel.setEllipsis(innerText);
            nameLabel.setAlignment(Align.center);
            
            final Button button = new Button(buttonStyle);
            button.pad(0);

            if (!enabled)
            {
                final Cell lockCell = button.add(new Image(lockIcon));
                final Value.Fixed pad = Value.Fixed.valueOf(8);
                lockCell.padTop(pad);
                lockCell.padLeft(pad);
                lockCell.padBottom(pad);
                lockCell.padRight(pad);
            }
            else
            {
                // Tiles show 1-based numbers, while the listener receives the 0-based index.
                String placeNumberText = Integer.toString(index + 1);
                button.add(new Label(placeNumberText, nameStyle));
                button.row();

                String placeText;
                if (displayRecord == 0)
                {
                    placeText = " ";
                }
                else
                {
                    // The record is in milliseconds and integer division drops the fraction, so
                    // 65400 ms becomes 65 seconds.
                    final int recordSeconds = (int) (displayRecord / 1000L);

                    placeText = TimeFormat.format(recordSeconds);
                }

                button.add(new Label(placeText, recordStyle));
            }

            button.row();
            // The name cell is 24 narrower than the tile, so the ellipsis shortens long names to
            // fit inside it.
            button.add(nameLabel).width(buttonSize - 24);
            button.setDisabled(!enabled);

            button.addListener(new LevelClickListener(this, index, displayRecord));

            final Cell buttonCell = list.add(button);
            buttonCell.padTop(1);
            buttonCell.padBottom(1);
            buttonCell.width(buttonSize);

            // Locking starts from the next tile. With records for levels 1 and 2 but none for 3,
            // level 3 is enabled and levels 4 onward are locked.
            if (displayRecord == 0)
            {
                enabled = false;
            }
            
            index += 1;
            
        }

        float offset = scrollOffset;
        ScrollPane pane = addList(this, app, list, offset);
        scrollPane = pane;
        
        BackKey.attach(this, new Runnable()
        {
            @Override
            public final void run()
            {
                // Reset so that reopening a pack from the pack list starts at the top.
                scrollOffset = 0;
                app.setScreen(new PackListScreen(app));
            }
        });
    }

    /**
     * Adds the header bar, then list in a pane scrolled to offset; returns the pane.
     */
    static ScrollPane addList(Group screen, GameContext app, Table list, float offset)
    {
        ScrollPane pane = new ScrollPane(list);
        pane.setFillParent(true);
        // Layout must run before setScrollY, so the pane knows its content height and does not
        // clamp the offset to zero.
        pane.validate();
        pane.setScrollY(offset);
        // Moves the visible scroll straight to the offset instead of animating toward it.
        pane.updateVisualScroll();
        // Added before the pane so it is drawn behind the list.
        screen.addActor(new Backdrop(app, null));
        screen.addActor(pane);
        return pane;
    }
}
