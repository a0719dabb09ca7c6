// Stand-in for WorkManager's id generator, for alarm/AlarmScheduler: one counter per key, kept in
// the database.
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

public final class IdGenerator {
  private final WorkDatabase database;

  public IdGenerator(WorkDatabase database) {
    this.database = database;
  }

  /** The key's next id; callers serialize the calls. */
  public int nextId(String key) {
    int id = database.counters.getOrDefault(key, 0);
    database.counters.put(key, id + 1);
    return id;
  }
}
