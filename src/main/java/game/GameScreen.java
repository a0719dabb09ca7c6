package game;

import app.board.BackgroundScene;
import app.boggle.PuzzleController;
import app.state.StateStore;
import pending.PendingEntry;
import signin.SignInClient;
import tracking.ProgressTracker;
import proto.settings.SettingsList;
import callbacks.ExpandClickListener;
import ui.FontTextures;

import android.app.Activity;
import android.content.SharedPreferences;

import config.GameState;
import config.Preferences;

import d4.e_2;
import d4.h_2;

import e4.f_2;

import f4.e0_2;
import f4.z_2;

import g3.o_2;

import g4.l_2;
import g4.m_2;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import n3.a0_2;

public final class GameScreen {

    /**
     * Scenes and screens implementing this keep saved.dat when passed to addActor or setScreen;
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

    public final GameState loader;
    public final SignInClient analytics;
    public final PuzzleController language;
    public final Runnable finishAction;
    public h_2 world;
    public m3.j_2 skin;
    public final o_2.b_2 layout;
    public n3.b_2 font24, font32, font40, font50, font60;
    public final f3.c_2 assets;
    public final Preferences settings;
    public final ProgressTracker progress;
    public SettingsList puzzles;
    public boolean soundEnabled;
    public boolean hintEnabled;
    public boolean fontsLoaded;

    /**
     * Sound and hint default to true when their keys are absent. world, the fonts and puzzles stay
     * null until GameRenderer assigns them.
     */
    public GameScreen(
            Activity activity,
            StateStore records,
            SignInClient analytics,
            ExpandClickListener finishAction) {
        this.loader = new GameState(this);
        this.language = new PuzzleController();
        this.assets = new f3.c_2();
        this.progress = new ProgressTracker();

        this.activity = activity;
        this.records = records;
        this.analytics = analytics;
        this.finishAction = finishAction;

        layout = new o_2.b_2();
        layout.d = 2;
        layout.e = 2;

        settings = new Preferences(activity);
        SharedPreferences preferences = settings.preferences;
        soundEnabled = preferences.getBoolean("SoundEnabled", true);
        hintEnabled = preferences.getBoolean("HintEnabled", true);
    }

    public static final m3.a_2 shadowColor = new m3.a_2(0xdec9bcff);

    public static final m3.a_2 highlightColor = new m3.a_2(0x531f09ff);

    public final void bringToFront(BackgroundScene scene) {
        // A scene with no parent is left unchanged.
        if (scene.parent == null) {
            return;
        }

        // Find the top-most actor that is not `scene`
        d4.b_2 top = null;
        // Scans the children of world.g from the end and takes the first one that isn't scene. If
        // scene is the only child, top stays null and nothing happens.
        for (int i = world.g.s.e - 1; i >= 0; --i) {
            final d4.b_2 actor = world.g.s.get(i);

            if (actor == scene) {
                continue;
            }

            top = actor;
            break;
        }

        if (top == null) {
            return;
        }

        world.u(top);

        k4.a_2 bounds = world.d;
        scene.transitionOut(bounds.b, bounds.c, top);
    }

    public final m3.j_2 getTexture(String name) {
        return (m3.j_2) assets.p(m3.j_2.class, name);
    }

    /**
     * Both states share one texture: up gets (0.65, 0.65, 0.65, 1.0) and down (1.0, 1.0, 1.0,
     * 0.65). font40 is null until GameRenderer loads the fonts, so call this only after that.
     */
    public final z_2.a_2 createButtonStyle(String name) {
        m3.j_2 texture = this.getTexture(name);

        n3.j_2 up = new n3.j_2(texture);
        up.j(0.65f, 0.65f, 0.65f, 1.0f);

        n3.j_2 down = new n3.j_2(texture);
        down.j(1.0f, 1.0f, 1.0f, 0.65f);

        z_2.a_2 style = new z_2.a_2();
        style.a =
                new m_2(
                        new a0_2(texture));
        style.b = new l_2(up);
        style.e = new l_2(down);
        style.p = font40;
        style.q = shadowColor;
        // style.r is a new object, so setting its d to 0.65 leaves the shared static shadowColor
        // unchanged.
        style.r = new m3.a_2(shadowColor);
        style.r.d = 0.65f;
        return style;
    }

    public final z_2 createButton(String text) {
        z_2 button =
                new z_2(text, createButtonStyle("btn.png"));
        button.X = e0_2.g_2.b(32.0f);
        button.J = true;
        button.Z = e0_2.g_2.b(32.0f);
        button.J = true;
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

    public static n3.b_2 loadFont(String file, h4.a_2 textures) {
        n3.b_2.a_2 font =
                new n3.b_2.a_2(q5.a_2.h.b(file), false);
        int padding = FontTextures.padding;
        // Fold the top and bottom padding into the line metrics
        float padTop = font.e;
        float padBottom = font.g;
        float vertical = padTop + padBottom;
        font.j += vertical;
        font.k_4 -= vertical;
        font.l -= padBottom;
        font.e = 0.0f;
        font.h = 0.0f;
        font.g = 0.0f;
        font.f = 0.0f;
        return new n3.b_2(font, textures, false);
    }

    /**
     * This only queues the load. GameRenderer waits for assets.F() before calling getTexture on
     * the queued names.
     */
    public final void preloadTexture(String name) {
        assets.A(name, m3.j_2.class, layout);
    }

    public final void addActor(BackgroundScene scene) {
        // Deletion happens before the scene joins the world. A failed or needless delete is
        // ignored.
        if (!(scene instanceof NoSaveMarker)) {
            // Delete the saved game unless the scene is marked with NoSaveMarker
            final File file = new File(activity.getFilesDir(), "saved.dat");
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }

        k4.a_2 bounds = world.d;
        scene.transitionIn(bounds.b, bounds.c);
        world.g.I(scene);
        world.u(scene);
    }

    public final void setScreen(e_2 newScreen) {
        // saved.dat is removed before any action is built, so a screen without NoSaveMarker always
        // starts without a saved game.
        if (!(newScreen instanceof NoSaveMarker)) {
            // Delete the saved game unless the screen is marked with NoSaveMarker
            final File file = new File(activity.getFilesDir(), "saved.dat");
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }

        e4.a_2 action = (e4.a_2) c0.c_2.e(e4.a_2.class);
        action.j = 1.0f;
        action.d = 0.2f;
        action.f = null;

        f_2 after =
                (e4.m_2) c0.c_2.e(e4.m_2.class);
        after.f(action);

        // Chain an action targeting each actor currently on the stage
        h4.a_2.b_2<d4.b_2> iterator = world.g.s.iterator();
        while (iterator.hasNext()) {
            final d4.b_2 scene = iterator.next();
            d4.a_2 sceneAction = (e4.g_2) c0.c_2.e(e4.g_2.class);
            sceneAction.b = scene;
            after.f(sceneAction);
        }

        if (newScreen instanceof Callback) {
            Callback callback = (Callback) newScreen;
            // The callback is appended after every per-actor action.
            after.f(c0.c_2.y(new DeferredAction(callback, 0)));
        }

        k4.a_2 bounds = world.d;
        newScreen.y(0.0f, 0.0f, bounds.b, bounds.c);
        newScreen.z(1.0f, 1.0f, 0.0f);
        newScreen.l(after);
        world.g.I(newScreen);
        world.u(newScreen);
    }
}
