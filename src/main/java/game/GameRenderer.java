package game;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.Gdx;

import android.opengl.GLES20;

import callbacks.IndexedRunnable;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import model.Languages;
import model.Settings;

import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.Input;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import proto.settings.SettingsList;

import protolite.GeneratedMessageLite;

import ui.SplashActor;

public final class GameRenderer extends ApplicationAdapter {

    public Stage world;
    public SplashActor splash;

    public final GameScreen screen;
    public boolean splashShown;

    public GameRenderer(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * Only the two splash textures are awaited here. The loop spins until assets.F() is true, so
     * getTexture on them below has loaded data. The rest is queued and checked in n.
     */
    @Override
    public final void create() {
        GameScreen screen = this.screen;

        // Splash screen
        screen.preloadTexture("tornado.png");
        screen.preloadTexture("logo_text.png");

        AssetManager assets = screen.assets;
        assets.getLogger().debug("Waiting for loading to complete...");
        while (!assets.update()) Thread.yield();

        // Game UI
        screen.preloadTexture("loading.png");
        screen.preloadTexture("background.jpg");
        screen.preloadTexture("banner.png");
        screen.preloadTexture("bg-popup.jpg");
        screen.preloadTexture("btn.png");
        screen.preloadTexture("btn-small.png");
        screen.preloadTexture("btn-start.png");
        screen.preloadTexture("cat-big.jpg");
        screen.preloadTexture("cat-small.jpg");
        screen.preloadTexture("circle46.png");
        screen.preloadTexture("circle56.png");
        screen.preloadTexture("circle66.png");
        screen.preloadTexture("cogwheel.png");
        screen.preloadTexture("completed.png");
        screen.preloadTexture("hint.png");
        screen.preloadTexture("hint_off.png");
        screen.preloadTexture("icon-difficulty.png");
        screen.preloadTexture("icon-language.png");
        screen.preloadTexture("icon-mute.png");
        screen.preloadTexture("icon-share.png");
        screen.preloadTexture("icon-sound.png");
        screen.preloadTexture("list-tile.png");
        screen.preloadTexture("lock.png");
        screen.preloadTexture("Roboto-Medium.png");
        screen.preloadTexture("snakes.png");
        screen.preloadTexture("time.png");
        screen.preloadTexture("title.jpg");
        screen.preloadTexture("top-bar.png");

        assets.load("complete.ogg", Sound.class);
        assets.load("stamp.ogg", Sound.class);
        assets.load("success.ogg", Sound.class);
        assets.load("tick.ogg", Sound.class);

        // Splash screen
        this.splash =
                new SplashActor(
                        new TextureRegionDrawable(new TextureRegion(screen.getTexture("tornado.png"))),
                        new TextureRegionDrawable(
                                new TextureRegion(
                                        screen.getTexture("logo_text.png"))));

        // World
        this.world = new Stage(new ScreenViewport());

        Gdx.input.setCatchKey(4, true);

        Input input = Gdx.input;
        Stage world = this.world;
        // input.F is assigned while holding the input object's monitor.
        synchronized (input) {
            input.setInputProcessor(world);
        }

        world = this.world;
        // The splash is the first child of world.g. screen.world is assigned only here, so
        // GameScreen methods that read world must not run before e.
        world.addActor(this.splash);
        screen.world = world;
    }

    @Override
    public final void dispose() {
        world.dispose();
    }

    @Override
    public final void pause() {
        screen.records.persist();
    }

    @Override
    public final void render() {
        GLES20.glClearColor(0.00f, 0.00f, 0.00f, 1.00f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GameScreen screen = this.screen;
        AssetManager assets = screen.assets;

        final boolean loaded = assets.update();
        // Runs once, on the first call where all assets are loaded. fontsLoaded stops later calls
        // from reloading fonts and puzzles.
        if (loaded && !screen.fontsLoaded) {
            screen.fontsLoaded = true;

            Texture texture = assets.get("Roboto-Medium.png", Texture.class);
            // All five font sizes share this single texture region.
            TextureRegion[] regions = {new TextureRegion(texture)};

            final Array textures =
                    new Array(true,
                            1,
                            TextureRegion[].class.getComponentType());
            textures.size = 1;
            System.arraycopy(regions, 0, textures.items, 0, 1);
            screen.font24 = GameScreen.loadFont("Roboto-Medium_24.fnt", textures);
            screen.font32 = GameScreen.loadFont("Roboto-Medium_32.fnt", textures);
            screen.font40 = GameScreen.loadFont("Roboto-Medium_40.fnt", textures);
            screen.font50 = GameScreen.loadFont("Roboto-Medium_50.fnt", textures);
            screen.font60 = GameScreen.loadFont("Roboto-Medium_60.fnt", textures);
            screen.smallFont = screen.font24;
            screen.textFont = screen.font32;
            screen.mainFont = screen.font40;
            screen.titleFont = screen.numberFont = screen.gridFont = screen.font50;
            screen.largeFont = screen.font60;

            screen.skin = FontTexturesAccess.prepare(screen.skin);
            screen.fillTexture = screen.labelBackground = screen.skin;

            Settings settings = screen.settings;

            // Determine the system language
            String locale = Locale.getDefault().getLanguage();
            if (locale.length() > 2) locale = locale.substring(0, 2);
            locale = locale.toLowerCase(Locale.US);
            if (!Languages.codes.contains(locale)) locale = "en";

            // The stored quick game language falls back to the system language
            String language = settings.preferences.getString("QuickGameLanguage", locale);
            screen.language.loadWordList(language);

            // Puzzles are read from the localized file when the system language has one
            locale = Locale.getDefault().getLanguage();
            if (locale.length() > 2) locale = locale.substring(0, 2);
            locale = locale.toLowerCase(Locale.US);
            if (!Languages.puzzleLanguages.contains(locale)) locale = "en";
            InputStream inputStream =
                    Gdx.files
                            .internal(locale.equals("en") ? "puzzles.dat" : locale + "_puzzles.dat")
                            .read();
            // An IOException from parsing or closing is rethrown unchecked.
            try {
                screen.puzzles =
                        GeneratedMessageLite.parseFrom(SettingsList.DEFAULT_INSTANCE, inputStream);

                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // Starts once, on the first loaded call and after the setup above, so fonts and puzzles
        // exist before f can run.
        if (loaded && !splashShown) {
            splashShown = true;

            SplashActor splash = this.splash;
            IndexedRunnable f = new IndexedRunnable(this, 1);

            final Actor stage = splash.logo;
            Array actions = stage.getActions();
            // Existing logo actions get d(null) and are removed before the new ones are attached.
            for (int i = actions.size - 1; i >= 0; --i) ((Action) actions.get(i)).setActor(null);
            actions.clear();

            final Interpolation color = Interpolation.swingOut;

            final ScaleToAction action1 =
                    Actions.scaleTo(1f, 1f, 1f / 3f, null);
            final SizeToAction action2 =
                    Actions.action(
                            SizeToAction.class);
            action2.setWidth(160.0f);
            action2.setHeight(160.0f);
            action2.setDuration(1.0f);
            action2.setInterpolation(color);

            Image tornado = splash.tornado;
            final MoveToAction action3 =
                    Actions.action(
                            MoveToAction.class);
            // Offset by half of the tornado's y, e.g. targetX 100 and y 40 give 120.
            action3.setX(splash.targetX + tornado.getImageWidth() / 2.0f);
            action3.setY(splash.targetY);
            action3.setAlignment(16);
            action3.setDuration(1.0f);
            action3.setInterpolation(color);

            ParallelAction action4 = Actions.action(ParallelAction.class);
            action4.addAction(action1);
            action4.addAction(action2);
            action4.addAction(action3);

            stage.addAction(
                    Actions.sequence(
                            action4,
                            Actions.delay(0.5f),
                            Actions.run(f)));

            final MoveToAction label =
                    Actions.action(
                            MoveToAction.class);

            label.setX(splash.targetX);
            label.setY(splash.targetY);
            label.setAlignment(1);
            label.setDuration(1.0f);
            label.setInterpolation(color);

            DelayAction delay = Actions.delay(0.5f);
            // The name is reused for a new e4.m_2. The earlier e4.f_2 is already attached to the
            // logo.
            action4 = Actions.action(SequenceAction.class);
            action4.addAction(label);
            action4.addAction(delay);
            tornado.addAction(action4);
        }

        // Update the world, sending enter and exit events for moved pointers
        Stage world = this.world;

        // The step is capped at 1/30, so a long stall advances world.g by about 0.033 at most.
        float delta =
                Math.min(
                        Gdx.graphics.getDeltaTime(),
                        1 / 30f);

        world.act(delta);

        // Draw the world
        world = this.world;
        world.draw();
    }

    @Override
    public final void resize(int width, int height) {
        Viewport bounds = world.getViewport();
        // After the bounds change, every child of world.g is reset to span (0, 0, b, c).
        bounds.update(width, height, true);

        final Array.ArrayIterator<Actor> iterator =
                world.getRoot().getChildren().iterator();
        while (iterator.hasNext()) {
            final Actor scene = iterator.next();
            scene.setBounds(0.0f, 0.0f, bounds.getWorldWidth(), bounds.getWorldHeight());
        }
    }

    /** Forwards to {@link ui.FontTextures#prepare}. */
    private static final class FontTexturesAccess {
        static Texture prepare(Texture texture) {
            return ui.FontTextures.prepare(texture);
        }
    }
}
