// Stand-in for Room's database holder, for the copy of Room in app/database.
package app.database;

import android.os.Looper;

import sqlite.SqliteOpenHelper;

public abstract class DatabaseHolder {
  public SqliteOpenHelper openHelper;

  public void checkNotMainThread() {
    if (Looper.getMainLooper() == Looper.myLooper()) {
      throw new IllegalStateException("Cannot access database on the main thread");
    }
  }

  public void checkState() {
    if (openHelper == null) {
      throw new IllegalStateException("Database is not open");
    }
  }
}
