package app.ads;

import android.content.Context;

import app.board.GameScreen;
import app.board.RetryClickListener;
import app.board.ShareClickListener;
import app.board.SignInClickListener;

import app.category.Category;
import app.category.Level;

import app.core.GameContext;

import app.dispatch.Dispatcher;

import app.puzzle.CategoryPuzzle;
import app.puzzle.GameState;
import app.puzzle.Puzzle;
import app.puzzle.Result;

import app.util.TimeFormat;

import com.zalnonex.wordsnake.R;

import f4.e0_2;
import f4.z_2;

import java.util.Iterator;

/**
 * Runs one of three UI actions by kind: 0 refreshes an ad controller, 1 passes on and runs a
 * runnable, any other value builds the result screen.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object payload;

    public UiTask(Object payload2, int kind2) {
        this.kind = kind2;
        this.payload = payload2;
    }

    @Override
    public final void run() {
        int kind2 = this.kind;
        Object payload2 = this.payload;
        switch (kind2) {
            case 0:
                ((AdController) payload2).refresh();
                return;
            case 1:
                {
                    Runnable runnable = (Runnable) payload2;
                    // reading the instance initializes the dispatcher
                    Dispatcher dispatcher = Dispatcher.INSTANCE;
                    h7.Intrinsics.e(runnable, "$setProperties");
                    // The runnable is passed on first and then run once right here.
                    c0.c_2.t().a(runnable);
                    runnable.run();
                    return;
                }
            default:
                {
                    // Builds the end-of-puzzle screen; state.current must hold a Result.
                    GameScreen screen = (GameScreen) payload2;
                    GameState state = screen.state;
                    Puzzle puzzle = ((Result) state.current).puzzle;
                    boolean isCategoryPuzzle = puzzle instanceof CategoryPuzzle;
                    GameContext game = screen.game;
                    int padding;
                    // CategoryPuzzle results get title, ranking, info and sign-in rows and no base
                    // padding; other puzzles start with 128.
                    if (isCategoryPuzzle) {
                        m3.a_2 color;
                        screen.topLabel = new f4.h_2(null, new f4.h_2.a_2(game.titleFont, color = GameContext.titleColor));
                        f4.h_2 rankingLabel = new f4.h_2(null, new f4.h_2.a_2(game.titleFont, color));
                        screen.infoLabel = new f4.h_2(null, new f4.h_2.a_2(game.textFont, m3.a_2.e));
                        int seconds = (int) ((Result) state.current).seconds;
                        // Best time is kept in milliseconds; integer division truncates, so 75400
                        // gives 75 seconds.
                        int best = (int) (game.bestTime(puzzle.id()) / 1000L);
                        Context context = game.context;
                        // A time equal to or below the best counts as a new ranking.
                        rankingLabel.N(seconds <= best ? context.getString(R.string.ranking_new)
                                : context.getString(R.string.ranking_old, TimeFormat.format(best)));
                        (screen.signInButton = game.createButton(context.getString(R.string.sign_in))).m(new SignInClickListener(screen));
                        f4.c_2 topCell = screen.U(screen.topLabel);
                        topCell.k = e0_2.g_2.b(32.0F);
                        topCell.e();
                        screen.U(rankingLabel).e();
                        f4.c_2 infoCell = screen.U(screen.infoLabel);
                        infoCell.m = e0_2.g_2.b(32.0F);
                        infoCell.e();
                        screen.U(screen.signInButton).e();
                        screen.c0(screen.signInButton);
                        d4.b_2[] actors = {screen.topLabel, rankingLabel, screen.infoLabel, screen.signInButton};
                        // fade every actor in
                        for (int index = 0; index < 4; index++) {
                            d4.b_2 actor = actors[index];
                            actor.z(1.0F, 1.0F, 0.0F);
                            e4.a_2 fade = (e4.a_2) c0.c_2.e(e4.a_2.class);
                            fade.j = 1.0F;
                            fade.d = 0.1F;
                            fade.f = null;
                            actor.l(fade);
                        }
                        padding = 0;
                    } else {
                        padding = 128;
                    }
                    boolean isCategory = puzzle.isCategory();
                    GameScreen.ShareContent share;
                    // Category results share the summed best time over all levels; single puzzles
                    // share their own time.
                    if (isCategory) {
                        // isCategory() must only be true for a CategoryPuzzle, or this cast
                        // throws.
                        Category category = ((CategoryPuzzle) ((Result) state.current).puzzle).category;
                        String name = category.name;
                        Iterator<Level> iterator = category.levels.iterator();
                        long total = 0L;
                        long sum = 0L;
                        // the total stays 0 unless every level has a time
                        while (true) {
                            if (!iterator.hasNext()) {
                                total = sum;
                                break;
                            }
                            long time = game.bestTime(iterator.next().id);
                            // A level with no best time (0) stops the sum; times 30000, 0, 45000
                            // give a total of 0.
                            if (time == 0L) {
                                break;
                            }
                            sum += time;
                        }
                        // Milliseconds become whole seconds before formatting, so 95500 shows as
                        // 95.
                        String formatted = TimeFormat.format((int) (total / 1000L));
                        Context context = game.context;
                        String url = context.getString(R.string.share_url);
                        share = new GameScreen.ShareContent();
                        share.text = context.getString(R.string.share_text_cat, name, formatted, url);
                        share.url = url;
                    } else {
                        String title = ((Result) state.current).puzzle.title(game);
                        // The result seconds are truncated to an int before formatting.
                        String formatted = TimeFormat.format((int) ((Result) state.current).seconds);
                        String url = game.context.getString(R.string.share_url);
                        share = new GameScreen.ShareContent();
                        Object[] args = {title, formatted, url};
                        share.text = game.context.getString(R.string.share_text, args);
                        share.url = url;
                    }
                    z_2.a_2 background = game.drawable("btn.png");
                    m3.j_2 icon = game.region("icon-share.png");
                    f4.h_2 shareLabel = new f4.h_2(game.context.getString(R.string.share), new f4.h_2.a_2(game.textFont, GameContext.textColor));
                    shareLabel.L(1);
                    f4.b_2 shareButton = new f4.b_2(background);
                    shareButton.a0 = (shareButton.a0 | 8) & ~0x10;
                    shareButton.U(new f4.e_2(icon)).l = e0_2.g_2.b(32.0F);
                    f4.c_2 labelCell = shareButton.U(shareLabel);
                    labelCell.n = e0_2.g_2.b(icon.l.getWidth() + 32);
                    labelCell.r = f4.c_2.N;
                    labelCell.o = f4.c_2.L;
                    shareButton.m(new ShareClickListener(screen, share));
                    // The second button's text and its retry listener both follow whether the
                    // puzzle is a category.
                    d4.b_2 nextButton = game.createButton(isCategory ? state.categoryActionText() : state.actionText());
                    nextButton.m(new RetryClickListener(screen, isCategory));
                    d4.b_2[] buttons = {shareButton, nextButton};
                    for (int index = 0; index < 2; index++) {
                        d4.b_2 button = buttons[index];
                        button.z(1.0F, 1.0F, 0.0F);
                        e4.a_2 fade = (e4.a_2) c0.c_2.e(e4.a_2.class);
                        fade.j = 1.0F;
                        fade.d = 0.1F;
                        fade.f = null;
                        button.l(fade);
                    }
                    f4.c_2 shareCell = screen.U(shareButton);
                    // The share row gets 8 on top of the base padding: 8 after a CategoryPuzzle,
                    // 136 otherwise.
                    padding += 8;
                    shareCell.k = e0_2.g_2.b(padding);
                    shareCell.e();
                    f4.c_2 nextCell = screen.U(nextButton);
                    nextCell.k = e0_2.g_2.b(8.0F);
                    nextCell.e();
                    return;
                }
        }
    }
}
