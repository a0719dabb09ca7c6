// Stand-in for androidx.sqlite's open helper, for the copy of Room in app/database.
package androidx.sqlite.db;

public interface SupportSQLiteOpenHelper {
  SupportSQLiteDatabase getWritableDatabase();

  void close();

  String getDatabaseName();

  void setWriteAheadLoggingEnabled(boolean enabled);
}
