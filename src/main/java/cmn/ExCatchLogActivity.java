/*
 * Displays the crash log. A loading view shows until CrashLogLoader replaces it with the log text,
 * and the OK button closes the screen.
 */
package cmn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnonex.wordsnake.R;

public class ExCatchLogActivity extends Activity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ex_catch_log);

    findViewById(R.id.excatch_log_ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    final View loadingView = findViewById(R.id.loading_view);
    final TextView logText = (TextView) findViewById(R.id.excatch_log_text);

    new CrashLogLoader(loadingView, logText).execute(new Void[0]);
  }
}
