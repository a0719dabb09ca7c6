/*
 * Checks that an AndroidApplication host drives a scene2d stage under Robolectric: idling the main
 * looper one frame interval at a time makes the host render, so a timed action sequence advances
 * and completes. TestHost builds graphics, input, audio, files and handler itself, and its
 * listener creates the stage in create() and acts and draws it with the frame's delta time in
 * render().
 */
package com.badlogic.gdx.backends.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.utils.GdxNativesLoader;

@RunWith(RobolectricTestRunner.class)
public class AndroidApplicationTest {
    /** A host set up the way BaseActivity sets it up, showing one stage. */
    public static class TestHost extends AndroidApplication {
        Stage stage;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
            GdxNativesLoader.load();
            graphics = new AndroidGraphics(this, config, new FillResolutionStrategy());
            input = new DefaultAndroidInput(this, this, graphics.view, config);
            audio = new DefaultAndroidAudio(this, config);
            files = new DefaultAndroidFiles(getAssets(), this);
            // Created on the main thread, so what is posted to it runs on the main looper the test
            // idles.
            handler = new Handler();
            listener = new ApplicationAdapter() {
                @Override
                public void create() {
                    stage = new Stage(new ScreenViewport());
                    // The stage becomes the input processor so touches on the host reach its
                    // actors.
                    Gdx.input.setInputProcessor(stage);
                }

                @Override
                public void render() {
                    // act() with the graphics delta time is what advances the actors' actions each
                    // frame.
                    stage.act(Gdx.graphics.getDeltaTime());
                    stage.draw();
                }
            };
            FrameLayout content = new FrameLayout(this);
            content.addView(graphics.view);
            setContentView(content);
        }
    }

    private static void stepFrames(int count) {
        for (int i = 0; i < count; i++) {
            // Each idle moves the looper clock on by one FRAME_MILLIS interval, giving the host
            // one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AndroidApplication.FRAME_MILLIS));
        }
    }

    @Test
    public void actionSequenceCompletesAfterFramesSteppedThroughTheHost() {
        TestHost host = Robolectric.buildActivity(TestHost.class).setup().get();
        // One frame first so create() has run and the stage exists before an actor is added.
        stepFrames(1);
        Actor actor = new Actor();
        boolean[] done = {false};
        actor.addAction(Actions.sequence(
                Actions.moveTo(100, 50, 0.5f), Actions.run(() -> done[0] = true)));
        host.stage.addActor(actor);

        stepFrames(10);
        // After 10 frames the 0.5-second move is part done, so x lies strictly between 0 and 100;
        // after 30 more it has ended and the run action has set done.
        assertTrue(actor.getX() > 0 && actor.getX() < 100);
        stepFrames(30);
        assertTrue(done[0]);
        assertEquals(100, actor.getX(), 0);
        assertEquals(50, actor.getY(), 0);
    }
}
