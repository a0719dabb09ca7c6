// Stand-in for androidx.sqlite's database, for the copy of Room in app/database.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
}
