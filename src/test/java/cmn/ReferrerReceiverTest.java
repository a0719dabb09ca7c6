/*
 * Sends two install-referrer broadcasts to the app's own package and checks that
 * ReferrerReceiver.retrieve() returns the first referrer, with the second ignored.
 */
package cmn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferrerReceiverTest {
  @Test
  public void theFirstInstallReferrerIsKept() {
    Application app = RuntimeEnvironment.getApplication();
    for (String referrer : new String[] {"utm_source=first", "utm_source=second"}) {
      app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
          .setPackage(app.getPackageName()).putExtra("referrer", referrer));
      // Idling delivers each broadcast before the next is sent, so the receiver sees them in
      // order.
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("utm_source=first", ReferrerReceiver.retrieve());
  }
}
