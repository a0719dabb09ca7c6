package game;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.Gdx;

import android.opengl.GLES20;

import callbacks.SplashEndTask;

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
import com.badlogic.gdx.utils.Align;

import proto.settings.SettingsList;

import protolite.GeneratedMessageLite;

import ui.FontTextures;
import ui.SplashActor;

public final class GameRenderer extends ApplicationAdapter {

    public Stage stage;
    public SplashActor splash;

    public final GameContext game;
    public boolean splashShown;

    public GameRenderer(GameContext screen) {
        this.game = screen;
    }

    /**
     * Only the two splash textures are awaited here. The loop spins until assets.update() is true, so
     * getTexture on them below has loaded data. The rest is queued and checked in render.
     */
    @Override
    public final void create() {
        GameContext game = this.game;

        // Splash screen
        game.preloadTexture("tornado.png");
        game.preloadTexture("logo_text.png");

        AssetManager assets = game.assets;
        assets.getLogger().debug("Waiting for loading to complete...");
        while (!assets.update()) Thread.yield();

        // Game UI
        game.preloadTexture("loading.png");
        game.preloadTexture("background.jpg");
        game.preloadTexture("banner.png");
        game.preloadTexture("bg-popup.jpg");
        game.preloadTexture("btn.png");
        game.preloadTexture("btn-small.png");
        game.preloadTexture("btn-start.png");
        game.preloadTexture("cat-big.jpg");
        game.preloadTexture("cat-small.jpg");
        game.preloadTexture("circle46.png");
        game.preloadTexture("circle56.png");
        game.preloadTexture("circle66.png");
        game.preloadTexture("cogwheel.png");
        game.preloadTexture("completed.png");
        game.preloadTexture("hint.png");
        game.preloadTexture("hint_off.png");
        game.preloadTexture("icon-difficulty.png");
        game.preloadTexture("icon-language.png");
        game.preloadTexture("icon-mute.png");
        game.preloadTexture("icon-share.png");
        game.preloadTexture("icon-sound.png");
        game.preloadTexture("list-tile.png");
        game.preloadTexture("lock.png");
        game.preloadTexture("Roboto-Medium.png");
        game.preloadTexture("snakes.png");
        game.preloadTexture("time.png");
        game.preloadTexture("title.jpg");
        game.preloadTexture("top-bar.png");

        assets.load("complete.ogg", Sound.class);
        assets.load("stamp.ogg", Sound.class);
        assets.load("success.ogg", Sound.class);
        assets.load("tick.ogg", Sound.class);

        // Splash screen
        this.splash =
                new SplashActor(
                        new TextureRegionDrawable(new TextureRegion(game.getTexture("tornado.png"))),
                        new TextureRegionDrawable(
                                new TextureRegion(
                                        game.getTexture("logo_text.png"))));

        // World
        this.stage = new Stage(new ScreenViewport());

        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        Input input = Gdx.input;
        Stage stage = this.stage;
        // The input processor is set while holding the input object's monitor.
        synchronized (input) {
            input.setInputProcessor(stage);
        }

        stage = this.stage;
        // The splash is the stage's first actor. game.stage is assigned only here, so
        // GameContext methods that read stage must not run before create.
        stage.addActor(this.splash);
        game.stage = stage;
    }

    @Override
    public final void dispose() {
        stage.dispose();
    }

    @Override
    public final void pause() {
        game.records.persist();
    }

