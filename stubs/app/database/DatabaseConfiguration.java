// Stand-in for Room's database configuration, for the copy of Room in app/database.
package app.database;

public final class DatabaseConfiguration {
}
