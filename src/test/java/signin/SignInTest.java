package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import analytics.Analytics;

import app.shell.RunnableDispatcher;

import games.Games;

import gamehelper.ClientHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private int succeeded;
    private final ClientHelper.Callbacks callbacks = new ClientHelper.Callbacks() {
        @Override
        public void onSignInSucceeded() {
            succeeded++;
        }

        @Override
        public void onSignInFailed() {
        }
    };

    @Before
    public void setUp() {
        Games.player = null;
        Games.sessions = 0;
        Analytics.events.clear();
    }

    private GameHelper newHelper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new GameHelper(activity, callbacks, new RunnableDispatcher());
    }

    private static int nextRequest(GameHelper helper) {
        ShadowActivity.IntentForResult started = shadowOf(helper.activity).getNextStartedActivityForResult();
        return started == null ? -1 : started.requestCode;
    }

    @Test
    public void failedSignInOffersRetryAndSuccessShowsAchievements() {
        GameHelper helper = newHelper();
        helper.showAchievements();
        assertEquals(ClientHelper.RESOLUTION_REQUEST, nextRequest(helper));

        // The sign-in screen reports an error: the activity takes the result and gives up.
        helper.helper.expectingResolution = false;
        helper.helper.giveUp(new ClientHelper.Failure(4, 10002));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Analytics.events.contains("social/achievments/fail/0"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ClientHelper.RESOLUTION_REQUEST, nextRequest(helper));

        // The screen returns OK: the activity connects again and the local player is signed in.
        helper.helper.expectingResolution = false;
        helper.helper.connect();
        assertTrue(helper.helper.isSignedIn());
        assertEquals(ClientHelper.REQUEST_CODE, nextRequest(helper));
        assertEquals(1, succeeded);
        assertTrue(Analytics.events.contains("social/achievments/success/1"));
        assertTrue(Analytics.events.contains("player/stats/sessions/1"));
        assertEquals("Player", helper.getSignInInfo().userName);
    }

    @Test
    public void automaticSignInFollowsEarlierSuccess() {
        GameHelper first = newHelper();
        first.signIn();
        assertEquals(-1, nextRequest(first));
        assertNull(first.getSignInInfo().userName);

        first.beginSignIn();
        assertEquals(ClientHelper.RESOLUTION_REQUEST, nextRequest(first));
        first.helper.expectingResolution = false;
        first.helper.connect();
        first.onStop();

        GameHelper restarted = newHelper();
        assertFalse(restarted.helper.isSignedIn());
        restarted.signIn();
        assertTrue(restarted.helper.isSignedIn());
        assertEquals(-1, nextRequest(restarted));
    }
}
