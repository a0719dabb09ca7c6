// Stand-in for the app set ID client chooser of Google Play services (compile only).
package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.Task;

public class zzr {
    public static Object zza(zzr chooser, Task task) {
        return task;
    }
}
