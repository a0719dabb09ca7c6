/*
 * Runnable that performs one of three UI jobs picked by kind, casting payload to match. Kind 0
 * refreshes an ad controller. Kind 1 dispatches a runnable and then runs it directly. Any other
 * kind fills a LevelCompleteScreen. That screen job adds title, ranking, info and sign-in rows for
 * pack puzzles. It then builds share text from the single puzzle or its whole category, adds share
 * and next buttons, and fades each added actor in from transparent.
 */
package app.ads;

import android.content.Context;

import app.board.LevelCompleteScreen;
import app.board.NextClickListener;
import app.board.ShareClickListener;
import app.board.SignInClickListener;

import app.packs.LevelPack;
import app.packs.LevelInfo;

import game.GameContext;

import app.dispatch.Dispatcher;

import model.PackPuzzle;
import model.GameState;
import model.Puzzle;

import app.util.TimeFormat;

import com.zalnonex.wordsnake.R;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import java.util.Iterator;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object payload;

    /**
     * Arguments come payload first and kind second, the reverse of the field order.
     */
    public UiTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((AdController) payload).refresh();
                return;
            case 1:
                {
                    Runnable runnable = (Runnable) payload;
                    // reading the instance initializes the dispatcher
                    Dispatcher dispatcher = Dispatcher.INSTANCE;
                    // A null runnable throws NullPointerException naming the parameter, before
                    // anything is dispatched.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "$setProperties");
                    dispatcher.dispatch(runnable);
                    // Besides being handed to the dispatcher, the runnable also runs here on the
                    // calling thread.
                    runnable.run();
                    return;
                }
            default:
                {
                    // Builds the end-of-puzzle screen; state.result must be set.
                    LevelCompleteScreen screen = (LevelCompleteScreen) payload;
                    GameState state = screen.state;
                    Puzzle puzzle = state.result.puzzle;
                    // Only PackPuzzle results get the ranking block; the category branch below has
                    // its own test.
                    boolean isPackPuzzle = puzzle instanceof PackPuzzle;
                    GameContext game = screen.app;
                    int padding;
                    // PackPuzzle results get title, ranking, info and sign-in rows and no base
                    // padding; other puzzles start with 128.
                    if (isPackPuzzle) {
                        Color color;
                        // The title and ranking labels share the title font and the highlight
                        // color, which is captured once in color.
                        screen.topLabel = new Label(null, new Label.LabelStyle(game.titleFont, color = GameContext.highlightColor));
                        Label rankingLabel = new Label(null, new Label.LabelStyle(game.titleFont, color));
                        screen.infoLabel = new Label(null, new Label.LabelStyle(game.textFont, Color.WHITE));
                        // The elapsed time is cut to whole seconds, and the record, held in
                        // milliseconds, is divided down so both compare in seconds.
                        int seconds = (int) state.result.seconds;
                        int best = (int) (game.getRecordTime(puzzle.getId()) / 1000L);
                        Context context = game.activity;
                        // Equal times count as new: seconds 40 with a best of 45 or 40 shows
                        // ranking_new, while seconds 50 shows ranking_old with 45 formatted.
                        rankingLabel.setText(seconds <= best ? context.getString(R.string.ranking_new)
                                : context.getString(R.string.ranking_old, TimeFormat.format(best)));
                        (screen.signInButton = game.createButton(context.getString(R.string.sign_in))).addListener(new SignInClickListener(screen));
                        // Rows are added top to bottom: title with 32 above, ranking, info with 32
                        // below, then sign-in. Each row() ends a table row.
                        Cell topCell = screen.add(screen.topLabel);
                        topCell.padTop(32.0F);
                        topCell.row();
                        screen.add(rankingLabel).row();
                        Cell infoCell = screen.add(screen.infoLabel);
                        infoCell.padBottom(32.0F);
                        infoCell.row();
                        screen.add(screen.signInButton).row();
                        screen.getCell(screen.signInButton);
                        // The array follows the row order; the loop bound of 4 must match its
                        // length.
                        Actor[] actors = {screen.topLabel, rankingLabel, screen.infoLabel, screen.signInButton};
                        // fade every actor in
                        for (int index = 0; index < 4; index++) {
                            Actor actor = actors[index];
                            // Alpha 0 hides the actor at first. The pooled AlphaAction then raises
                            // alpha to 1 over 0.1 seconds, and a null interpolation makes that
                            // change linear.
                            actor.setColor(1.0F, 1.0F, 1.0F, 0.0F);
                            AlphaAction fade = Actions.action(AlphaAction.class);
                            fade.setAlpha(1.0F);
                            fade.setDuration(0.1F);
                            fade.setInterpolation(null);
                            actor.addAction(fade);
                        }
                        padding = 0;
                    } else {
                        padding = 128;
                    }
                    // isCategory selects both the share text and the next button's label and
                    // behavior below.
                    boolean isCategory = puzzle.isCategory();
                    LevelCompleteScreen.ShareContent share;
                    if (isCategory) {
                        // isCategory() must only be true for a PackPuzzle, or this cast
                        // throws.
                        LevelPack category = ((PackPuzzle) state.result.puzzle).category;
                        String name = category.name;
                        Iterator<LevelInfo> iterator = category.levels.iterator();
                        long total = 0L;
                        long sum = 0L;
                        // the total stays 0 unless every level has a time
                        while (true) {
                            if (!iterator.hasNext()) {
                                total = sum;
                                break;
                            }
                            // Example: records of 30000 and 45000 ms give a total of 75000.
                            // Records of 30000 and 0 stop at the second level with a total of 0.
                            // An empty level list gives 0.
                            long time = game.getRecordTime(iterator.next().id);
                            // A zero record time is treated as a level without a time.
                            if (time == 0L) {
                                break;
                            }
                            sum += time;
                        }
                        // Milliseconds are divided down to whole seconds before formatting, so
                        // 75000 formats as 75 seconds.
                        String formatted = TimeFormat.format((int) (total / 1000L));
                        Context context = game.activity;
                        String url = context.getString(R.string.share_url);
                        share = new LevelCompleteScreen.ShareContent();
                        // Category share text takes the category name, the summed time and the
                        // share URL; the URL is also kept on share for the click listener.
                        share.text = context.getString(R.string.share_text_cat, name, formatted, url);
                        share.url = url;
                    } else {
                        // Single-puzzle share text uses the puzzle title, its own elapsed seconds
                        // and the same share URL.
                        String title = state.result.puzzle.getTitle(game);
                        String formatted = TimeFormat.format((int) state.result.seconds);
                        String url = game.activity.getString(R.string.share_url);
                        share = new LevelCompleteScreen.ShareContent();
                        Object[] args = {title, formatted, url};
                        share.text = game.activity.getString(R.string.share_text, args);
                        share.url = url;
                    }
                    // The share button is built by hand on the btn.png style, with an icon and a
                    // label, instead of through createButton.
                    TextButton.TextButtonStyle background = game.createButtonStyle("btn.png");
                    Texture icon = game.getTexture("icon-share.png");
                    Label shareLabel = new Label(game.activity.getString(R.string.share), new Label.LabelStyle(game.textFont, GameContext.shadowColor));
                    shareLabel.setAlignment(Align.center);
                    Button shareButton = new Button(background);
                    shareButton.left();
                    // The icon sits at the left with 32 padding, and the label pads its right side
                    // by the icon width plus 32, so the centered text stays balanced; an icon 64
                    // wide gives 96.
                    shareButton.add(new Image(icon)).padLeft(32.0F);
                    Cell labelCell = shareButton.add(shareLabel);
                    labelCell.padRight(icon.getWidth() + 32);
                    // expandX and fillX let the label take the remaining width, so its center
                    // alignment applies across it.
                    labelCell.expandX();
                    labelCell.fillX();
                    shareButton.addListener(new ShareClickListener(screen, share));
                    // Category results get a choose-puzzle label and other results a next label;
                    // the click listener receives the same flag.
                    Actor nextButton = game.createButton(isCategory ? state.getChoosePuzzleLabel() : state.getNextLabel());
                    nextButton.addListener(new NextClickListener(screen, isCategory));
                    Actor[] buttons = {shareButton, nextButton};
                    // The share and next buttons fade in the same way as the rows above, from
                    // alpha 0 to 1 over 0.1 seconds.
                    for (int index = 0; index < 2; index++) {
                        Actor button = buttons[index];
                        button.setColor(1.0F, 1.0F, 1.0F, 0.0F);
                        AlphaAction fade = Actions.action(AlphaAction.class);
                        fade.setAlpha(1.0F);
                        fade.setDuration(0.1F);
                        fade.setInterpolation(null);
                        button.addAction(fade);
                    }
                    Cell shareCell = screen.add(shareButton);
                    // The share row gets 8 on top of the base padding: 8 after a PackPuzzle,
                    // 136 otherwise.
                    padding += 8;
                    shareCell.padTop(padding);
                    shareCell.row();
                    Cell nextCell = screen.add(nextButton);
                    // The next button sits 8 below the share button whatever the puzzle type.
                    nextCell.padTop(8.0F);
                    nextCell.row();
                    return;
                }
        }
    }
}
