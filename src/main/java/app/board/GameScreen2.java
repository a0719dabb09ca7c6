package app.board;

import android.os.Bundle;

import game.GameScreen;
import model.ActivityEvents;
import model.Board;
import model.Directions;
import model.GameState;
import model.Level;
import model.Puzzle;
import model.PuzzleKey;
import app.model.Word;
import proto.settings.SavedBoard;
import proto.settings.SavedGame;
import app.util.Tasks;
import ui.Control;

import java.io.FileOutputStream;
import java.io.IOException;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * Play screen for one GameState: lays out the board and its surrounding widgets, advances the
 * level clock and writes unfinished games to saved.dat.
 */
public final class GameScreen2 extends Group implements GameScreen.Callback {

    public static final int DEFAULT_MODE = 0;

    public final GameScreen game;

    public final TopBar topBar;
    public final ShadowActor mainMenu;
    public final HintOverlay footer;
    public final BoardScreen leftControl;
    public final Control rightControl;
    public final Control logo;

    public final Sound tickSound,
            successSound;

    public final GameState.Listener stateListener = new GameState.Listener() {
        @Override
        public final void letterSelected() {
            if (game.soundEnabled) {
                tickSound.play();
            }
        }

        // The found word shows in the overlay while it fades and turns to the second colour in
        // the word list.
        @Override
        public final void wordFound(Level.Snake snake) {
            if (game.soundEnabled) {
                successSound.play();
            }
            footer.message = snake.word.word;
            footer.messageTime = System.currentTimeMillis();
            mainMenu.rebuildLayout();
        }
    };

