package game;

import app.board.MainMenuScene;
import app.board.PlayScreen;
import app.board.PopupScene;
import app.boggle.PuzzleController;
import app.state.StateStore;
import callbacks.AppTask;
import pending.PendingEntry;
import proto.settings.SettingsList;
import signin.SignInClient;
import tracking.ProgressTracker;

import android.app.Activity;
import android.content.SharedPreferences;

import model.GameState;
import model.Settings;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.assets.loaders.TextureLoader;

import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class GameContext {

    /**
     * Scenes and screens implementing this keep saved.dat when passed to showPopup or setScreen;
     * anything else deletes it first.
     */
    public interface NoSaveMarker {}

    /**
     * A screen implementing this has a DeferredAction calling onComplete appended last to the
     * actions setScreen builds.
     */
    public interface Callback {
        void onComplete();
    }

    public final Activity activity;
    public final StateStore records;

    public final GameState state;
    public final SignInClient signInClient;
    public final PuzzleController generator;
    public final Runnable finishAction;
    public Stage stage;
    /** The plain white texture that overlays and label backgrounds tint. */
    public Texture fillTexture;
    public final TextureLoader.TextureParameter textureParameter;
    /** The fonts by use (GameRenderer loads Roboto-Medium in the sizes 24, 32, 40, 50 and 60). */
    public BitmapFont smallFont, textFont, mainFont, titleFont, largeFont;
    public final AssetManager assets;
    public final Settings settings;
    public final ProgressTracker tracker;
    public SettingsList puzzles;
    public boolean soundEnabled;
    public boolean hintEnabled;
    public boolean fontsLoaded;

    /**
     * Writes the game on the play screen to saved.dat, then goes home (a NoSaveMarker), which
     * offers to continue it.
     */
    public final Runnable saveAndQuit = new Runnable() {
        @Override
        public void run() {
            for (Actor actor : stage.getRoot().getChildren()) {
                if (actor instanceof PlayScreen) {
                    ((PlayScreen) actor).saveListener.pause();
                }
            }
            setScreen(new MainMenuScene(GameContext.this));
        }
    };

    /**
     * Sound and hint default to true when their keys are absent. stage, the fonts and puzzles stay
     * null until GameRenderer assigns them.
     */
    public GameContext(
            Activity activity,
            StateStore records,
            SignInClient signInClient,
            AppTask finishAction) {
        this.state = new GameState(this);
        this.generator = new PuzzleController();
        this.assets = new AssetManager();
        this.tracker = new ProgressTracker();

        this.activity = activity;
        this.records = records;
        this.signInClient = signInClient;
        this.finishAction = finishAction;

        textureParameter = new TextureLoader.TextureParameter();
        textureParameter.minFilter = Texture.TextureFilter.Linear;
        textureParameter.magFilter = Texture.TextureFilter.Linear;

        settings = new Settings(activity);
        SharedPreferences preferences = settings.preferences;
        soundEnabled = preferences.getBoolean("SoundEnabled", true);
        hintEnabled = preferences.getBoolean("HintEnabled", true);
    }

    public static final Color shadowColor = new Color(0xdec9bcff);

    public static final Color highlightColor = new Color(0x531f09ff);

    public final void closePopup(PopupScene scene) {
        // A scene with no parent is left unchanged.
        if (scene.getParent() == null) {
            return;
        }

        // Find the top-most actor that is not `scene`
        Actor top = null;
        // Scans the stage's actors from the end and takes the first one that isn't scene. If
        // scene is the only child, top stays null and nothing happens.
        for (int i = stage.getRoot().getChildren().size - 1; i >= 0; --i) {
            final Actor actor = stage.getRoot().getChildren().get(i);

            if (actor == scene) {
                continue;
            }

            top = actor;
            break;
        }

        if (top == null) {
            return;
        }

        stage.setKeyboardFocus(top);

        Viewport bounds = stage.getViewport();
        scene.transitionOut(bounds.getWorldWidth(), bounds.getWorldHeight(), top);
    }

    public final Texture getTexture(String name) {
        return assets.get(name, Texture.class);
    }

    /**
     * Both states share one texture: up gets (0.65, 0.65, 0.65, 1.0) and down (1.0, 1.0, 1.0,
     * 0.65). mainFont is null until GameRenderer loads the fonts, so call this only after that.
     */
    public final TextButton.TextButtonStyle createButtonStyle(String name) {
        Texture texture = this.getTexture(name);

        Sprite up = new Sprite(texture);
        up.setColor(0.65f, 0.65f, 0.65f, 1.0f);

        Sprite down = new Sprite(texture);
        down.setColor(1.0f, 1.0f, 1.0f, 0.65f);

        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up =
                new TextureRegionDrawable(
                        new TextureRegion(texture));
        style.down = new SpriteDrawable(up);
        style.disabled = new SpriteDrawable(down);
        style.font = mainFont;
        style.fontColor = shadowColor;
        // downFontColor is a new object, so setting its alpha to 0.65 leaves the shared static shadowColor
        // unchanged.
        style.downFontColor = new Color(shadowColor);
        style.downFontColor.a = 0.65f;
        return style;
    }

    public final TextButton createButton(String text) {
        TextButton button =
                new TextButton(text, createButtonStyle("btn.png"));
        button.padLeft(32.0f);
        button.padRight(32.0f);
        return button;
    }

    public final long getRecordTime(String puzzle) {
        StateStore store = this.records;
        Map<?, ?> map;
        // The map is wrapped while holding the store's monitor. The get below runs after that
        // monitor is released.
        synchronized (store) {
            map = Collections.unmodifiableMap(store.entries);
        }
        PendingEntry entry = (PendingEntry) map.get(puzzle);
        // An unknown puzzle yields 0. Otherwise time is multiplied by 1000 in long arithmetic,
        // e.g. 75 becomes 75000.
        return entry == null ? 0L : entry.time * 1000L;
    }

    public static BitmapFont loadFont(String file, Array<TextureRegion> textures) {
        BitmapFont.BitmapFontData font =
                new BitmapFont.BitmapFontData(Gdx.files.internal(file), false);
        // Fold the top and bottom padding into the line metrics
        float padTop = font.padTop;
        float padBottom = font.padBottom;
        float vertical = padTop + padBottom;
        font.capHeight += vertical;
        font.ascent -= vertical;
        font.descent -= padBottom;
        font.padTop = 0.0f;
        font.padLeft = 0.0f;
        font.padBottom = 0.0f;
        font.padRight = 0.0f;
        return new BitmapFont(font, textures, false);
    }

    /**
     * This only queues the load. GameRenderer waits for assets.update() before calling getTexture on
     * the queued names.
     */
    public final void preloadTexture(String name) {
        assets.load(name, Texture.class, textureParameter);
    }

    public final void showPopup(PopupScene scene) {
        // Deletion happens before the scene joins the stage. A failed or needless delete is
        // ignored.
        if (!(scene instanceof NoSaveMarker)) {
            // Delete the saved game unless the scene is marked with NoSaveMarker
            final File file = new File(activity.getFilesDir(), "saved.dat");
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }

        Viewport bounds = stage.getViewport();
        scene.transitionIn(bounds.getWorldWidth(), bounds.getWorldHeight());
        stage.addActor(scene);
        stage.setKeyboardFocus(scene);
    }

    public final void setScreen(Group newScreen) {
        // saved.dat is removed before any action is built, so a screen without NoSaveMarker always
        // starts without a saved game.
        if (!(newScreen instanceof NoSaveMarker)) {
            // Delete the saved game unless the screen is marked with NoSaveMarker
            final File file = new File(activity.getFilesDir(), "saved.dat");
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }

        AlphaAction action = Actions.action(AlphaAction.class);
        action.setAlpha(1.0f);
        action.setDuration(0.2f);
        action.setInterpolation(null);

        ParallelAction after =
                Actions.action(SequenceAction.class);
        after.addAction(action);

        // Chain an action targeting each actor currently on the stage
        Array.ArrayIterator<Actor> iterator = stage.getRoot().getChildren().iterator();
        while (iterator.hasNext()) {
            final Actor scene = iterator.next();
            Action sceneAction = Actions.action(RemoveActorAction.class);
            sceneAction.setTarget(scene);
            after.addAction(sceneAction);
        }

        if (newScreen instanceof Callback) {
            Callback callback = (Callback) newScreen;
            // The callback is appended after every per-actor action.
            after.addAction(Actions.run(new DeferredAction(callback, 0)));
        }

        Viewport bounds = stage.getViewport();
        newScreen.setBounds(0.0f, 0.0f, bounds.getWorldWidth(), bounds.getWorldHeight());
        newScreen.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        newScreen.addAction(after);
        stage.addActor(newScreen);
        stage.setKeyboardFocus(newScreen);
    }
}
