// Stand-in for androidx.sqlite's statement over the platform SQLiteStatement, for the copy of
// Room in app/database.
package framework;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatement {
  public SqliteStatement(SQLiteStatement delegate) {
  }
}
