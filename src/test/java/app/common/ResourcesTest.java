/*
 * Checks that the app's package name, target SDK level (34) and string resources are linked into
 * the test application, and that UiUtils does not treat the default test device as a large screen.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.zalnonex.wordsnake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void appResourcesAreLinked() {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals("com.zalnonex.wordsnake", app.getPackageName());
    assertEquals(34, app.getApplicationInfo().targetSdkVersion);
    assertEquals("Please update the app to open this.", app.getString(R.string.please_update));
    assertFalse(UiUtils.isLargeScreen(app));
  }
}
