/*
 * Implements the SupportSQLiteOpenHelper contract around a delegate configuration, with a one-time
 * initialization flag checked under the instance lock. copyFromFile always throws
 * IllegalStateException.
 */
package app.database;

import java.io.File;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseOpenHelper implements SupportSQLiteOpenHelper {
    public DatabaseConfiguration delegate;
    public boolean initialized;

    public final void copyFromFile(File input) {
        throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
    }

    public final void initialize() {
        throw null;
    }

    @Override
    public final synchronized SupportSQLiteDatabase getWritableDatabase() {
        if (!initialized) {
            initialize();
            // The flag is set only after initialize returns, so a throw leaves it false and the
            // next call tries again.
            initialized = true;
        }
        throw null;
    }

    @Override
    public final synchronized void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }
}
