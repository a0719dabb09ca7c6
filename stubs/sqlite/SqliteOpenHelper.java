// Stand-in for androidx.sqlite's open helper, for the copy of Room in app/database.
package sqlite;

public interface SqliteOpenHelper {
  SqliteDatabase getWritableDatabase();

  void close();

  String getDatabaseName();

  void setWriteAheadLoggingEnabled(boolean enabled);
}
