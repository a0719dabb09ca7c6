// Stand-in for WorkManager's system id table, for alarm/AlarmScheduler: rows kept in memory by
// work spec id.
package androidx.work.impl.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SystemIdInfoDao {
  private final Map<String, SystemIdInfo> rows = new ConcurrentHashMap<>();

  public SystemIdInfo getSystemIdInfo(String workSpecId) {
    return rows.get(workSpecId);
  }

  public void insertSystemIdInfo(SystemIdInfo info) {
    rows.put(info.workSpecId, info);
  }
}
