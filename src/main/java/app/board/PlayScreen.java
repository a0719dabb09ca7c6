/*
 * Runs the in-game screen: it stacks the backdrop, word list, board, hint overlay, counters and
 * top bar, lays them out when resized, and advances the level timer each frame. While on a stage
 * it holds three hooks: a GameState listener that plays sounds and shows found words, a lifecycle
 * listener that saves an unfinished game to saved.dat on pause, and an ActivityEvents listener.
 * setStage adds them on attach and removes them on detach. The save holds the puzzle id, elapsed
 * time, each found word's board index and path, and, for PuzzleKey puzzles, the whole letter grid
 * and word placement.
 */
package app.board;

import android.content.Context;
import android.os.Bundle;

import app.model.Cell;
import app.util.BackKey;
import game.GameContext;
import model.ActivityEvents;
import model.Board;
import model.CellPath;
import model.GameState;
import model.Level;
import model.Puzzle;
import model.PuzzleKey;
import proto.settings.SavedBoard;
import proto.settings.SavedGame;
import ui.ValueLabel;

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
import com.badlogic.gdx.utils.Align;

public final class PlayScreen extends Group implements GameContext.Callback {

    public final GameContext game;

    public final TopBar topBar;
    public final WordList wordList;
    public final HintOverlay hintOverlay;
    public final PlayBoard board;
    public final ValueLabel secondaryCounter;
    public final ValueLabel primaryCounter;

    /**
     * Both sounds are fetched from the AssetManager in the constructor, so tick.ogg and
     * success.ogg must already be loaded by then.
     */
    public final Sound tickSound,
            successSound;

    /**
     * setStage installs this as the GameState listener only while this screen is on a stage.
     */
    public final GameState.Listener stateListener = new GameState.Listener() {
        @Override
        public final void letterSelected() {
            // Plays one tick per selected letter, only when sound is turned on.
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
            hintOverlay.message = snake.word.word;
            // messageTime uses wall-clock milliseconds, the same clock act compares with
            // state.startTime.
            hintOverlay.messageTime = System.currentTimeMillis();
            wordList.rebuildLayout();
        }
    };

