/*
 * Shows a crash dialog that closes only through its two buttons. Cancel stores choice 2 when
 * remember is checked; send stores 1 and starts a ReportRunnable in the background. A link inside
 * the message opens ExCatchLogActivity with the crash log.
 */
package cmn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.util.IntEnums;

import app.common.AppContext;
import app.common.BackgroundTask;
import app.common.ReportRunnable;

import com.zalnonex.wordsnake.R;

public class ExCatchActivity extends Activity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Together with the empty onBackPressed, this means neither a touch outside the dialog nor the
    // back key can dismiss it.
    setFinishOnTouchOutside(false);
    setContentView(R.layout.activity_ex_catch);

    TextView message = (TextView) findViewById(R.id.excatch_dialog_message);
    String str = getString(R.string.excatch_dialog_message);

    ClickableSpan linkSpan = new ClickableSpan() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(ExCatchActivity.this, ExCatchLogActivity.class));
      }
    };
    /* The link text is marked with underscores in the message */
    int start = str.indexOf('_');
    int end = str.lastIndexOf('_');
    str = str.replace("_", "");
    SpannableStringBuilder strBuilder = new SpannableStringBuilder(str);
    // After the underscores are removed, the link runs from start up to end - 1. For "See _log_
    // now", start is 4 and end is 8, giving span 4 to 7, which covers "log". The message must
    // contain two underscores, or the indexes are invalid.
    strBuilder.setSpan(linkSpan, start, end - 1, 0);
    message.setText(strBuilder);
    message.setMovementMethod(LinkMovementMethod.getInstance());

    final CheckBox rememberBox = (CheckBox) findViewById(R.id.excatch_remember_box);

    findViewById(R.id.excatch_cancel_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (rememberBox.isChecked()) {
          PreferenceManager.getDefaultSharedPreferences(AppContext.get()).edit()
              .putInt("excatch_saved_choice", 2).apply();
        }
        Analytics.markDismissed();
        finish();
      }
    });

    findViewById(R.id.excatch_send_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (rememberBox.isChecked()) {
          PreferenceManager.getDefaultSharedPreferences(AppContext.get()).edit()
              .putInt("excatch_saved_choice", 1).apply();
        }
        // Only the press that flips the flag from false starts a report; while the flag stays
        // true, further sends just close the dialog.
        if (Analytics.sending.compareAndSet(false, true)) {
          boolean remembered = IntEnums.values(3)[PreferenceManager.getDefaultSharedPreferences(
              AppContext.get()).getInt("excatch_saved_choice", 0)] == 2;
          BackgroundTask.execute(new ReportRunnable(remembered));
        }
        finish();
      }
    });
  }

  @Override
  public final void onBackPressed() {
  }
}
