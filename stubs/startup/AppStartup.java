// Stand-in for the start-up library run once per process on the app scope: it records when the
// process started (startup.ProcessStart.startTime, which the banner reads).
package startup;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class AppStartup {
    public AppStartup(CoroutineScope scope, StartupConfig config, Context context) {
        ProcessStart.startTime = System.currentTimeMillis();
    }
}
