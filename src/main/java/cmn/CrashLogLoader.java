/*
 * Reads the stored crash entries, turns each byte back into a character and joins the entries with
 * newlines. onPostExecute then hides the loading view and shows the text.
 */
package cmn;

import android.view.View;
import android.widget.TextView;

import app.common.BackgroundTask;

import java.io.IOException;

public final class CrashLogLoader extends BackgroundTask {

  public final View loadingView;
  public final TextView logText;

  public CrashLogLoader(View loadingView, TextView logText) {
    this.loadingView = loadingView;
    this.logText = logText;
  }

  @Override
  public final Object doInBackground(Object[] params) {
    try {
      StringBuilder crashLog = new StringBuilder();

      for (CrashLock.Entry entry : CrashLock.readEntries()) {
        // The newline goes only between entries, never before the first one.
        if (crashLog.length() > 0) {
          crashLog.append('\n');
        }
        /* Stored bytes are inverted */
        for (byte b : entry.data) {
          // Masking with 0xFF brings the signed byte into 0 to 255 before the flip, so each byte
          // yields one character in that range.
          crashLog.append((char) ((b & 0xFF) ^ 0xFF));
        }
      }

      return crashLog.toString();
    } catch (IOException e) {
      // A failed read still returns a String, so the cast in onPostExecute holds.
      return "Couldn't read crash report.";
    }
  }

  @Override
  public final void onPostExecute(Object result) {
    String crashLogStr = (String) result;
    loadingView.setVisibility(View.GONE);
    logText.setText(crashLogStr);
    logText.setVisibility(View.VISIBLE);
  }

}
