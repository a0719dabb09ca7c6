// Stand-in for androidx.sqlite's database over the platform SQLiteDatabase, for the copy of Room
// in app/database.
package framework;

import android.database.sqlite.SQLiteDatabase;

import sqlite.SqliteDatabase;

public final class FrameworkDatabase implements SqliteDatabase {
  public final SQLiteDatabase delegate;

  public FrameworkDatabase(SQLiteDatabase delegate) {
    this.delegate = delegate;
  }
}
