// Stand-in for WorkManager's alarm commands, for alarm/AlarmScheduler: the intent an alarm sends
// when a work spec's delay is over.
package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

public final class CommandHandler {
  private CommandHandler() {
  }

  public static Intent createDelayMetIntent(Context context, String workSpecId) {
    return new Intent("ACTION_DELAY_MET").setPackage(context.getPackageName())
        .putExtra("KEY_WORKSPEC_ID", workSpecId);
  }
}
