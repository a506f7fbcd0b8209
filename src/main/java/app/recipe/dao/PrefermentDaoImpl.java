/*
 * Persists Preferment records in the preferment table through Room, using an insertion adapter and
 * a deletion adapter built in the constructor. insert and delete run inside a transaction, and the
 * two reads run pooled queries. Unlike the bakerspct reads, each row is rebuilt by calling the
 * two-argument Preferment constructor with id and name, then assigning the twenty remaining
 * columns field by field. A row holds dough weight, the percent and hydration inputs, and three
 * groups of quantities named recipe, preferment and final; this code only stores and returns them
 * and computes none of them. Reads close the cursor and release the query in finally.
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

public final class PrefermentDaoImpl implements PrefermentDao {
    public final RoomDatabase database;
    /**
     * Created once in the constructor, these adapters are reused by insert and delete on every
     * call.
     */
    public final InsertionAdapter<Preferment> insertionAdapter;
    public final DeletionAdapter<Preferment> deletionAdapter;

    public PrefermentDaoImpl(RoomDatabase database) {
        this.database = database;
        // createQuery and bind must agree: each column named in the INSERT has a placeholder, and
        // bind fills them by 1-based position.
        this.insertionAdapter = new InsertionAdapter<Preferment>(database) {
            @Override
            public String createQuery() {
                // There are twenty-two columns and twenty-two placeholders. nullif turns an id of
                // 0 into NULL, so a new preferment does not store the key 0. OR ABORT turns a
                // conflict, such as a repeated id, into an error rather than an overwrite.
                return "INSERT OR ABORT INTO `preferment` (`id`,`name`,`doughWeight`,`hydrationPct`,`saltPct`,`yeastPct`,`prefermentPct`,`prefermentHydration`,`prefermentYeastPct`,`recipeFlourQty`,`recipeWaterQty`,`recipeSaltQty`,`recipeYeastQty`,`prefermentFlourQty`,`prefermentWaterQty`,`prefermentSaltQty`,`prefermentYeastQty`,`finalFlourQty`,`finalWaterQty`,`finalSaltQty`,`finalYeastQty`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Preferment preferment) {
                // Position 1 is the id column, and the int id is widened to long for binding.
                statement.bindLong(1, preferment.id);
                String name = preferment.name;
                // A null name becomes SQL NULL, so bindString only receives a value; the date at
                // position 22 is handled the same way.
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                // doughWeight goes in as an integer and comes back through getInt, while every
                // other number from position 4 to 21 is a double.
                statement.bindLong(3, preferment.doughWeight);
                // Positions 4 to 9 hold the percent and hydration inputs, 10 to 13 the recipe
                // quantities, 14 to 17 the preferment quantities and 18 to 21 the final
                // quantities. Shifting any field here misplaces every later value.
                statement.bindDouble(4, preferment.hydrationPct);
                statement.bindDouble(5, preferment.saltPct);
                statement.bindDouble(6, preferment.yeastPct);
                statement.bindDouble(7, preferment.prefermentPct);
                statement.bindDouble(8, preferment.prefermentHydration);
                statement.bindDouble(9, preferment.prefermentYeastPct);
                statement.bindDouble(10, preferment.recipeFlourQty);
                statement.bindDouble(11, preferment.recipeWaterQty);
                statement.bindDouble(12, preferment.recipeSaltQty);
                statement.bindDouble(13, preferment.recipeYeastQty);
                statement.bindDouble(14, preferment.prefermentFlourQty);
                statement.bindDouble(15, preferment.prefermentWaterQty);
                statement.bindDouble(16, preferment.prefermentSaltQty);
                statement.bindDouble(17, preferment.prefermentYeastQty);
                statement.bindDouble(18, preferment.finalFlourQty);
                statement.bindDouble(19, preferment.finalWaterQty);
                statement.bindDouble(20, preferment.finalSaltQty);
                statement.bindDouble(21, preferment.finalYeastQty);
                String date = preferment.date;
                if (date == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, date);
                }
            }
        };
        this.deletionAdapter = new DeletionAdapter<Preferment>(database) {
            @Override
            public String createQuery() {
                // Only the id selects the row, so a preferment whose id has no row deletes
                // nothing.
                return "DELETE FROM `preferment` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Preferment preferment) {
                statement.bindLong(1, preferment.id);
            }
        };
    }

    @Override
    public void delete(Preferment preferment) {
        // The asserts run before beginTransaction, so a call from a thread Room forbids fails
        // without opening a transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // The success mark is set only after the adapter returns. If the adapter throws,
        // endTransaction in finally rolls back instead of committing.
        this.database.beginTransaction();
        try {
            this.deletionAdapter.delete(preferment);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Preferment getById(int id) {
        // One placeholder, matching the argument count of 1 given to acquire on the next line.
        String sql = "Select * from preferment WHERE id=?";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
        acquire.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        // No cursor copy and no cancellation signal; the cursor stays open until the finally
        // block.
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            // Positions are resolved by column name once, before any row is read, so the column
            // order of SELECT * does not matter.
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int doughWeightIndex = CursorUtil.getColumnIndex(cursor, "doughWeight");
            int hydrationPctIndex = CursorUtil.getColumnIndex(cursor, "hydrationPct");
            int saltPctIndex = CursorUtil.getColumnIndex(cursor, "saltPct");
            int yeastPctIndex = CursorUtil.getColumnIndex(cursor, "yeastPct");
            int prefermentPctIndex = CursorUtil.getColumnIndex(cursor, "prefermentPct");
            int prefermentHydrationIndex = CursorUtil.getColumnIndex(cursor, "prefermentHydration");
            int prefermentYeastPctIndex = CursorUtil.getColumnIndex(cursor, "prefermentYeastPct");
            int recipeFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeFlourQty");
            int recipeWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeWaterQty");
            int recipeSaltQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeSaltQty");
            int recipeYeastQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeYeastQty");
            int prefermentFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "prefermentFlourQty");
            int prefermentWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "prefermentWaterQty");
            int prefermentSaltQtyIndex = CursorUtil.getColumnIndex(cursor, "prefermentSaltQty");
            int prefermentYeastQtyIndex = CursorUtil.getColumnIndex(cursor, "prefermentYeastQty");
            int finalFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "finalFlourQty");
            int finalWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "finalWaterQty");
            int finalSaltQtyIndex = CursorUtil.getColumnIndex(cursor, "finalSaltQty");
            int finalYeastQtyIndex = CursorUtil.getColumnIndex(cursor, "finalYeastQty");
            int dateIndex = CursorUtil.getColumnIndex(cursor, "date");
            Preferment result = null;
            // An empty result leaves result null, so a missing id returns null, and only the first
            // row is read.
            if (cursor.moveToFirst()) {
                int i = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // Only id and name go through the constructor, and every other field is assigned
                // afterwards. A field added to Preferment but not assigned here keeps whatever the
                // constructor set.
                Preferment preferment = new Preferment(i, name);
                preferment.doughWeight = cursor.getInt(doughWeightIndex);
                preferment.hydrationPct = cursor.getDouble(hydrationPctIndex);
                preferment.saltPct = cursor.getDouble(saltPctIndex);
                preferment.yeastPct = cursor.getDouble(yeastPctIndex);
                preferment.prefermentPct = cursor.getDouble(prefermentPctIndex);
                preferment.prefermentHydration = cursor.getDouble(prefermentHydrationIndex);
                preferment.prefermentYeastPct = cursor.getDouble(prefermentYeastPctIndex);
                preferment.recipeFlourQty = cursor.getDouble(recipeFlourQtyIndex);
                preferment.recipeWaterQty = cursor.getDouble(recipeWaterQtyIndex);
                preferment.recipeSaltQty = cursor.getDouble(recipeSaltQtyIndex);
                preferment.recipeYeastQty = cursor.getDouble(recipeYeastQtyIndex);
                preferment.prefermentFlourQty = cursor.getDouble(prefermentFlourQtyIndex);
                preferment.prefermentWaterQty = cursor.getDouble(prefermentWaterQtyIndex);
                preferment.prefermentSaltQty = cursor.getDouble(prefermentSaltQtyIndex);
                preferment.prefermentYeastQty = cursor.getDouble(prefermentYeastQtyIndex);
                preferment.finalFlourQty = cursor.getDouble(finalFlourQtyIndex);
                preferment.finalWaterQty = cursor.getDouble(finalWaterQtyIndex);
                preferment.finalSaltQty = cursor.getDouble(finalSaltQtyIndex);
                preferment.finalYeastQty = cursor.getDouble(finalYeastQtyIndex);
                // A NULL date column gives a null date instead of a string.
                if (cursor.isNull(dateIndex)) {
                    preferment.date = null;
                } else {
                    preferment.date = cursor.getString(dateIndex);
                }
                result = preferment;
            }
            return result;
        } finally {
            // The cursor is closed and then the pooled query is released; both run even if mapping
            // a row throws.
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public List<Preferment> getAll() {
        // Highest id first, so rows with ids 4, 9 and 7 are listed 9, 7, 4.
        String sql = "Select * from preferment ORDER BY id desc";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int doughWeightIndex = CursorUtil.getColumnIndex(cursor, "doughWeight");
            int hydrationPctIndex = CursorUtil.getColumnIndex(cursor, "hydrationPct");
            int saltPctIndex = CursorUtil.getColumnIndex(cursor, "saltPct");
            int yeastPctIndex = CursorUtil.getColumnIndex(cursor, "yeastPct");
            int prefermentPctIndex = CursorUtil.getColumnIndex(cursor, "prefermentPct");
            int prefermentHydrationIndex = CursorUtil.getColumnIndex(cursor, "prefermentHydration");
            int prefermentYeastPctIndex = CursorUtil.getColumnIndex(cursor, "prefermentYeastPct");
            int recipeFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeFlourQty");
            int recipeWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeWaterQty");
            int recipeSaltQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeSaltQty");
            int recipeYeastQtyIndex = CursorUtil.getColumnIndex(cursor, "recipeYeastQty");
            int prefermentFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "prefermentFlourQty");
            int prefermentWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "prefermentWaterQty");
            int prefermentSaltQtyIndex = CursorUtil.getColumnIndex(cursor, "prefermentSaltQty");
            int prefermentYeastQtyIndex = CursorUtil.getColumnIndex(cursor, "prefermentYeastQty");
            int finalFlourQtyIndex = CursorUtil.getColumnIndex(cursor, "finalFlourQty");
            int finalWaterQtyIndex = CursorUtil.getColumnIndex(cursor, "finalWaterQty");
            int finalSaltQtyIndex = CursorUtil.getColumnIndex(cursor, "finalSaltQty");
            int finalYeastQtyIndex = CursorUtil.getColumnIndex(cursor, "finalYeastQty");
            int dateIndex = CursorUtil.getColumnIndex(cursor, "date");
            // Capacity comes from the row count, and no rows give an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row once, in
            // descending id order.
            while (cursor.moveToNext()) {
                int i = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // Each row is rebuilt the same way as in getById: the constructor with id and
                // name, then the field assignments.
                Preferment preferment = new Preferment(i, name);
                preferment.doughWeight = cursor.getInt(doughWeightIndex);
                preferment.hydrationPct = cursor.getDouble(hydrationPctIndex);
                preferment.saltPct = cursor.getDouble(saltPctIndex);
                preferment.yeastPct = cursor.getDouble(yeastPctIndex);
                preferment.prefermentPct = cursor.getDouble(prefermentPctIndex);
                preferment.prefermentHydration = cursor.getDouble(prefermentHydrationIndex);
                preferment.prefermentYeastPct = cursor.getDouble(prefermentYeastPctIndex);
                preferment.recipeFlourQty = cursor.getDouble(recipeFlourQtyIndex);
                preferment.recipeWaterQty = cursor.getDouble(recipeWaterQtyIndex);
                preferment.recipeSaltQty = cursor.getDouble(recipeSaltQtyIndex);
                preferment.recipeYeastQty = cursor.getDouble(recipeYeastQtyIndex);
                preferment.prefermentFlourQty = cursor.getDouble(prefermentFlourQtyIndex);
                preferment.prefermentWaterQty = cursor.getDouble(prefermentWaterQtyIndex);
                preferment.prefermentSaltQty = cursor.getDouble(prefermentSaltQtyIndex);
                preferment.prefermentYeastQty = cursor.getDouble(prefermentYeastQtyIndex);
                preferment.finalFlourQty = cursor.getDouble(finalFlourQtyIndex);
                preferment.finalWaterQty = cursor.getDouble(finalWaterQtyIndex);
                preferment.finalSaltQty = cursor.getDouble(finalSaltQtyIndex);
                preferment.finalYeastQty = cursor.getDouble(finalYeastQtyIndex);
                if (cursor.isNull(dateIndex)) {
                    preferment.date = null;
                } else {
                    preferment.date = cursor.getString(dateIndex);
                }
                arrayList.add(preferment);
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public void insert(Preferment preferment) {
        // Uses the same guarded transaction as delete. An OR ABORT conflict throws out of insert,
        // and the transaction is rolled back, leaving the table unchanged.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(preferment);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