    @Override
    public final void render() {
        GLES20.glClearColor(0.00f, 0.00f, 0.00f, 1.00f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GameContext game = this.game;
        AssetManager assets = game.assets;

        final boolean loaded = assets.update();
        // Runs once, on the first call where all assets are loaded. fontsLoaded stops later calls
        // from reloading fonts and puzzles.
        if (loaded && !game.fontsLoaded) {
            game.fontsLoaded = true;

            Texture texture = assets.get("Roboto-Medium.png", Texture.class);
            // All five font sizes share this single texture region.
            TextureRegion[] regions = {new TextureRegion(texture)};

            final Array textures =
                    new Array(true,
                            1,
                            TextureRegion[].class.getComponentType());
            textures.size = 1;
            System.arraycopy(regions, 0, textures.items, 0, 1);
            game.smallFont = GameContext.loadFont("Roboto-Medium_24.fnt", textures);
            game.textFont = GameContext.loadFont("Roboto-Medium_32.fnt", textures);
            game.mainFont = GameContext.loadFont("Roboto-Medium_40.fnt", textures);
            game.titleFont = GameContext.loadFont("Roboto-Medium_50.fnt", textures);
            game.largeFont = GameContext.loadFont("Roboto-Medium_60.fnt", textures);

            game.fillTexture = FontTextures.prepare(game.fillTexture);

            Settings settings = game.settings;

            // Determine the system language
            String locale = Locale.getDefault().getLanguage();
            if (locale.length() > 2) locale = locale.substring(0, 2);
            locale = locale.toLowerCase(Locale.US);
            if (!Languages.codes.contains(locale)) locale = "en";

            // The stored quick game language falls back to the system language
            String language = settings.preferences.getString("QuickGameLanguage", locale);
            game.generator.loadWordList(language);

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
                game.puzzles =
                        GeneratedMessageLite.parseFrom(SettingsList.DEFAULT_INSTANCE, inputStream);

                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // Starts once, on the first loaded call and after the setup above, so fonts and puzzles
        // exist before showHome can run.
        if (loaded && !splashShown) {
            splashShown = true;

            SplashActor splash = this.splash;
            SplashEndTask showHome = new SplashEndTask(this, 1);

            final Actor logo = splash.logo;
            Array actions = logo.getActions();
            // Existing logo actions get setActor(null) and are removed before the new ones are attached.
            for (int i = actions.size - 1; i >= 0; --i) ((Action) actions.get(i)).setActor(null);
            actions.clear();

            final Interpolation swingOut = Interpolation.swingOut;

            final ScaleToAction logoScale =
                    Actions.scaleTo(1f, 1f, 1f / 3f, null);
            final SizeToAction logoSize =
                    Actions.action(
                            SizeToAction.class);
            logoSize.setWidth(160.0f);
            logoSize.setHeight(160.0f);
            logoSize.setDuration(1.0f);
            logoSize.setInterpolation(swingOut);

            Image tornado = splash.tornado;
            final MoveToAction logoMove =
                    Actions.action(
                            MoveToAction.class);
            // Offset by half of the tornado's width, e.g. targetX 100 and width 40 give 120.
            logoMove.setX(splash.targetX + tornado.getImageWidth() / 2.0f);
            logoMove.setY(splash.targetY);
            logoMove.setAlignment(Align.right);
            logoMove.setDuration(1.0f);
            logoMove.setInterpolation(swingOut);

            ParallelAction combined = Actions.action(ParallelAction.class);
            combined.addAction(logoScale);
            combined.addAction(logoSize);
            combined.addAction(logoMove);

            logo.addAction(
                    Actions.sequence(
                            combined,
                            Actions.delay(0.5f),
                            Actions.run(showHome)));

            final MoveToAction tornadoMove =
                    Actions.action(
                            MoveToAction.class);

            tornadoMove.setX(splash.targetX);
            tornadoMove.setY(splash.targetY);
            tornadoMove.setAlignment(Align.center);
            tornadoMove.setDuration(1.0f);
            tornadoMove.setInterpolation(swingOut);

            DelayAction delay = Actions.delay(0.5f);
            // The name is reused for a new SequenceAction. The earlier ParallelAction is already
            // attached to the logo.
            combined = Actions.action(SequenceAction.class);
            combined.addAction(tornadoMove);
            combined.addAction(delay);
            tornado.addAction(combined);
        }

        // Update the world, sending enter and exit events for moved pointers
        Stage stage = this.stage;

        // The step is capped at 1/30, so a long stall advances the stage by about 0.033 at most.
        float delta =
                Math.min(
                        Gdx.graphics.getDeltaTime(),
                        1 / 30f);

        stage.act(delta);

        // Draw the world
        stage = this.stage;
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        Viewport bounds = stage.getViewport();
        // After the bounds change, every actor of the stage is reset to span the new world size.
        bounds.update(width, height, true);

        final Array.ArrayIterator<Actor> iterator =
                stage.getRoot().getChildren().iterator();
        while (iterator.hasNext()) {
            final Actor scene = iterator.next();
            scene.setBounds(0.0f, 0.0f, bounds.getWorldWidth(), bounds.getWorldHeight());
        }
    }
}
