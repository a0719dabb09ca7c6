/*
 * Looks for crash trace files in the app's files directory and acts on them according to the
 * choice saved in the default preferences. Choice 0 opens ExCatchActivity on the main thread.
 * Choice 1 sends reports in the background. Choice 2 shows the Analytics dialog.
 */
package app.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

public final class CrashCheckTask implements Runnable {

    @Override
    public final void run() {
        boolean traceExists;
        // Listing happens under the CrashLock class monitor, so it is serialized with other code
        // that locks on that class.
        synchronized (cmn.CrashLock.class) {
            File[] traces = AppContext.get().getFilesDir().listFiles(new TraceFileFilter());
            // listFiles returns null when the directory cannot be read, which counts as no traces.
            traceExists = traces != null && traces.length > 0;
        }

        if (traceExists) {
            SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(AppContext.get());

            // The saved choice decides how pending crash traces are handled
            int choice = prefs.getInt("excatch_saved_choice", 0);
            switch (app.util.IntEnums.ordinal(app.util.IntEnums.values(3)[choice])) {
            case 0:
                UiUtils.postToMain(new ExCatchLauncher());
                break;

            case 1:
                // The flag lets only one report send run at a time; ReportRunnable clears it when
                // it finishes.
                if (cmn.Analytics.sending.compareAndSet(false, true)) {
                    SharedPreferences prefs2 =
                            PreferenceManager.getDefaultSharedPreferences(AppContext.get());
                    // remembered is true when the saved choice's entry in the IntEnums table
                    // equals 2.
                    boolean remembered =
                            app.util.IntEnums.values(3)[prefs2.getInt("excatch_saved_choice", 0)] == 2;
                    BackgroundTask.execute(new ReportRunnable(remembered));
                }
                break;

            case 2:
                cmn.Analytics.showDialog();
                break;
}
        }
    }
}