    /**
     * setStage registers this with Gdx.app, so the save runs on each app pause while this screen
     * is shown; resume and dispose do nothing.
     */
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
            GameState state = game.state;
            // A finished game is not written, so any earlier saved.dat is left as it was.
            if (!state.isFinished()) {
                Level level = state.level;
                GameContext owner = state.game;
                owner.getClass();
                // Each field write on this protobuf-lite builder is preceded by copyOnWrite so the
                // builder's instance can be changed, and each set field also sets its bit in
                // bitField: 1 for puzzleId, 2 for time, 4 for board.
                protolite.GeneratedMessageLite.Builder gameMessage = SavedGame.newBuilder();
                float elapsed = level.elapsed;
                gameMessage.copyOnWrite();
                SavedGame savedGame = (SavedGame) gameMessage.instance;
                savedGame.bitField |= 2;
                savedGame.time = elapsed;
                Puzzle puzzle = level.puzzle;
                String puzzleId = puzzle.getId();
                gameMessage.copyOnWrite();
                SavedGame savedGame1 = (SavedGame) gameMessage.instance;
                savedGame1.getClass();
                // The getClass calls throw NullPointerException on a null id, so a puzzle without
                // an id stops the save here.
                puzzleId.getClass();
                savedGame1.bitField |= 1;
                savedGame1.puzzleId = puzzleId;
                Board board = level.board;
                // Only PuzzleKey puzzles have their whole board stored; other puzzles are saved by
                // id, time and found words alone.
                if (puzzle instanceof PuzzleKey) {
                    protolite.GeneratedMessageLite.Builder boardMessage = SavedBoard.newBuilder();
                    String boardId = puzzle.getId();
                    boardMessage.copyOnWrite();
                    SavedBoard boardInstance = (SavedBoard) boardMessage.instance;
                    boardInstance.getClass();
                    boardId.getClass();
                    boardInstance.bitField |= 1;
                    boardInstance.puzzleId = boardId;
                    // SavedBoard bits are 1 for puzzleId, 4 for width and 8 for height; width
                    // comes from columnCount and height from the number of rows in the char grid.
                    int width = board.columnCount();
                    boardMessage.copyOnWrite();
                    SavedBoard boardInstance1 = (SavedBoard) boardMessage.instance;
                    boardInstance1.bitField |= 4;
                    boardInstance1.width = width;
                    char[][] grid = (char[][]) board.value;
                    int length = grid.length;
                    boardMessage.copyOnWrite();
                    SavedBoard boardInstance2 = (SavedBoard) boardMessage.instance;
                    boardInstance2.bitField |= 8;
                    boardInstance2.height = length;
                    // Each row becomes one string read column by column through charAt(column,
                    // row); a 3-column row holding A, B, C is stored as "ABC".
                    for (int row = 0; row < grid.length; row++) {
                        StringBuilder sb = new StringBuilder();
                        for (int column = 0; column < board.columnCount(); column++) {
                            sb.append(board.charAt(column, row));
                        }

                        String line = sb.toString();
                        boardMessage.copyOnWrite();
                        SavedBoard boardInstance3 = (SavedBoard) boardMessage.instance;
                        boardInstance3.getClass();
                        line.getClass();
                        // Repeated lists start immutable, so the first add swaps in a mutable copy
                        // and later adds reuse it.
                        protolite.Internal.ProtobufList<String> rows = boardInstance3.rows;
                        if (!((protolite.AbstractProtobufList) rows).isMutable)
                            boardInstance3.rows = protolite.GeneratedMessageLite.mutableCopy(rows);

                        boardInstance3.rows.add(line);
                    }

                    // Each placed word is stored in board order with its x, y, letters and word
                    // text, setting bits 1, 2, 4 and 8 of its own bitField.
                    for (Board.PlacedWord placedWord : board.words) {
                        protolite.GeneratedMessageLite.Builder boardWordMessage = SavedBoard.Word.newBuilder();
                        int value = placedWord.x;
                        boardWordMessage.copyOnWrite();
                        SavedBoard.Word boardWordInstance = (SavedBoard.Word) boardWordMessage.instance;
                        boardWordInstance.bitField |= 1;
                        boardWordInstance.x = value;
                        value = placedWord.y;
                        boardWordMessage.copyOnWrite();
                        SavedBoard.Word boardWordInstance1 = (SavedBoard.Word) boardWordMessage.instance;
                        boardWordInstance1.bitField |= 2;
                        boardWordInstance1.y = value;
                        // letters is a char array, turned into a String for the message.
                        String text = new String(placedWord.letters);
                        boardWordMessage.copyOnWrite();
                        SavedBoard.Word boardWordInstance2 = (SavedBoard.Word) boardWordMessage.instance;
                        boardWordInstance2.getClass();
                        boardWordInstance2.bitField |= 4;
                        boardWordInstance2.letters = text;
                        text = placedWord.word;
                        boardWordMessage.copyOnWrite();
                        SavedBoard.Word boardWordInstance3 = (SavedBoard.Word) boardWordMessage.instance;
                        boardWordInstance3.getClass();
                        text.getClass();
                        boardWordInstance3.bitField |= 8;
                        boardWordInstance3.word = text;
                        boardMessage.copyOnWrite();
                        SavedBoard boardInstance4 = (SavedBoard) boardMessage.instance;
                        protolite.Internal.ProtobufList<SavedBoard.Word> words = boardInstance4.words;
                        if (!((protolite.AbstractProtobufList) words).isMutable)
                            boardInstance4.words = protolite.GeneratedMessageLite.mutableCopy(words);

                        boardInstance4.words.add((SavedBoard.Word) boardWordMessage.build());
                    }

                    // The built board goes into the game message, marked by bit 4.
                    SavedBoard savedBoard = (SavedBoard) boardMessage.build();
                    gameMessage.copyOnWrite();
                    SavedGame gameInstance = (SavedGame) gameMessage.instance;
                    gameInstance.getClass();
                    gameInstance.board = savedBoard;
                    gameInstance.bitField |= 4;
                }

                elapsed = level.elapsed;
                gameMessage.copyOnWrite();
                savedGame1 = (SavedGame) gameMessage.instance;
                savedGame1.bitField |= 2;
                savedGame1.time = elapsed;
                // wordIndexes and snakes are filled in step, one entry each per found word in
                // foundWords order, so entry k of one matches entry k of the other.
                for (Level.Snake snake : level.foundWords) {
                    Board.PlacedWord placedWord = snake.word;
                    int i;
                    Board.PlacedWord[] words = board.words;
                    // Matches by reference, not by word text, so i is the position of this exact
                    // PlacedWord in board.words.
                    for (i = 0; i < words.length; i++) {
                        if (placedWord == words[i]) {
                            break;
                        }
                    }

                    // -1 when the word is not on the board
                    if (i >= words.length) {
                        i = -1;
                    }
                    gameMessage.copyOnWrite();
                    SavedGame savedGame2 = (SavedGame) gameMessage.instance;
                    protolite.Internal.IntList indexes = savedGame2.wordIndexes;
                    if (!((protolite.AbstractProtobufList) indexes).isMutable)
                        savedGame2.wordIndexes = protolite.GeneratedMessageLite.mutableCopy(indexes);

                    ((protolite.IntArrayList) savedGame2.wordIndexes).addInt(i);
                    protolite.GeneratedMessageLite.Builder snakeMessage = SavedGame.Snake.newBuilder();
                    Color color = snake.color;
                    // Packs RGBA into one int, 8 bits each, red highest. A channel of 0.5 gives
                    // (int) 127.5 = 127, so r 1, g 0.5, b 0, a 1 packs to 0xFF7F00FF, a negative
                    // int because the red byte fills the sign bit. A channel above 1 would spill
                    // into the next byte's bits.
                    int packedColor = (int) (color.r * 255.0F) << 24 | (int) (color.g * 255.0F) << 16 | (int) (color.b * 255.0F) << 8 | (int) (color.a * 255.0F);
                    snakeMessage.copyOnWrite();
                    SavedGame.Snake snakeInstance = (SavedGame.Snake) snakeMessage.instance;
                    snakeInstance.bitField |= 1;
                    snakeInstance.color = packedColor;
                    CellPath path = snake.path;
                    Cell[] steps = path.steps;
                    int stepCount = path.steps.length;
                    // The path is stored as two parallel lists, xs[j] and ys[j] being the cell of
                    // step j, in walk order.
                    for (int j = 0; j < stepCount; j++) {

                        Cell step = steps[j];
                        int coordinate = step.x;
                        snakeMessage.copyOnWrite();
                        SavedGame.Snake snakeInstance1 = (SavedGame.Snake) snakeMessage.instance;
                        protolite.Internal.IntList xs = snakeInstance1.xs;
                        if (!((protolite.AbstractProtobufList) xs).isMutable)
                            snakeInstance1.xs = protolite.GeneratedMessageLite.mutableCopy(xs);

                        ((protolite.IntArrayList) snakeInstance1.xs).addInt(coordinate);
                        coordinate = step.y;
                        snakeMessage.copyOnWrite();
                        SavedGame.Snake snakeInstance2 = (SavedGame.Snake) snakeMessage.instance;
                        protolite.Internal.IntList ys = snakeInstance2.ys;
                        if (!((protolite.AbstractProtobufList) ys).isMutable)
                            snakeInstance2.ys = protolite.GeneratedMessageLite.mutableCopy(ys);

                        ((protolite.IntArrayList) snakeInstance2.ys).addInt(coordinate);
                    }

                    SavedGame.Snake savedSnake = (SavedGame.Snake) snakeMessage.build();
                    gameMessage.copyOnWrite();
                    savedGame2 = (SavedGame) gameMessage.instance;
                    savedGame2.getClass();
                    protolite.Internal.ProtobufList<SavedGame.Snake> snakeList = savedGame2.snakes;
                    if (!((protolite.AbstractProtobufList) snakeList).isMutable)
                        savedGame2.snakes = protolite.GeneratedMessageLite.mutableCopy(snakeList);

                    savedGame2.snakes.add(savedSnake);
                }

                // The message is fully built before the file is opened, so a failure while
                // building leaves the old file untouched.
                protolite.AbstractMessageLite message = (SavedGame) gameMessage.build();
                // MODE_PRIVATE replaces any earlier saved.dat rather than appending.
                try (FileOutputStream fileOutputStream = owner.activity.openFileOutput("saved.dat", Context.MODE_PRIVATE)) {
                    fileOutputStream.write(message.toByteArray());
                } catch (IOException e) {
                    // A write failure is only printed and not passed on.
                    e.printStackTrace();
                }
            }
        }
    };

    public final ActivityEvents.Listener resumeListener = new ActivityEvents.Listener(2) {

        @Override
        public final void onEvent(Bundle bundle) {
            PlayScreen screen = PlayScreen.this;
            Array children = screen.game.stage.getRoot().getChildren();
            if (children.get(children.size - 1) == screen) {
                screen.getClass();
            }
        }
    };

    public PlayScreen(final GameContext game) {

        this.game = game;
        this.topBar = new TopBar(game);
        this.wordList = new WordList(game);
        this.hintOverlay = new HintOverlay(game);
        this.board = new PlayBoard(game);
        Color white = new Color(GameState.PRIMARY_COLOR);
        white.r *= 1.0F;
        white.g *= 1.0F;
        white.b *= 1.0F;
        // Each counter style copies the colour and keeps only 70% of its alpha, so an alpha of 1
        // becomes 0.7; clamp keeps every channel within 0 to 1.
        white.a *= 0.7F;
        white.clamp();
        Label.LabelStyle labelStyle = this.createLabelStyle(white);
        this.primaryCounter = new ValueLabel(labelStyle, false);
        white = new Color(GameState.SECONDARY_COLOR);
        white.r *= 1.0F;
        white.g *= 1.0F;
        white.b *= 1.0F;
        white.a *= 0.7F;
        white.clamp();
        labelStyle = this.createLabelStyle(white);
        this.secondaryCounter = new ValueLabel(labelStyle, false);
        this.primaryCounter.setAlignment(Align.center);
        this.secondaryCounter.setAlignment(Align.center);
        AssetManager assets = game.assets;
        this.tickSound = assets.get("tick.ogg", Sound.class);
        this.successSound = assets.get("success.ogg", Sound.class);
        // Actors draw in the order added, so the backdrop is lowest, the hint overlay sits above
        // the board and the top bar is on top.
        this.addActor(new Backdrop(game, null));
        this.addActor(this.wordList);
        this.addActor(this.board);
        this.addActor(this.hintOverlay);
        this.addActor(this.primaryCounter);
        this.addActor(this.secondaryCounter);
        this.addActor(this.topBar);
        BackKey.attach(this, new BackKeyAction(game, 2));
    }

    @Override
    public final void setStage(Stage stage) {
        super.setStage(stage);
        ActivityEvents.Listener eventListener = this.resumeListener;
        GameState.Listener listener = this.stateListener;
        GameContext owner = this.game;
        LifecycleListener lifecycleListener = this.saveListener;
        // libGDX calls setStage with the stage on add and with null on removal, so the hooks live
        // exactly as long as the screen is on a stage.
        if (stage == null) {
            Gdx.app.removeLifecycleListener(lifecycleListener);
            GameState state = owner.state;
            // Clears the state listener only if it is still this screen's, so a listener installed
            // by another screen is left in place.
            if (state.listener == listener) {
                state.listener = null;
            }

            ActivityEvents events = ActivityEvents.getInstance();
            events.listeners.removeValue(eventListener, true);
        } else {
            Gdx.app.addLifecycleListener(lifecycleListener);
            GameState state = owner.state;
            // Replaces whatever listener the state had, since GameState holds one listener at a
            // time.
            state.listener = listener;
            ActivityEvents events = ActivityEvents.getInstance();
            ActivityEvents.Listener[] listeners = new ActivityEvents.Listener[]{eventListener};
            Array<ActivityEvents.Listener> all = events.listeners;
            // Appends the single resume listener to the end of the shared list.
            all.addAll(listeners, 0, 1);
        }
    }

    @Override
    public final void sizeChanged() {
        // Centres the top bar horizontally and sets it 12 below the top edge; with height 800 and
        // a 100 high bar, y = 800 - 100 - 16 + 4 = 688.
        float x = (this.getWidth() - this.topBar.getWidth()) / 2.0F;
        float y = this.getHeight() - this.topBar.getHeight() - 16.0F + 4.0F;
        this.topBar.setPosition(x, y);
        // x and y are reused from here: y holds width - 32 and x holds the bar's y - 16, until the
        // min below puts the board side in x and its left offset in y.
        y = this.getWidth() - 32.0F;
        x = this.topBar.getY() - 16.0F;
        // Board side is the smaller of width - 32 and the top bar's y - 166. With 480 and 700 that
        // is min(448, 534) = 448, giving an x offset of (480 - 448) / 2 = 16.
        x = Math.min(y, x - 150.0F);
        y = (this.getWidth() - x) / 2.0F;
        float boardY = 16.0F;
        Actor boardActor = this.board;
        // The same value is passed twice, so the board is square.
        boardActor.setBounds(y, boardY, x, x);
        // Starts 2 below the board's top, so the word list and hint overlay overlap its edge
        // slightly.
        float controlTop = boardActor.getY() + boardActor.getHeight() - 2.0F;
        // The word list runs from controlTop to 4 above the bar's bottom edge, so its top reaches
        // 4 into the bar.
        float avail = this.topBar.getY() + 4.0F - controlTop;
        this.wordList.setBounds(0.0F, controlTop, this.getWidth(), avail);
        y = this.getWidth();
        // The hint overlay shares the word list's bottom edge and is a fixed 80 high.
        this.hintOverlay.setBounds(0.0F, controlTop, y, 80.0F);
        Actor counter = this.primaryCounter;
        // Both counters get zero size and are hidden, so they take no room and draw nothing.
        counter.setBounds(0.0F, 0.0F, 0.0F, 0.0F);
        counter = this.secondaryCounter;
        counter.setBounds(0.0F, 0.0F, 0.0F, 0.0F);
        counter = this.primaryCounter;
        counter.setVisible(false);
        counter = this.secondaryCounter;
        counter.setVisible(false);
    }

    @Override
    public final void act(float dt) {
        super.act(dt);
        GameState state = this.game.state;
        // Time is added only while fewer than 60000 ms have passed since state.startTime and the
        // game is unfinished; 30 s in, a 0.016 frame adds 0.016 to elapsed, while at 61 s nothing
        // is added.
        if (System.currentTimeMillis() - state.startTime < 60000L && !state.isFinished()) {
            Level level = state.level;
            level.elapsed += dt;
        }
    }

    /**
     * Builds a style in owner.mainFont whose background comes from owner.fillTexture, using
     * the given color.
     */
    public final Label.LabelStyle createLabelStyle(Color color) {
        GameContext owner = this.game;
        Sprite patch = new Sprite(owner.fillTexture);
        patch.setColor(color);
        // The text colour is always white; only the background sprite takes the given colour.
        Label.LabelStyle labelStyle = new Label.LabelStyle(owner.mainFont, Color.WHITE);
        labelStyle.background = new SpriteDrawable(patch);
        return labelStyle;
    }

    @Override
    public final void onComplete() {
    }
}
