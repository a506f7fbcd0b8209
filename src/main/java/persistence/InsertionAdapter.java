package persistence;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts one entity through the shared INSERT statement that createQuery gives.
 */
public abstract class InsertionAdapter<T> extends SharedStatement {

    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds the entity's values to the statement's placeholders.
     */
    public abstract void bind(SupportSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
