// Stand-in for WorkManager's instance, for alarm/AlarmScheduler: it holds the database.
package androidx.work.impl;

import androidx.work.impl.WorkDatabase;

public class WorkManagerImpl {
  public final WorkDatabase workDatabase = new WorkDatabase();
}
