// Stand-in for WorkManager's Room database, for alarm/AlarmScheduler: the system id table and
// the id counters, in memory.
package androidx.work.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import workmodel.SystemIdInfoDao;

public class WorkDatabase {
  public final Map<String, Integer> counters = new ConcurrentHashMap<>();
  private final SystemIdInfoDao systemIdInfoDao = new SystemIdInfoDao();

  /** The system id table. */
  public SystemIdInfoDao k() {
    return systemIdInfoDao;
  }
}
