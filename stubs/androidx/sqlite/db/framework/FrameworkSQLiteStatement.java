// Stand-in for androidx.sqlite's statement over the platform SQLiteStatement, for the copy of
// Room in app/database.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

public final class FrameworkSQLiteStatement {
  public FrameworkSQLiteStatement(SQLiteStatement delegate) {
  }
}
