package persistence;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes one entity through the shared DELETE statement that createQuery gives.
 */
public abstract class DeletionAdapter<T> extends SharedStatement {

    public DeletionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds the entity's key to the statement's placeholders.
     */
    public abstract void bind(SupportSQLiteStatement statement, T entity);

    /**
     * Returns the number of rows deleted.
     */
    public final int delete(T entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }
}
