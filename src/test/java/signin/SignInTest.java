/*
 * Exercises the games sign-in flow under Robolectric. Static fields in Games and Analytics are
 * reset before each test so state does not carry over. The activity tests drive MainActivity
 * through Player and answer the sign-in screen by feeding results back under the request codes it
 * was started with, then idle the main looper so posted callbacks run. The helper tests build
 * GameHelper on a bare activity to see when sign-in starts a resolution screen and when it
 * connects with no screen at all.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import analytics.Analytics;

import app.board.LevelCompleteScreen;
import app.board.LevelListScreen;
import app.board.PackListScreen;

import app.shell.RunnableDispatcher;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshots;
import com.zalnonex.wordsnake.MainActivity;

import game.Player;

import gamehelper.ClientHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SignInTest {
    @Before
    public void setUp() {
        // These static fields persist across tests in the same run, so each test starts signed
        // out, with no sessions, achievement steps or analytics events.
        Games.player = null;
        Games.sessions = 0;
        Games.Snapshots = new Snapshots();
        Games.Achievements.steps.clear();
        Analytics.events.clear();
    }

    private GameHelper newHelper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new GameHelper(activity, null, new RunnableDispatcher());
    }

    private static int nextRequest(GameHelper helper) {
        ShadowActivity.IntentForResult started = shadowOf(helper.activity).getNextStartedActivityForResult();
        // Returns -1 when the helper's activity started nothing for a result, meaning sign-in
        // connected or gave up without showing a screen.
        return started == null ? -1 : started.requestCode;
    }

    /** The screen the activity started for a result, checking its request code. */
    private static Intent started(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    @Test
    public void achievementsSignInFirstAndTryAgainAfterACancel() throws Exception {
        Player player = Player.start(MainActivity.class).tutorialDone();
        MainActivity activity = (MainActivity) player.activity;
        player.tap("Achievements");
        // Tapping Achievements while signed out first starts the sign-in resolution screen, not
        // the achievements screen.
        Intent signIn = started(activity, ClientHelper.RESOLUTION_REQUEST);

        // The player backs out of the sign-in screen: it counts, and the failure dialog shows.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The cancellation is counted in the helper's shared preferences, going from 0 to 1.
        assertEquals(1, activity.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).getInt("KEY_SIGN_IN_CANCELLATIONS", 0));
        assertTrue(Analytics.events.contains("social/achievments/fail/0"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button retries, which starts a second resolution request that is answered
        // below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Signed in: the achievements show, and the state reloaded after the sign-in reaches the
        // activity, which reports the tutorial done.
        shadowOf(activity).receiveResult(started(activity, ClientHelper.RESOLUTION_REQUEST), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Only after a successful sign-in is the achievements screen started, under REQUEST_CODE.
        Intent achievements = started(activity, ClientHelper.REQUEST_CODE);
        assertEquals(Games.Achievements.getAchievementsIntent(null).getAction(), achievements.getAction());
        assertEquals("Player", activity.session.getSignInInfo().userName);
        assertTrue(Analytics.events.contains("player/stats/sessions/1"));
        // The achievement step is missing until the saves finish: awaitSaves drains the save
        // worker and the main looper, and one more frame lets the activity report it.
        assertFalse(Games.Achievements.steps.containsKey("CgkIp7Cw5KIJEAIQCg"));
        Player.awaitSaves(activity.persistence);
        player.step(1);
        assertTrue(Games.Achievements.steps.containsKey("CgkIp7Cw5KIJEAIQCg"));
    }

    @Test
    public void signInOnTheResultScreenStartsTheSignInScreen() {
        // The list scroll offsets are static and carry over between tests, so they are zeroed to
        // start both lists at the top.
        PackListScreen.scrollOffset = 0;
        LevelListScreen.scrollOffset = 0;
        Player player = Player.start(MainActivity.class).tutorialDone();
        MainActivity activity = (MainActivity) player.activity;
        player.tap("Choose puzzle");
        player.tap("Easy");
        player.tap("1");
        player.step(130);
        // Finishing the level directly reaches the result screen without playing it.
        player.screen().state.finish();
        player.step(150);

        player.tap("Sign in");
        shadowOf(activity).receiveResult(started(activity, ClientHelper.RESOLUTION_REQUEST), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.session.getSignInInfo().isSignedIn);
        player.step(1);
        // Once signed in, the result screen hides its sign-in button on the next frame.
        assertFalse(((LevelCompleteScreen) player.top()).signInButton.isVisible());
    }

    @Test
    public void automaticSignInFollowsEarlierSuccess() {
        GameHelper first = newHelper();
        // With no earlier success, signIn starts no screen and leaves no user name.
        first.signIn();
        assertEquals(-1, nextRequest(first));
        assertNull(first.getSignInInfo().userName);

        // An explicit beginSignIn does start the resolution screen.
        first.beginSignIn();
        assertEquals(ClientHelper.RESOLUTION_REQUEST, nextRequest(first));
        // Clearing the flag and connecting stands in for the resolution finishing, so this helper
        // records a successful sign-in before it stops.
        first.helper.expectingResolution = false;
        first.helper.connect();
        first.onStop();

        GameHelper restarted = newHelper();
        assertFalse(restarted.helper.isSignedIn());
        restarted.signIn();
        // A new helper on a new activity signs in on its own after the earlier success, without
        // starting any screen.
        assertTrue(restarted.helper.isSignedIn());
        assertEquals(-1, nextRequest(restarted));
    }
}
