package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import backend.HostAudio;
import backend.HostConfig;
import backend.HostFiles;
import backend.HostGraphics;
import backend.HostInput;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import graphics.egl.PlaceholderImpl;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.Natives;

@RunWith(RobolectricTestRunner.class)
public class GameActivityBaseTest {
    /** A host set up the way BaseActivity sets it up, showing one stage. */
    public static class TestHost extends GameActivityBase {
        Stage stage;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            HostConfig config = new HostConfig();
            Natives.load();
            graphics = new HostGraphics(this, config, new PlaceholderImpl());
            input = new HostInput(this, this, graphics.view, config);
            audio = new HostAudio(this, config);
            files = new HostFiles(getAssets(), this);
            handler = new Handler();
            listener = new ApplicationAdapter() {
                @Override
                public void create() {
                    stage = new Stage(new ScreenViewport());
                    Gdx.input.setInputProcessor(stage);
                }

                @Override
                public void render() {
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameActivityBase.FRAME_MILLIS));
        }
    }

    @Test
    public void actionSequenceCompletesAfterFramesSteppedThroughTheHost() {
        TestHost host = Robolectric.buildActivity(TestHost.class).setup().get();
        stepFrames(1);
        Actor actor = new Actor();
        boolean[] done = {false};
        actor.addAction(Actions.sequence(
                Actions.moveTo(100, 50, 0.5f), Actions.run(() -> done[0] = true)));
        host.stage.addActor(actor);

        stepFrames(10);
        assertTrue(actor.getX() > 0 && actor.getX() < 100);
        stepFrames(30);
        assertTrue(done[0]);
        assertEquals(100, actor.getX(), 0);
        assertEquals(50, actor.getY(), 0);
    }
}
