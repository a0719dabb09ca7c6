package app.board;

import app.packs.LevelPack;
import app.util.BackKey;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.zalnonex.wordsnake.R;
import game.GameContext;
import proto.settings.Setting;

/**
 * Lists the packs of the puzzles asset, one tile each; a tile opens the pack's level list. A pack
 * whose last level has a best time is done: a small tile with a check mark.
 */
public final class PackListScreen extends Group
{
    public final GameContext app;

    public final ScrollPane scrollPane;

    // Scroll position restored when the list is shown again
    public static float scrollOffset;

    public PackListScreen(final GameContext app)
    {
        this.app = app;

        Table list = new Table();
        list.padTop(32);
        list.padBottom(32);
        list.top();
        list.add(new Title(app, app.activity.getString(R.string.choose_puzzle))).padBottom(24);

        Label.LabelStyle nameStyle = new Label.LabelStyle(app.mainFont, Color.WHITE);
        for (Setting setting : app.puzzles.settings)
        {
            LevelPack pack = new LevelPack(setting);
            boolean done = app.getRecordTime(pack.levels.peek().id) > 0;

            Button button = new Button(app.createButtonStyle(done ? "cat-small.jpg" : "cat-big.jpg"));
            button.add(new Label(pack.name, nameStyle)).expandX();
            if (done)
            {
                button.add(new Image(app.getTexture("completed.png"))).padRight(24);
            }
            button.addListener(new PackClickListener(this, pack));

            list.row();
            list.add(button).padTop(8);
        }

        scrollPane = LevelListScreen.addList(this, app, list, scrollOffset);

        BackKey.attach(this, new Runnable()
        {
            @Override
            public final void run()
            {
                // The next visit from the home menu starts at the top.
                scrollOffset = 0;
                app.setScreen(new MainMenuScene(app));
            }
        });
    }
}
