// Stand-in for WorkManager's Room database, for alarm/AlarmScheduler: the system id table and
// the id counters, in memory.
package androidx.work.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.work.impl.model.SystemIdInfoDao;

public class WorkDatabase {
  public final Map<String, Integer> counters = new ConcurrentHashMap<>();
  private final SystemIdInfoDao systemIdInfoDao = new SystemIdInfoDao();

  /** The system id table. */
  public SystemIdInfoDao systemIdInfoDao() {
    return systemIdInfoDao;
  }
}
