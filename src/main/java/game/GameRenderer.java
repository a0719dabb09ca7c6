package game;

import a4.d_2;
import a4.k_2;

import android.opengl.GLES20;

import callbacks.IndexedRunnable;

import com.badlogic.gdx.math.Matrix4;

import config.Languages;
import config.Preferences;

import d4.h_2;

import e4.n_2;

import f4.e_2;

import g4.m_2;

import h4.y;

import j3.u_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import m3.j_2;

import n3.a0_2;

import proto.settings.SettingsList;

import u6.l_2;

import ui.SplashActor;

public final class GameRenderer extends androidx.activity.result.c_2 {

    public h_2 world;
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
    public final void e() {
        GameScreen screen = this.screen;

        // Splash screen
        screen.preloadTexture("tornado.png");
        screen.preloadTexture("logo_text.png");

        f3.c_2 assets = screen.assets;
        assets.l.l("Waiting for loading to complete...");
        while (!assets.F()) Thread.yield();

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

        assets.z("complete.ogg");
        assets.z("stamp.ogg");
        assets.z("success.ogg");
        assets.z("tick.ogg");

        // Splash screen
        this.splash =
                new SplashActor(
                        new m_2(new a0_2(screen.getTexture("tornado.png"))),
                        new m_2(
                                new a0_2(
                                        screen.getTexture("logo_text.png"))));

        // World
        this.world = new h_2(new k4.a_2());

        ((e3.a_2) q5.a_2.g).a(4);

        u_2 input = (u_2) q5.a_2.g;
        h_2 world = this.world;
        // input.F is assigned while holding the input object's monitor.
        synchronized (input) {
            input.F = world;
        }

        world = this.world;
        // The splash is the first child of world.g. screen.world is assigned only here, so
        // GameScreen methods that read world must not run before e.
        world.g.I(this.splash);
        screen.world = world;
    }

    @Override
    public final void f() {
        world.a();
    }

    @Override
    public final void m() {
        screen.records.persist();
    }

