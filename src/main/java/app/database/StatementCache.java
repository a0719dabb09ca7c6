/*
 * Hands out compiled SQLite statements for the query a subclass supplies, reusing one cached
 * statement when no other caller is holding it. acquire compiles lazily on the database's writable
 * connection, and release frees the cached one for reuse, so each acquire should be paired with a
 * release.
 */
package app.database;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class StatementCache {
    public final RoomDatabase helper;
    public volatile FrameworkSQLiteStatement statement;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public StatementCache(RoomDatabase helper) {
        this.helper = helper;
    }

    public abstract String createQuery();

    public final FrameworkSQLiteStatement acquire() {
        helper.assertNotMainThread();
        FrameworkSQLiteStatement statement;
        // The cached statement is shared only while no other caller holds it
        if (inUse.compareAndSet(false, true)) {
            // Compiled once on first use and kept for every later uncontended acquire.
            if (this.statement == null) {
                String query = createQuery();
                helper.assertNotMainThread();
                helper.checkState();
                FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) helper.openHelper.getWritableDatabase();
                this.statement = new FrameworkSQLiteStatement(database.delegate.compileStatement(query));
            }
            statement = this.statement;
        } else {
            // A caller that finds the cache taken gets a freshly compiled statement that is never
            // cached.
            String query = createQuery();
            helper.assertNotMainThread();
            helper.checkState();
            FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) helper.openHelper.getWritableDatabase();
            statement = new FrameworkSQLiteStatement(database.delegate.compileStatement(query));
        }
        return statement;
    }

    public final void release(FrameworkSQLiteStatement statement) {
        // Only the cached statement clears the flag; a statement compiled under contention is
        // simply dropped.
        if (statement == this.statement) {
            inUse.set(false);
        }
    }
}
