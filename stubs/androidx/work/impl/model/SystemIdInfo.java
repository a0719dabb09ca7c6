// Stand-in for WorkManager's system id row, for alarm/AlarmScheduler.
package androidx.work.impl.model;

public final class SystemIdInfo {
  public final String workSpecId;
  public final int systemId;

  public SystemIdInfo(String workSpecId, int systemId) {
    this.workSpecId = workSpecId;
    this.systemId = systemId;
  }
}