    @Override
    public final void n() {
        GLES20.glClearColor(0.00f, 0.00f, 0.00f, 1.00f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GameScreen screen = this.screen;
        f3.c_2 assets = screen.assets;

        final boolean loaded = assets.F();
        // Runs once, on the first call where all assets are loaded. fontsLoaded stops later calls
        // from reloading fonts and puzzles.
        if (loaded && !screen.fontsLoaded) {
            screen.fontsLoaded = true;

            j_2 texture = (j_2) assets.p(j_2.class, "Roboto-Medium.png");
            // All five font sizes share this single texture region.
            a0_2[] regions = {new a0_2(texture)};

            final h4.a_2 textures =
                    new h4.a_2(true,
                            1,
                            a0_2[].class.getComponentType());
            textures.e = 1;
            System.arraycopy(regions, 0, textures.d, 0, 1);
            screen.font24 = GameScreen.loadFont("Roboto-Medium_24.fnt", textures);
            screen.font32 = GameScreen.loadFont("Roboto-Medium_32.fnt", textures);
            screen.font40 = GameScreen.loadFont("Roboto-Medium_40.fnt", textures);
            screen.font50 = GameScreen.loadFont("Roboto-Medium_50.fnt", textures);
            screen.font60 = GameScreen.loadFont("Roboto-Medium_60.fnt", textures);

            screen.skin = FontTexturesAccess.prepare(screen.skin);

            Preferences settings = screen.settings;

            // Determine the system language
            String locale = Locale.getDefault().getLanguage();
            if (locale.length() > 2) locale = locale.substring(0, 2);
            locale = locale.toLowerCase(Locale.US);
            if (!Languages.quickGameLanguages.contains(locale)) locale = "en";

            // The stored quick game language falls back to the system language
            String language = settings.preferences.getString("QuickGameLanguage", locale);
            screen.language.setLanguage(language);

            // Puzzles are read from the localized file when the system language has one
            locale = Locale.getDefault().getLanguage();
            if (locale.length() > 2) locale = locale.substring(0, 2);
            locale = locale.toLowerCase(Locale.US);
            if (!Languages.puzzleLanguages.contains(locale)) locale = "en";
            InputStream inputStream =
                    q5.a_2.h
                            .b(locale.equals("en") ? "puzzles.dat" : locale + "_puzzles.dat")
                            .h();
            // An IOException from parsing or closing is rethrown unchecked.
            try {
                screen.puzzles =
                        l_2.s(SettingsList.DEFAULT_INSTANCE, inputStream);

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

            final d4.b_2 stage = splash.logo;
            h4.a_2 actions = stage.e;
            // Existing logo actions get d(null) and are removed before the new ones are attached.
            for (int i = actions.e - 1; i >= 0; --i) ((d4.a_2) actions.get(i)).d(null);
            actions.clear();

            final d_2.o_2 color = d_2.d;

            final e4.l_2 action1 =
                    c0.c_2.z(1f, 1f, 1f / 3f, null);
            final n_2 action2 =
                    (n_2) c0.c_2.e(
                            n_2.class);
            action2.k = 160.0f;
            action2.l = 160.0f;
            action2.d = 1.0f;
            action2.f = color;

            e_2 tornado = splash.tornado;
            final e4.e_2 action3 =
                    (e4.e_2) c0.c_2.e(
                            e4.e_2.class);
            // Offset by half of the tornado's y, e.g. targetX 100 and y 40 give 120.
            action3.k = splash.targetX + tornado.y / 2.0f;
            action3.l = splash.targetY;
            action3.m = 16;
            action3.d = 1.0f;
            action3.f = color;

            e4.f_2 action4 = (e4.f_2) c0.c_2.e(e4.f_2.class);
            action4.f(action1);
            action4.f(action2);
            action4.f(action3);

            stage.l(
                    c0.c_2.A(
                            action4,
                            c0.c_2.m(0.5f),
                            c0.c_2.y(f)));

            final e4.e_2 label =
                    (e4.e_2) c0.c_2.e(
                            e4.e_2.class);

            label.k = splash.targetX;
            label.l = splash.targetY;
            label.m = 1;
            label.d = 1.0f;
            label.f = color;

            e4.b_2 delay = c0.c_2.m(0.5f);
            // The name is reused for a new e4.m_2. The earlier e4.f_2 is already attached to the
            // logo.
            action4 = (e4.m_2) c0.c_2.e(e4.m_2.class);
            action4.f(label);
            action4.f(delay);
            tornado.l(action4);
        }

        // Update the world, sending enter and exit events for moved pointers
        h_2 world = this.world;

        // The step is capped at 1/30, so a long stall advances world.g by about 0.033 at most.
        float delta =
                Math.min(
                        q5.a_2.e.k,
                        1 / 30f);

        d4.b_2[] pointers = world.i;
        for (int i = 0, n = pointers.length; i < n; i++) {
            d4.b_2 current = pointers[i];

            // When j[i] is set, the actor under pointer i is recomputed. On a change the old actor
            // gets an event with g = 6 and the new one g = 5, and the slot then stores the new
            // actor.
            if (world.j[i]) {
                k_2 pointer = world.h;
                pointer.d = world.k[i];
                pointer.e = world.l[i];

                world.t(pointer);

                d4.b_2 target =
                        world.r(
                                pointer.d,
                                pointer.e);

                if (target != current) {
                    if (current != null) {
                        // Each event is handed to y.a right after s returns.
                        d4.f_2 exit = y.c(d4.f_2.class);
                        exit.g = 6;
                        exit.a = world;
                        exit.h = pointer.d;
                        exit.i = pointer.e;
                        exit.l = i;
                        current.s(exit);
                        y.a(exit);
                    }

                    if (target != null) {
                        d4.f_2 enter = y.c(d4.f_2.class);
                        enter.g = 5;
                        enter.a = world;
                        enter.h = pointer.d;
                        enter.i = pointer.e;
                        enter.l = i;
                        target.s(enter);
                        y.a(enter);
                    }

                    current = target;
                }

                pointers[i] = current;
            } else if (current != null) {
                pointers[i] = null;
                world.q(current, world.k[i], world.l[i], i);
            }
        }

        world.g.k(delta);

        // Draw the world
        world = this.world;
        m3.g_2 camera = world.d.a;

        camera.b();
        if (world.g.g) {
            n3.k_2 batch = (n3.k_2) world.e;
            Matrix4 projection = camera.f;
            // When batch.h is set, v runs before the projection is applied and x after it.
            if (batch.h) {
                batch.v();
            }
            batch.j.c(projection);
            if (batch.h) {
                batch.x();
            }
            batch.i();
            world.g.p(batch, 1.0f);
            batch.u();

            if (h_2.v) {
                // world.s is created once with k set to true, which the check below requires.
                if (world.s == null) {
                    (world.s = new y3.l_2()).k = true;
                }

                if (world.t != 1) {
                    k_2 pointer = world.h;
                    u_2 input = (u_2) q5.a_2.g;
                    int pointerX;
                    synchronized (input) {
                        pointerX = input.m[0];
                    }
                    float pointerY = ((u_2) q5.a_2.g).c();
                    pointer.d = pointerX;
                    pointer.e = pointerY;

                    world.t(pointer);

                    k_2 pointer2 = world.h;
                    d4.b_2 target =
                            world.r(
                                    pointer2.d,
                                    pointer2.e);
                    // These returns leave n entirely, so the blend section below is skipped for
                    // that call.
                    if (target == null) return;

                    if (world.t == 1) {
                        target.A(true);
                    } else {
                        // Climbs through b until an f4.y is found. If none is found, n returns.
                        while (target != null && !(target instanceof f4.y)) {
                            target = target.b;
                        }

                        if (target == null) return;

                        ((f4.y) target).X(world.t);
                    }

                    h_2.p(world.g, target);
                }

                // Blending is on only while world.s draws, and off again afterwards.
                GLES20.glEnable(GLES20.GL_BLEND);

                y3.l_2 shapes = world.s;
                shapes.f.c(world.d.a.f);
                shapes.e = true;

                shapes = world.s;
                if (!shapes.k) {
                    throw new IllegalStateException("autoShapeType must be true to use this method.");
                }

                shapes.i(2);
                world.g.q(world.s);
                world.s.q();

                GLES20.glDisable(GLES20.GL_BLEND);
            }
        }
    }

    @Override
    public final void o(int width, int height) {
        k4.a_2 bounds = world.d;
        // After the bounds change, every child of world.g is reset to span (0, 0, b, c).
        bounds.a(width, height);

        final h4.a_2.b_2<d4.b_2> iterator =
                world.g.s.iterator();
        while (iterator.hasNext()) {
            final d4.b_2 scene = iterator.next();
            scene.y(0.0f, 0.0f, bounds.b, bounds.c);
        }
    }

    /** Forwards to {@link ui.FontTextures#prepare}. */
    private static final class FontTexturesAccess {
        static j_2 prepare(j_2 texture) {
            return ui.FontTextures.prepare(texture);
        }
    }
}
