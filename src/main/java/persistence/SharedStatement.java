/*
 * Hands out compiled SQL statements for a Room database. It reuses one cached statement for a
 * single holder at a time and compiles a fresh one for anyone who asks while that statement is
 * held.
 */
package persistence;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
    public final RoomDatabase database;
    public volatile SupportSQLiteStatement statement;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        SupportSQLiteStatement sSqlStatement;
        // The cached statement is handed out only while nobody else holds it
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                statement = createStatement();
            }
            sSqlStatement = statement;
        } else {
            sSqlStatement = createStatement();
        }
        return sSqlStatement;
    }

    public final SupportSQLiteStatement createStatement() {
        String createQuery = createQuery();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.getOpenHelper().getWritableDatabase().compileStatement(createQuery);
    }

    public void release(SupportSQLiteStatement statement) {
        // Only the cached statement clears the flag, and releasing a freshly compiled one leaves
        // the flag unchanged. Until the cached statement is released, every acquire compiles anew.
        if (statement == this.statement) {
            inUse.set(false);
        }
    }
}
