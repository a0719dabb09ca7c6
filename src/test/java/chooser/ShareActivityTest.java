/*
 * Tests the custom share chooser, ShareActivity, as started by ShareHelper.share from a bare
 * activity. setUp registers two fake apps that take plain-text ACTION_SEND and writes a pick
 * history of fifteen "com.example.beta" entries to the private file the chooser reads, so beta
 * lists among the top apps. The tests check the grouping of rows, that a pick starts the chosen
 * app and goes into the history, that the attribution link copies the URL, that unusual share
 * intents still open the chooser, and that the native chooser variant reports the chosen app to
 * shareCallbacks and Analytics.
 */
package chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import analytics.Analytics;

import app.share.ShareTarget;

import com.zalnonex.wordsnake.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import share.ShareHelper;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
  private static final String URL = "https://example.invalid/game";
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() throws Exception {
    // shareCallbacks is static, so callbacks added by earlier tests would otherwise still fire.
    ShareActivity.shareCallbacks.clear();
    for (String pkg : new String[] {"com.example.alpha", "com.example.beta"}) {
      ComponentName target = new ComponentName(pkg, pkg + ".Send");
      // The package manager resolves an app as a share target only with both the activity and a
      // matching filter: ACTION_SEND, type text/plain and the DEFAULT category.
      shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
      IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
      filter.addCategory(Intent.CATEGORY_DEFAULT);
      shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);
    }
    /* A history full of earlier picks of beta */
    FileOutputStream out = app.openFileOutput("shareactivity_picker", Context.MODE_PRIVATE);
    // Each array string is one earlier pick; after one more pick the test finds the length still
    // 15 with the new pick at index 0.
    out.write(new JSONArray(Collections.nCopies(15, "com.example.beta")).toString().getBytes());
    out.close();
  }

  private static String packageAt(ListAdapter rows, int position) {
    // Only app rows hold a ShareTarget; the header rows hold TextViews, so this cast is only for
    // app positions.
    return ((ShareTarget) rows.getItem(position)).getPackageName();
  }

  @Test
  public void listsTheAppPickedBeforeFirstAndRecordsANewPick() throws Exception {
    Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    ShareHelper.share(game, "Solved in 1:05", URL);
    // share() starts the chooser from the game activity, and that same started intent is used to
    // build ShareActivity as the system would launch it.
    ShareActivity chooser = Robolectric.buildActivity(ShareActivity.class,
        shadowOf(game).getNextStartedActivity()).setup().get();

    ListView list = chooser.findViewById(R.id.optionList);
    ListAdapter rows = list.getAdapter();
    // Four rows: the top-apps header, beta from the history, the other-apps header, then alpha;
    // header row 0 cannot be clicked.
    assertEquals(4, rows.getCount());
    assertEquals(app.getString(R.string.top_apps), ((TextView) rows.getItem(0)).getText());
    assertEquals("com.example.beta", packageAt(rows, 1));
    assertEquals(app.getString(R.string.other_apps), ((TextView) rows.getItem(2)).getText());
    assertEquals("com.example.alpha", packageAt(rows, 3));
    assertFalse(rows.isEnabled(0));

    // Position 3 is alpha, the app not picked before.
    list.performItemClick(null, 3, 3);
    Intent started = shadowOf(chooser).getNextStartedActivity();
    assertEquals("com.example.alpha", started.getComponent().getPackageName());
    // The started intent targets alpha and carries the shared text as EXTRA_TEXT.
    assertEquals("Solved in 1:05", started.getStringExtra(Intent.EXTRA_TEXT));
    FileInputStream in = app.openFileInput("shareactivity_picker");
    JSONArray history = new JSONArray(new String(in.readAllBytes()));
    in.close();
    assertEquals(15, history.length());
    assertEquals("com.example.alpha", history.getString(0));

    /* The app returns: the chooser closes after the interstitial step */
    shadowOf(chooser).receiveResult(started, Activity.RESULT_OK, null);
    assertTrue(chooser.isFinishing());
  }

  @Test
  public void opensForAShareWithoutTypeOrExtrasOrWithSeveralImages() {
    ArrayList<Uri> images = new ArrayList<>(Collections.singletonList(Uri.parse("content://example/1.png")));
    // Three intents, each wrapped by createChooser: a send with no type or extras, one with only
    // an image type, and a multiple send with a list of streams; none may make the chooser finish
    // at once.
    for (Intent share : new Intent[] {new Intent(Intent.ACTION_SEND),
        new Intent(Intent.ACTION_SEND).setType("image/png"),
        new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png").putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)}) {
      ShareActivity chooser = Robolectric.buildActivity(ShareActivity.class,
          Intent.createChooser(share, "Share")).setup().get();
      assertFalse(chooser.isFinishing());
    }
  }

  @Test
  public void attributionCopiesTheLink() {
    Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    ShareHelper.share(game, "Solved", URL);
    ShareActivity chooser = Robolectric.buildActivity(ShareActivity.class,
        shadowOf(game).getNextStartedActivity()).setup().get();

    TextView attribution = chooser.findViewById(R.id.attribution);
    Spanned text = (Spanned) attribution.getText();
    // The first ClickableSpan in the attribution text is clicked as a tap would, which must put
    // the URL on the clipboard.
    text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(attribution);
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void nativeChooserReportsTheChosenApp() throws Exception {
    // With share_experiment set to "native", share() starts the system ACTION_CHOOSER instead of
    // ShareActivity.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString("share_experiment", "native").commit();
    boolean[] shared = {false};
    ShareActivity.shareCallbacks.add(() -> shared[0] = true);
    Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    ShareHelper.share(game, "Solved", URL);
    Intent chooser = shadowOf(game).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

    // The chooser's result IntentSender is fired with a chosen component as the system does after
    // a pick; idling the main looper delivers it.
    IntentSender chosen = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
    chosen.sendIntent(app, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
        new ComponentName("com.example.alpha", "com.example.alpha.Send")), null, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shared[0]);
    // The analytics event names the experiment, the native click and the chosen package.
    assertTrue(Analytics.events.contains("share_experiment/share_click_native/com.example.alpha/1"));
  }
}
