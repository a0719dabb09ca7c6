// Stand-in for androidx.sqlite's database over the platform SQLiteDatabase, for the copy of Room
// in app/database.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
  public final SQLiteDatabase delegate;

  public FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
    this.delegate = delegate;
  }
}
