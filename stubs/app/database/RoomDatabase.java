// Stand-in for Room's database (its open helper and thread checks), for the copy of Room in
// app/database.
package app.database;

import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class RoomDatabase {
  public SupportSQLiteOpenHelper openHelper;

  public void assertNotMainThread() {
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