    public final LifecycleListener saveListener = new LifecycleListener() {
        @Override
        public final void resume() {

        }

        @Override
        public final void dispose() {

        }

        // Writes the running game to saved.dat.
        @Override
        public final void pause() {
            GameState state = game.loader;
            if (!state.isFinished()) {
                Level level = state.level;
                GameScreen owner = state.game;
                owner.getClass();
                u6.l_2.a_2 gameMessage = SavedGame.newBuilder();
                float elapsed = level.elapsed;
                gameMessage.k();
                SavedGame savedGame = (SavedGame) gameMessage.e;
                savedGame.bitField |= 2;
                savedGame.time = elapsed;
                Puzzle puzzle = level.puzzle;
                String puzzleId = puzzle.getId();
                gameMessage.k();
                SavedGame savedGame1 = (SavedGame) gameMessage.e;
                savedGame1.getClass();
                puzzleId.getClass();
                savedGame1.bitField |= 1;
                savedGame1.puzzleId = puzzleId;
                Board board = level.board;
                // Any other puzzle is saved by id alone, with no grid, so found words are stored
                // as indexes into board.words.
                if (puzzle instanceof PuzzleKey) {
                    u6.l_2.a_2 boardMessage = SavedBoard.newBuilder();
                    String boardId = puzzle.getId();
                    boardMessage.k();
                    SavedBoard boardInstance = (SavedBoard) boardMessage.e;
                    boardInstance.getClass();
                    boardId.getClass();
                    boardInstance.bitField |= 1;
                    boardInstance.puzzleId = boardId;
                    int width = board.getWidth();
                    boardMessage.k();
                    SavedBoard boardInstance1 = (SavedBoard) boardMessage.e;
                    boardInstance1.bitField |= 4;
                    boardInstance1.width = width;
                    // Height is the number of grid rows; each row becomes one string of getWidth()
                    // letters, so a 3-wide, 2-high board gives two 3-letter strings.
                    char[][] grid = (char[][]) board.value;
                    int length = grid.length;
                    boardMessage.k();
                    SavedBoard boardInstance2 = (SavedBoard) boardMessage.e;
                    boardInstance2.bitField |= 8;
                    boardInstance2.height = length;
                    for (int row = 0; row < grid.length; row++) {
                        StringBuilder sb = new StringBuilder();
                        for (int column = 0; column < board.getWidth(); column++) {
                            sb.append(board.getLetter(column, row));
                        }

                        String line = sb.toString();
                        boardMessage.k();
                        SavedBoard boardInstance3 = (SavedBoard) boardMessage.e;
                        SavedBoard defaultBoard = SavedBoard.DEFAULT_INSTANCE;
                        boardInstance3.getClass();
                        line.getClass();
                        u6.n_2.e_2<String> rows = boardInstance3.rows;
                        if (!((u6.c_2) rows).d)
                            boardInstance3.rows = u6.l_2.q(rows);

                        boardInstance3.rows.add(line);
                    }

                    // Words are stored in board.words order, which wordIndexes below depend on.
                    for (Board.PlacedWord placedWord : board.words) {
                        u6.l_2.a_2 boardWordMessage = SavedBoard.Word.newBuilder();
                        int value = placedWord.x;
                        boardWordMessage.k();
                        SavedBoard.Word boardWordInstance = (SavedBoard.Word) boardWordMessage.e;
                        boardWordInstance.bitField |= 1;
                        boardWordInstance.x = value;
                        value = placedWord.y;
                        boardWordMessage.k();
                        SavedBoard.Word boardWordInstance1 = (SavedBoard.Word) boardWordMessage.e;
                        boardWordInstance1.bitField |= 2;
                        boardWordInstance1.y = value;
                        String text = new String(placedWord.letters);
                        boardWordMessage.k();
                        SavedBoard.Word boardWordInstance2 = (SavedBoard.Word) boardWordMessage.e;
                        boardWordInstance2.getClass();
                        boardWordInstance2.bitField |= 4;
                        boardWordInstance2.letters = text;
                        text = placedWord.word;
                        boardWordMessage.k();
                        SavedBoard.Word boardWordInstance3 = (SavedBoard.Word) boardWordMessage.e;
                        boardWordInstance3.getClass();
                        text.getClass();
                        boardWordInstance3.bitField |= 8;
                        boardWordInstance3.word = text;
                        boardMessage.k();
                        SavedBoard boardInstance4 = (SavedBoard) boardMessage.e;
                        u6.n_2.e_2<SavedBoard.Word> words = boardInstance4.words;
                        if (!((u6.c_2) words).d)
                            boardInstance4.words = u6.l_2.q(words);

                        boardInstance4.words.add((SavedBoard.Word) boardWordMessage.i());
                    }

                    SavedBoard savedBoard = (SavedBoard) boardMessage.i();
                    gameMessage.k();
                    SavedGame gameInstance = (SavedGame) gameMessage.e;
                    SavedGame defaultGame = SavedGame.DEFAULT_INSTANCE;
                    gameInstance.getClass();
                    gameInstance.board = savedBoard;
                    gameInstance.bitField |= 4;
                }

                elapsed = level.elapsed;
                gameMessage.k();
                savedGame1 = (SavedGame) gameMessage.e;
                savedGame1.bitField |= 2;
                savedGame1.time = elapsed;
                // Entry n of wordIndexes and entry n of snakes describe the same found word, so
                // both lists are appended in the same loop.
                for (Level.Snake snake : level.foundWords) {
                    Board.PlacedWord placedWord = snake.word;
                    int i;
                    Board.PlacedWord[] words = board.words;
                    // Matched by reference rather than equals, so the index points at this exact
                    // PlacedWord even if two words have the same text.
                    for (i = 0; i < words.length; i++) {
                        if (placedWord == words[i]) {
                            break;
                        }
                    }

                    // -1 when the word is not on the board
                    if (i >= words.length) {
                        i = -1;
                    }
                    gameMessage.k();
                    SavedGame savedGame2 = (SavedGame) gameMessage.e;
                    u6.n_2.c_2 indexes = savedGame2.wordIndexes;
                    if (!((u6.c_2) indexes).d)
                        savedGame2.wordIndexes = u6.l_2.p(indexes);

                    ((u6.m_2) savedGame2.wordIndexes).d(i);
                    u6.l_2.a_2 snakeMessage = SavedGame.Snake.newBuilder();
                    Color color = snake.color;
                    // Each of the four channels is scaled to 0..255 and given one byte, first
                    // field highest; e.g. 1.0, 0.5, 0.0, 1.0 packs to 0xFF7F00FF. The int is
                    // negative once the first channel reaches about 0.5.
                    int packedColor = (int) (color.r * 255.0F) << 24 | (int) (color.g * 255.0F) << 16 | (int) (color.b * 255.0F) << 8 | (int) (color.a * 255.0F);
                    snakeMessage.k();
                    SavedGame.Snake snakeInstance = (SavedGame.Snake) snakeMessage.e;
                    snakeInstance.bitField |= 1;
                    snakeInstance.color = packedColor;
                    Directions path = snake.path;
                    path.getClass();
                    Word[] steps = path.steps;
                    int length2 = path.steps.length;
                    // xs and ys are parallel lists with one entry per step, so position j in both
                    // is the same cell.
                    for (int j = 0; j < length2; j++) {

                        Word step = steps[j];
                        int coordinate = step.x;
                        snakeMessage.k();
                        SavedGame.Snake snakeInstance1 = (SavedGame.Snake) snakeMessage.e;
                        u6.n_2.c_2 xs = snakeInstance1.xs;
                        if (!((u6.c_2) xs).d)
                            snakeInstance1.xs = u6.l_2.p(xs);

                        ((u6.m_2) snakeInstance1.xs).d(coordinate);
                        coordinate = step.y;
                        snakeMessage.k();
                        SavedGame.Snake snakeInstance2 = (SavedGame.Snake) snakeMessage.e;
                        u6.n_2.c_2 ys = snakeInstance2.ys;
                        if (!((u6.c_2) ys).d)
                            snakeInstance2.ys = u6.l_2.p(ys);

                        ((u6.m_2) snakeInstance2.ys).d(coordinate);
                    }

                    SavedGame.Snake savedSnake = (SavedGame.Snake) snakeMessage.i();
                    gameMessage.k();
                    savedGame2 = (SavedGame) gameMessage.e;
                    SavedGame savedGame3 = SavedGame.DEFAULT_INSTANCE;
                    savedGame2.getClass();
                    u6.n_2.e_2<SavedGame.Snake> snakeList = savedGame2.snakes;
                    if (!((u6.c_2) snakeList).d)
                        savedGame2.snakes = u6.l_2.q(snakeList);

                    savedGame2.snakes.add(savedSnake);
                }

                u6.a_2 message = (SavedGame) gameMessage.i();
                // Mode 0 replaces any earlier saved.dat rather than appending.
                try (FileOutputStream fileOutputStream = owner.context.openFileOutput("saved.dat", 0)) {
                    fileOutputStream.write(message.e());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public final ActivityEvents.Listener resumeListener = new ActivityEvents.Listener(2) {

        @Override
        public final void onEvent(Bundle bundle) {
            GameScreen2 screen = GameScreen2.this;
            Array children = screen.game.world.getRoot().getChildren();
            if (children.get(children.size - 1) == screen) {
                screen.getClass();
            }
        }
    };

    public GameScreen2(final GameScreen game) {

        this.game = game;
        this.topBar = new TopBar(game);
        this.mainMenu = new ShadowActor(game);
        this.footer = new HintOverlay(game);
        this.leftControl = new BoardScreen(game);
        // The first three components are multiplied by 1.0 and stay unchanged; only the fourth
        // drops to 70%, e.g. 1.0 becomes 0.7.
        Color white = new Color(GameState.PRIMARY_COLOR);
        white.r *= 1.0F;
        white.g *= 1.0F;
        white.b *= 1.0F;
        white.a *= 0.7F;
        white.clamp();
        Label.LabelStyle labelStyle = this.createLabelStyle(white);
        this.logo = new Control(labelStyle, false);
        white = new Color(GameState.SECONDARY_COLOR);
        white.r *= 1.0F;
        white.g *= 1.0F;
        white.b *= 1.0F;
        white.a *= 0.7F;
        white.clamp();
        labelStyle = this.createLabelStyle(white);
        this.rightControl = new Control(labelStyle, false);
        this.logo.setAlignment(1);
        this.rightControl.setAlignment(1);
        AssetManager assets = game.assets;
        this.tickSound = assets.get("tick.ogg", Sound.class);
        this.successSound = assets.get("success.ogg", Sound.class);
        this.addActor(new HeaderBar(game, null));
        this.addActor(this.mainMenu);
        this.addActor(this.leftControl);
        this.addActor(this.footer);
        this.addActor(this.logo);
        this.addActor(this.rightControl);
        this.addActor(this.topBar);
        Tasks.run(this, new BackKeyAction(game, 2));
    }

    @Override
    public final void setStage(Stage stage) {
        super.setStage(stage);
        ActivityEvents.Listener eventListener = this.resumeListener;
        GameState.Listener listener = this.stateListener;
        GameScreen owner = this.game;
        LifecycleListener lifecycleListener = this.saveListener;
        // A null stage releases the listeners and a non-null stage hooks the same three up, so
        // both branches must stay symmetric.
        if (stage == null) {
            Gdx.app.removeLifecycleListener(lifecycleListener);
            GameState state = owner.loader;
            // The state listener is cleared only while it is still this screen's, so one installed
            // by another screen is kept.
            if (state.listener == listener) {
                state.listener = null;
            }

            ActivityEvents events = ActivityEvents.getInstance();
            ActivityEvents.Listener[] listeners = new ActivityEvents.Listener[]{eventListener};
            events.getClass();
            ActivityEvents.Listener removed = listeners[0];
            events.listeners.removeValue(removed, true);
        } else {
            Gdx.app.addLifecycleListener(lifecycleListener);
            GameState state = owner.loader;
            state.listener = listener;
            ActivityEvents events = ActivityEvents.getInstance();
            ActivityEvents.Listener[] listeners = new ActivityEvents.Listener[]{eventListener};
            Array<ActivityEvents.Listener> all = events.listeners;
            all.getClass();
            int offset = 0;
            int count = 1;
            all.addAll(listeners, offset, count);
        }
    }

    @Override
    public final void sizeChanged() {
        // The top bar is centered across the width and set 12 below the top edge (16 down, 4 back
        // up).
        float x = (this.getWidth() - this.topBar.getWidth()) / 2.0F;
        float y = this.getHeight() - this.topBar.getHeight() - 16.0F + 4.0F;
        this.topBar.setPosition(x, y);
        y = this.getWidth() - 32.0F;
        x = this.topBar.getY() - 16.0F;
        this.mainMenu.getClass();
        // Board side is the smaller of this.k - 32 and topBar.j - 166. With k = 480 and topBar.j =
        // 700 that is min(448, 534) = 448, giving an x offset of (480 - 448) / 2 = 16.
        x = Math.min(y, x - 150.0F);
        y = (this.getWidth() - x) / 2.0F;
        float y1 = 16.0F;
        Actor connectedGroup = this.leftControl;
        // The same value is passed twice, so the board control is square.
        connectedGroup.setBounds(y, y1, x, x);
        // Starts 2 below the board control's top, so the menu and footer overlap its edge
        // slightly.
        float controlTop = connectedGroup.getY() + connectedGroup.getHeight() - 2.0F;
        float avail = this.topBar.getY() + 4.0F - controlTop;
        this.mainMenu.setBounds(0.0F, controlTop, this.getWidth(), avail);
        y = this.getWidth();
        this.footer.setBounds(0.0F, controlTop, y, 80.0F);
        Actor line = this.logo;
        line.setBounds(0.0F, 0.0F, 0.0F, 0.0F);
        line = this.rightControl;
        line.setBounds(0.0F, 0.0F, 0.0F, 0.0F);
        line = this.logo;
        line.setVisible(false);
        line = this.rightControl;
        line.setVisible(false);
    }

    @Override
    public final void act(float dt) {
        super.act(dt);
        GameState state = this.game.loader;
        // The clock runs only during the first 60 000 ms after state.startTime and only while
        // unfinished; after that elapsed stays frozen.
        if (System.currentTimeMillis() - state.startTime < 60000L && !state.isFinished()) {
            Level level = state.level;
            level.elapsed += dt;
        }
    }

    /**
     * Builds a style in owner.mainFont whose background comes from owner.labelBackground, using
     * the given color.
     */
    public final Label.LabelStyle createLabelStyle(Color color) {
        GameScreen owner = this.game;
        Sprite patch = new Sprite(owner.labelBackground);
        patch.setColor(color);
        Label.LabelStyle labelStyle = new Label.LabelStyle(owner.mainFont, Color.WHITE);
        labelStyle.background = new SpriteDrawable(patch);
        return labelStyle;
    }

    @Override
    public final void onComplete() {
    }
}
