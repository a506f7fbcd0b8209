package persistence;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shares one compiled statement per query among callers. A caller that finds it busy gets its own
 * freshly compiled copy instead.
 */
public abstract class SharedStatement {
    public final Database database;
    public volatile sqlite.SqlStatement statement;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public SharedStatement(Database database) {
        this.database = database;
    }

    public abstract String createQuery();

    public sqlite.SqlStatement acquire() {
        database.assertNotMainThread();
        sqlite.SqlStatement sSqlStatement;
        // The cached statement is handed out only while nobody else holds it
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                statement = createStatement();
            }
            sSqlStatement = statement;
        } else {
            // The cached statement is busy, so a separate copy is compiled instead of waiting for
            // it.
            sSqlStatement = createStatement();
        }
        return sSqlStatement;
    }

    public final sqlite.SqlStatement createStatement() {
        String createQuery = createQuery();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.openHelper.getWritableDatabase().compileStatement(createQuery);
    }

    public void release(sqlite.SqlStatement statement) {
        // Only the cached instance clears the flag. Separately compiled copies are ignored here.
        if (statement == this.statement) {
            inUse.set(false);
        }
    }
}
