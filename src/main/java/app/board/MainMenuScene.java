/*
 * Builds the home screen: a backdrop, a title, a column of buttons that each get their own click
 * listener, and a settings button pinned bottom-right. Sign-in is started while the menu is built,
 * the back key is bound to an AppTask, and a puzzle preview is re-added in the corner on every
 * resize. When notified through onComplete, it checks for a saved game file and offers to continue
 * it.
 */
package app.board;

import android.app.Activity;
import app.util.BackKey;
import callbacks.AppTask;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.zalnonex.wordsnake.R;
import game.GameContext;
import java.io.File;
import tracking.PuzzleView;

/**
 * Home menu table; as a GameContext.Callback it offers the saved game once its completion is
 * signalled.
 */
public final class MainMenuScene extends Table implements GameContext.Callback, GameContext.NoSaveMarker
{
    public final GameContext game;
    public final PuzzleView puzzlePreview;

    public MainMenuScene(GameContext game)
    {
        this.game = game;

        addActor(new Backdrop(game, "snakes.png"));

        Image title = new Image(game.getTexture("title.jpg"));

        Activity activity = game.activity;
        TextButton playButton = new TextButton(
                activity.getString(R.string.choose_puzzle),
                game.createButtonStyle("btn-start.png"));
        playButton.padLeft(40);
        playButton.padRight(40);
        playButton.addListener(new PlayClick(game));

        Actor quickGame = game.createButton(activity.getString(R.string.quick_game));
        quickGame.addListener(new QuickGameClick(game));

        Actor achievements = game.createButton(activity.getString(R.string.achievements));
        achievements.addListener(new AchievementsClick(game));

        Actor leaderboards = game.createButton(activity.getString(R.string.leaderboards));
        leaderboards.addListener(new LeaderboardClick(game));

        Table menu = new Table();
        menu.defaults().padTop(8);
        menu.add(playButton).padBottom(24);
        menu.row();

        // Set after the play button is added, so only the later buttons stretch to the column
        // width; padTop 8 stays in effect for every cell.
        menu.defaults().fillX();
        menu.add(quickGame);
        menu.row();

        game.signInClient.signIn();
        menu.add(achievements);
        menu.row();
        menu.add(leaderboards);

        Button settingsButton = new Button(game.createButtonStyle("cogwheel.png"));
        settingsButton.addListener(new SettingsClick(game));

        top();
        add(title);
        row();
        // expandY gives the menu the spare height, which pushes the settings row down to the
        // bottom.
        add(menu).expandY();
        row();
        // pad takes top, left, bottom, right, so the cogwheel sits 32 units in from the right and
        // bottom edges.
        add(settingsButton).expandX().pad(8, 8, 32, 32).right();

        BackKey.attach(this, new AppTask(game, 4));

        puzzlePreview = new PuzzleView(activity, game.tracker);
    }

    @Override
    public final void sizeChanged()
    {
        super.sizeChanged();

        Actor actor = puzzlePreview;
        actor.setSize(130, 130);
        // addActor rather than a cell keeps the preview out of the table layout; re-adding moves
        // it to the end of the children, so it draws over the cells, 130 square at (5, 5).
        addActor(actor);
        actor.setPosition(5, 5);
    }

    @Override
    public final void onComplete()
    {
        // offer to resume a saved game
        if(new File(game.activity.getFilesDir(), "saved.dat").isFile())
        {
            game.showPopup(new ContinueDialog(game));
        }
    }
}
