/*
 * Starts MainActivity through the Player helper and checks the home menu flow: the splash giving
 * way to the menu with one analytics screen, the sound toggle persisting across a restart, a
 * nickname edited in NicknameActivity while the settings show, the tutorial's last page setting
 * the completed flag, and back on the home menu waiting for the exit interstitial to close before
 * finishing. Player steps frames and taps actors by text or by reference, and cog() finds the
 * settings button among the menu's children.
 */
package com.zalnonex.wordsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;

import ads.interstitial.InterstitialManager;

import analytics.Analytics;

import app.board.MainMenuScene;
import app.board.SettingsScene;
import app.board.Tutorial5Screen;
import app.board.Tutorial9Screen;
import app.common.ActivityHelper;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import game.Player;

import java.util.Arrays;

import model.ActivityEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pending.PendingState;

import ui.SplashActor;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MainActivityTest {

    /** The settings cog: the home menu's one button without text. */
    private static Button cog(Player player) {
        // The exact-class check skips Button subclasses, so text buttons do not match and only the
        // plain cog does.
        for (Actor actor : player.find(MainMenuScene.class).getChildren()) {
            if (actor.getClass() == Button.class) {
                return (Button) actor;
            }
        }
        throw new AssertionError("no settings button");
    }

    @Test
    public void startShowsTheHomeMenuAfterTheSplash() {
        // The tracker's screen list is static, so it is cleared to hold only this start's screens.
        Analytics.tracker.screens.clear();
        // Built with new Player and only one frame stepped, so the splash is still showing while
        // the menu is not.
        Player player = new Player(Robolectric.buildActivity(MainActivity.class).setup());
        player.step(1);
        assertNotNull(player.find(SplashActor.class));
        assertNull(player.find(MainMenuScene.class));

        // finishLoading blocks until the assets are loaded; the 150 frames after it let the splash
        // go and the menu appear.
        player.screen().assets.finishLoading();
        player.step(150);
        assertNull(player.find(SplashActor.class));
        assertNotNull(player.find(MainMenuScene.class));
        assertTrue(player.texts().containsAll(
                Arrays.asList("Choose puzzle", "Quick game", "Achievements", "Leaderboards")));
        // Exactly one screen is recorded for the whole start.
        assertEquals(Arrays.asList("/MainActivity"), Analytics.tracker.screens);
    }

    @Test
    public void soundToggleSurvivesARestart() {
        Player player = Player.start(MainActivity.class);
        player.tap(cog(player));
        SettingsScene settings = player.find(SettingsScene.class);
        assertEquals("Sound on", settings.soundLabel.getText().toString());
        // The first child of the sound label's parent is the toggle that flips the label.
        player.tap(((Group) settings.soundLabel.getParent()).getChild(0));
        assertEquals("Sound off", settings.soundLabel.getText().toString());
        player.controller.pause().stop().destroy();

        player = Player.start(MainActivity.class);
        // The restarted activity reads the saved setting back as sound off.
        assertFalse(player.screen().soundEnabled);
        player.tap(cog(player));
        assertEquals("Sound off", player.find(SettingsScene.class).soundLabel.getText().toString());
    }

    @Test
    public void nicknameFromItsScreenIsStoredWhileTheSettingsShow() {
        // The listener list is static, so listeners from earlier activities are cleared.
        ActivityEvents.getInstance().listeners.clear();
        Player player = Player.start(MainActivity.class);
        SharedPreferences prefs = player.screen().settings.preferences;
        // The stored nickname is handed to NicknameActivity as the "Nickname" extra.
        prefs.edit().putString("MultiplayerNickname", "Ann").commit();
        player.tap(cog(player));
        player.tap("Nickname");
        Intent intent = shadowOf(player.activity).getNextStartedActivity();
        assertEquals(NicknameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ann", intent.getStringExtra("Nickname"));

        // The game activity is paused while the nickname screen is in front and resumed after OK,
        // as on a device.
        player.controller.pause();
        NicknameActivity screen = Robolectric.buildActivity(NicknameActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.nickname)).setText("Bob");
        screen.findViewById(R.id.ok).performClick();
        assertTrue(screen.isFinishing());
        player.controller.resume();
        player.step(2);
        // Two frames after resume the stored nickname is "Bob" and the settings are still showing.
        assertEquals("Bob", prefs.getString("MultiplayerNickname", null));
        assertNotNull(player.find(SettingsScene.class));

        // Cancel closes the screen without a result
        screen = Robolectric.buildActivity(NicknameActivity.class, intent).setup().get();
        screen.findViewById(R.id.cancel).performClick();
        assertTrue(screen.isFinishing());
        player.step(2);
        // Cancel leaves the stored nickname as it was.
        assertEquals("Bob", prefs.getString("MultiplayerNickname", null));
    }

    @Test
    public void tutorialsLastPageMarksItDone() {
        Player player = Player.start(MainActivity.class);
        player.tap(cog(player));
        player.tap("Tutorial");
        assertNotNull(player.find(Tutorial5Screen.class));
        player.tap("Next");
        assertNotNull(player.find(Tutorial9Screen.class));
        // completed stays false while the tutorial is still on its last page.
        assertFalse(player.screen().records.builder.instance.completed);

        player.tap("OK, got it");
        PendingState state = player.screen().records.builder.instance;
        assertTrue(state.completed);
        // Bit 0x10 of bitField0 must be set along with completed, so the flag counts as present in
        // the saved state.
        assertEquals(0x10, state.bitField0 & 0x10);
        assertNotNull(player.find(MainMenuScene.class));
    }

    @Test
    public void backOnTheHomeMenuFinishesOnceTheExitInterstitialCloses() {
        // creators is static, so it is reset before this test sets up its own exit ad.
        InterstitialManager.creators = null;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("interstitial_exit", "admob/exit-unit").commit();
        Player player = Player.start(MainActivity.class);
        MainActivity activity = (MainActivity) player.activity;
        // Steps up to 1000 frames until the exit helper is READY, yielding each time so other
        // threads get a turn.
        for (int i = 0; i < 1000 && activity.exitHelper.state != InterstitialManager.InterstitialState.READY; i++) {
            player.step(1);
            Thread.yield();
        }
        // A session long enough for an interstitial
        long now = System.currentTimeMillis();
        // A session begun 600,000 ms, ten minutes, ago and active now.
        ActivityHelper.sessionStartMillis = now - 600_000;
        ActivityHelper.lastActiveMillis = now;

        player.back();
        // Back shows the ad dialog and does not finish the activity yet.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(activity.isFinishing());

        ViewGroup content = ad.getWindow().getDecorView().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
