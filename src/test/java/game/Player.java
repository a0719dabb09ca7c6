package game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.boggle.PuzzleGenerator;
import app.state.StateStore;
import app.zenvadex.ZenvaDexStore;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.backends.android.AndroidApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game in its activity as a person would: steps frames through the host, taps the
 * actors the screen shows, presses back, and reads the texts on the stage.
 */
public final class Player {
    public final ActivityController<? extends AndroidApplication> controller;
    public final AndroidApplication activity;

    public Player(ActivityController<? extends AndroidApplication> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Starts the activity and steps the game past the splash. */
    public static Player start(Class<? extends AndroidApplication> activityClass) {
        Player player = new Player(Robolectric.buildActivity(activityClass).setup());
        player.step(1);
        player.screen().assets.finishLoading();
        player.step(150);
        return player;
    }

    public GameContext screen() {
        return ((GameRenderer) activity.listener).game;
    }

    /** The screen or popup shown on top. */
    public Actor top() {
        return screen().stage.getRoot().getChildren().peek();
    }

    /** Marks the tutorial done as its last page does, so a start goes straight to the game. */
    public Player tutorialDone() {
        StateStore store = screen().records;
        synchronized (store) {
            store.builder.copyOnWrite();
            store.builder.instance.bitField0 |= 0x10;
            store.builder.instance.completed = true;
            store.stampUpdated();
        }
        return this;
    }

    /** Waits for the save chain's worker thread, then runs what it handed to the main thread. */
    public static void awaitSaves(StateStore store) throws Exception {
        Field executor = ZenvaDexStore.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(store.persister)).submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Steps count frames of the host. */
    public void step(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AndroidApplication.FRAME_MILLIS));
        }
    }

    /** Steps frames, waiting for the board generators that run meanwhile, until done holds. */
    public void stepUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof PuzzleGenerator) {
                    thread.join(10000);
                }
            }
            step(1);
        }
    }

    private View view() {
        return activity.graphics.view;
    }

    /** Touches the middle of the actor on the screen and lets go, then lets the screen settle. */
    public void tap(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(
                new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        screen().stage.stageToScreenCoordinates(point);
        long now = SystemClock.uptimeMillis();
        view().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        view().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
        step(40);
    }

    /** Taps the topmost shown actor whose text is text. */
    public void tap(String text) {
        List<Label> found = new ArrayList<Label>();
        collect(screen().stage.getRoot(), Label.class, found);
        for (int i = found.size() - 1; i >= 0; i--) {
            Label label = found.get(i);
            if (text.contentEquals(label.getText())) {
                tap(label);
                return;
            }
        }
        throw new AssertionError("no " + text + " among " + texts());
    }

    public void back() {
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        step(40);
    }

    /** The texts of the labels on the stage, in drawing order. */
    public List<String> texts() {
        List<Label> labels = new ArrayList<Label>();
        collect(screen().stage.getRoot(), Label.class, labels);
        List<String> texts = new ArrayList<String>();
        for (Label label : labels) {
            texts.add(label.getText().toString());
        }
        return texts;
    }

    /** The first actor of the class on the stage, or null. */
    public <T extends Actor> T find(Class<T> type) {
        List<T> found = new ArrayList<T>();
        collect(screen().stage.getRoot(), type, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor)) {
                found.add(type.cast(actor));
            }
            if (actor instanceof Group) {
                collect((Group) actor, type, found);
            }
        }
    }

    public Activity activity() {
        return activity;
    }
}
