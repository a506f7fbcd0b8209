/*
 * Persists Sourdough records in the sourdough table through Room. The constructor prepares an
 * insertion adapter and a deletion adapter, whose SQL and bind steps define the column order.
 * insert and delete run these adapters inside a transaction that commits only when the adapter
 * returns normally. getById and getAll run pooled queries and rebuild each row with the
 * two-argument Sourdough constructor, followed by field assignments for the remaining fourteen
 * columns. Alongside the inputs, each row stores recipe, levain and final quantities, which are
 * stored and read back here, not computed.
 */
package app.recipe.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import persistence.DeletionAdapter;
import persistence.InsertionAdapter;

public final class SourdoughDaoImpl implements SourdoughDao {
    public final RoomDatabase database;
    /**
     * Built once in the constructor and shared by every insert and delete call.
     */
    public final InsertionAdapter<Sourdough> insertionAdapter;
    public final DeletionAdapter<Sourdough> deletionAdapter;

    public SourdoughDaoImpl(RoomDatabase database) {
        this.database = database;
        // createQuery lists the columns and bind fills the matching placeholders by 1-based
        // position, so the two must change together.
        this.insertionAdapter = new InsertionAdapter<Sourdough>(database) {
            @Override
            public String createQuery() {
                // There are sixteen columns and sixteen placeholders. nullif makes an id of 0
                // NULL, so a new sourdough is not stored under key 0. OR ABORT fails the statement
                // on a conflict, such as a repeated id, instead of replacing the row.
                return "INSERT OR ABORT INTO `sourdough` (`id`,`name`,`doughWeight`,`hydrationPct`,`saltPct`,`levainPct`,`levainHydrationPct`,`recipeFlourQty`,`recipeWaterQty`,`recipeSaltQty`,`levainFlourQty`,`levainWaterQty`,`finalFlourQty`,`finalWaterQty`,`finalSaltQty`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Sourdough sourdough) {
                statement.bindLong(1, sourdough.id);
                String name = sourdough.name;
                // A null name becomes SQL NULL, so bindString never receives null; the date at
                // position 16 follows the same rule.
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                // doughWeight is bound as an integer and read back with getInt. All later numbers
                // are doubles: positions 4 to 7 are the percent inputs, 8 to 10 the recipe
                // quantities, 11 and 12 the levain quantities, and 13 to 15 the final quantities.
                statement.bindLong(3, sourdough.doughWeight);
                statement.bindDouble(4, sourdough.hydrationPct);
                statement.bindDouble(5, sourdough.saltPct);
                statement.bindDouble(6, sourdough.levainPct);
                statement.bindDouble(7, sourdough.levainHydrationPct);
                statement.bindDouble(8, sourdough.recipeFlourQty);
                statement.bindDouble(9, sourdough.recipeWaterQty);
                statement.bindDouble(10, sourdough.recipeSaltQty);
                statement.bindDouble(11, sourdough.levainFlourQty);
                statement.bindDouble(12, sourdough.levainWaterQty);
                statement.bindDouble(13, sourdough.finalFlourQty);
                statement.bindDouble(14, sourdough.finalWaterQty);
                statement.bindDouble(15, sourdough.finalSaltQty);
                String date = sourdough.date;
                if (date == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, date);
                }
            }
        };
        this.deletionAdapter = new DeletionAdapter<Sourdough>(database) {
            @Override
            public String createQuery() {
                // The delete matches on id alone, so other fields are ignored and an unknown id
                // removes nothing.
                return "DELETE FROM `sourdough` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Sourdough sourdough) {
                statement.bindLong(1, sourdough.id);
            }
        };
    }

    @Override
    public void delete(Sourdough sourdough) {
        // Room's thread and transaction asserts run before beginTransaction, so a forbidden call
        // fails before any write starts.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // The commit happens only if the success mark is set; an exception from the adapter skips
        // the mark, and endTransaction rolls back.
        this.database.beginTransaction();
        try {
            this.deletionAdapter.delete(sourdough);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Sourdough getById(int id) {
        // There is one bound argument, which is why acquire is given a count of 1.
        String sql = "Select * from sourdough WHERE id=?";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
        acquire.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        // The cursor is not copied and has no cancellation signal, and it is closed in finally.
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are looked up by name before reading, so a change in the column
            // order of SELECT * does not shift values.
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int doughWeightIndex = CursorUtil.getColumnIndex(cursor, "doughWeight");
            int hydrationPctIndex = CursorUtil.getColumnIndex(cursor, "hydrationPct");
            int saltPctIndex = CursorUtil.getColumnIndex(cursor, "saltPct");
            int levainPctIndex = CursorUtil.getColumnIndex(cursor, "levainPct");
            int levainHydrationPctIndex = CursorUtil.getColumnIndex(cursor, "levainHydrationPct");
            int recipeFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeFlourQty");
            int recipeWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeWaterQty");
            int recipeSaltQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeSaltQty");
            int levainFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "levainFlourQty");
            int levainWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "levainWaterQty");
            int finalFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "finalFlourQty");
            int finalWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "finalWaterQty");
            int finalSaltQtyIndex = CursorUtil.getColumnIndex(cursor, "finalSaltQty");
            int dateIndex = CursorUtil.getColumnIndex(cursor, "date");
            Sourdough result = null;
            // No row leaves result null, so an unknown id returns null, and only the first row is
            // mapped.
            if (cursor.moveToFirst()) {
                int i = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // The constructor sets only id and name, and the fields below are assigned one by
                // one, so a new column needs its own line here and in getAll.
                Sourdough sourdough = new Sourdough(i, name);
                sourdough.doughWeight = cursor.getInt(doughWeightIndex);
                sourdough.hydrationPct = cursor.getDouble(hydrationPctIndex);
                sourdough.saltPct = cursor.getDouble(saltPctIndex);
                sourdough.levainPct = cursor.getDouble(levainPctIndex);
                sourdough.levainHydrationPct = cursor.getDouble(levainHydrationPctIndex);
                sourdough.recipeFlourQty = cursor.getDouble(recipeFlourQtyIndex);
                sourdough.recipeWaterQty = cursor.getDouble(recipeWaterQtyIndex);
                sourdough.recipeSaltQty = cursor.getDouble(recipeSaltQtyIndex);
                sourdough.levainFlourQty = cursor.getDouble(levainFlourQtyIndex);
                sourdough.levainWaterQty = cursor.getDouble(levainWaterQtyIndex);
                sourdough.finalFlourQty = cursor.getDouble(finalFlourQtyIndex);
                sourdough.finalWaterQty = cursor.getDouble(finalWaterQtyIndex);
                sourdough.finalSaltQty = cursor.getDouble(finalSaltQtyIndex);
                // A NULL date stays null rather than becoming a string.
                if (cursor.isNull(dateIndex)) {
                    sourdough.date = null;
                } else {
                    sourdough.date = cursor.getString(dateIndex);
                }
                result = sourdough;
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query run even when mapping fails; the released
            // query goes back to Room's pool and must not be reused.
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public List<Sourdough> getAll() {
        // Highest id first, so ids 2, 5 and 3 come back as 5, 3, 2.
        String sql = "Select * from sourdough ORDER BY id desc";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int doughWeightIndex = CursorUtil.getColumnIndex(cursor, "doughWeight");
            int hydrationPctIndex = CursorUtil.getColumnIndex(cursor, "hydrationPct");
            int saltPctIndex = CursorUtil.getColumnIndex(cursor, "saltPct");
            int levainPctIndex = CursorUtil.getColumnIndex(cursor, "levainPct");
            int levainHydrationPctIndex = CursorUtil.getColumnIndex(cursor, "levainHydrationPct");
            int recipeFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeFlourQty");
            int recipeWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeWaterQty");
            int recipeSaltQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeSaltQty");
            int levainFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "levainFlourQty");
            int levainWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "levainWaterQty");
            int finalFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "finalFlourQty");
            int finalWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "finalWaterQty");
            int finalSaltQtyIndex = CursorUtil.getColumnIndex(cursor, "finalSaltQty");
            int dateIndex = CursorUtil.getColumnIndex(cursor, "date");
            // Sized from the row count; an empty table yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // moveToNext begins before the first row, so every row is mapped once and the
            // descending order is kept.
            while (cursor.moveToNext()) {
                int i = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                Sourdough sourdough = new Sourdough(i, name);
                sourdough.doughWeight = cursor.getInt(doughWeightIndex);
                sourdough.hydrationPct = cursor.getDouble(hydrationPctIndex);
                sourdough.saltPct = cursor.getDouble(saltPctIndex);
                sourdough.levainPct = cursor.getDouble(levainPctIndex);
                sourdough.levainHydrationPct = cursor.getDouble(levainHydrationPctIndex);
                sourdough.recipeFlourQty = cursor.getDouble(recipeFlourQtyIndex);
                sourdough.recipeWaterQty = cursor.getDouble(recipeWaterQtyIndex);
                sourdough.recipeSaltQty = cursor.getDouble(recipeSaltQtyIndex);
                sourdough.levainFlourQty = cursor.getDouble(levainFlourQtyIndex);
                sourdough.levainWaterQty = cursor.getDouble(levainWaterQtyIndex);
                sourdough.finalFlourQty = cursor.getDouble(finalFlourQtyIndex);
                sourdough.finalWaterQty = cursor.getDouble(finalWaterQtyIndex);
                sourdough.finalSaltQty = cursor.getDouble(finalSaltQtyIndex);
                if (cursor.isNull(dateIndex)) {
                    sourdough.date = null;
                } else {
                    sourdough.date = cursor.getString(dateIndex);
                }
                arrayList.add(sourdough);
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public void insert(Sourdough sourdough) {
        // Uses the same guarded transaction as delete: an OR ABORT conflict throws, the success
        // mark is skipped, and the insert is rolled back.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(sourdough);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
