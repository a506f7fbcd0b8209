/*
 * Stores and loads BakersPercent records in the bakerspct table through a Room database. The
 * constructor builds an insertion adapter and a deletion adapter; each supplies its SQL text and a
 * bind step that copies object fields into statement parameters. insert and delete run those
 * adapters inside a transaction that commits only if the adapter call returns normally. The two
 * reads run pooled RoomSQLiteQuery objects and map each cursor row back into a BakersPercent. They
 * close the cursor and release the query in finally, so both happen even when reading fails.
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

public final class BakersPercentDaoImpl implements BakersPercentDao {
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insert and delete call.
     */
    public final InsertionAdapter<BakersPercent> insertionAdapter;
    public final DeletionAdapter<BakersPercent> deletionAdapter;

    public BakersPercentDaoImpl(RoomDatabase database) {
        this.database = database;
        // The anonymous subclasses fix the SQL and binding for this table, and bind must fill
        // exactly the placeholders that createQuery declares.
        this.insertionAdapter = new InsertionAdapter<BakersPercent>(database) {
            @Override
            public String createQuery() {
                // Eleven columns map to eleven placeholders in the same order, so bind parameter n
                // is column n here. nullif turns an id of 0 into NULL, so a new object does not
                // store the literal key 0. OR ABORT makes a conflicting row, such as a repeated
                // id, fail the statement with an error instead of replacing the existing row.
                return "INSERT OR ABORT INTO `bakerspct` (`id`,`name`,`flourQty`,`hydrationPct`,`yeastPct`,`saltPct`,`waterQty`,`yeastQty`,`saltQty`,`totalDough`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BakersPercent bakersPct) {
                // Parameter indexes start at 1, and the int id is widened to a long.
                statement.bindLong(1, bakersPct.id);
                String name = bakersPct.name;
                // A null name is bound as SQL NULL, so bindString only ever receives a value; the
                // date at parameter 11 follows the same rule.
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                // flourQty is bound as an integer, while parameters 4 to 10 go in as doubles,
                // matching the getInt and getDouble calls that read them back.
                statement.bindLong(3, bakersPct.flourQty);
                statement.bindDouble(4, bakersPct.hydrationPct);
                statement.bindDouble(5, bakersPct.yeastPct);
                statement.bindDouble(6, bakersPct.saltPct);
                statement.bindDouble(7, bakersPct.waterQty);
                statement.bindDouble(8, bakersPct.yeastQty);
                statement.bindDouble(9, bakersPct.saltQty);
                statement.bindDouble(10, bakersPct.totalDough);
                String date = bakersPct.date;
                if (date == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, date);
                }
            }
        };
        this.deletionAdapter = new DeletionAdapter<BakersPercent>(database) {
            @Override
            public String createQuery() {
                // Only the id identifies the row, so the passed object's other fields play no
                // part, and an id with no matching row deletes nothing.
                return "DELETE FROM `bakerspct` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BakersPercent bakersPct) {
                statement.bindLong(1, bakersPct.id);
            }
        };
    }

    @Override
    public void delete(BakersPercent bakersPct) {
        // Both asserts run before the transaction opens, so a call made where Room forbids
        // database work fails before anything is written.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // setTransactionSuccessful is reached only if the delete returns normally. endTransaction
        // in finally then commits, or rolls back when an exception skipped the mark.
        this.database.beginTransaction();
        try {
            this.deletionAdapter.delete(bakersPct);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public BakersPercent getById(int id) {
        // The single placeholder takes the id, and acquire is told one argument so the pooled
        // query holds that binding.
        String sql = "Select * from bakerspct WHERE id=?";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
        acquire.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor, and null means no cancellation signal; the
        // cursor stays open until finally.
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are looked up by name once, so the mapping does not depend on the
            // column order that SELECT * returns.
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int flourQtyIndex = CursorUtil.getColumnIndex(cursor, "flourQty");
            int hydrationPctIndex = CursorUtil.getColumnIndex(cursor, "hydrationPct");
            int yeastPctIndex = CursorUtil.getColumnIndex(cursor, "yeastPct");
            int saltPctIndex = CursorUtil.getColumnIndex(cursor, "saltPct");
            int waterQtyIndex = CursorUtil.getColumnIndex(cursor, "waterQty");
            int yeastQtyIndex = CursorUtil.getColumnIndex(cursor, "yeastQty");
            int saltQtyIndex = CursorUtil.getColumnIndex(cursor, "saltQty");
            int totalDoughIndex = CursorUtil.getColumnIndex(cursor, "totalDough");
            int dateIndex = CursorUtil.getColumnIndex(cursor, "date");
            BakersPercent bakersPct = null;
            // moveToFirst is false for an empty result, which leaves bakersPct null, so an unknown
            // id returns null; if several rows matched, only the first would be used.
            if (cursor.moveToFirst()) {
                int i = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                int flourQty = cursor.getInt(flourQtyIndex);
                double hydrationPct = cursor.getDouble(hydrationPctIndex);
                double yeastPct = cursor.getDouble(yeastPctIndex);
                double saltPct = cursor.getDouble(saltPctIndex);
                double waterQty = cursor.getDouble(waterQtyIndex);
                double yeastQty = cursor.getDouble(yeastQtyIndex);
                double saltQty = cursor.getDouble(saltQtyIndex);
                double totalDough = cursor.getDouble(totalDoughIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                // The constructor takes date third, before the quantities, unlike the column order
                // used for insert, so keep this argument order in step with the BakersPercent
                // constructor.
                bakersPct = new BakersPercent(i, name, date, flourQty, hydrationPct, yeastPct, saltPct, waterQty, yeastQty, saltQty, totalDough);
            }
            return bakersPct;
        } finally {
            // The cursor is closed first and the query is then released back to Room's pool; the
            // query must not be used after release.
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public List<BakersPercent> getAll() {
        // ORDER BY id desc lists the highest id first, so rows with ids 1, 2 and 3 come back as 3,
        // 2, 1.
        String sql = "Select * from bakerspct ORDER BY id desc";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int flourQtyIndex = CursorUtil.getColumnIndex(cursor, "flourQty");
            int hydrationPctIndex = CursorUtil.getColumnIndex(cursor, "hydrationPct");
            int yeastPctIndex = CursorUtil.getColumnIndex(cursor, "yeastPct");
            int saltPctIndex = CursorUtil.getColumnIndex(cursor, "saltPct");
            int waterQtyIndex = CursorUtil.getColumnIndex(cursor, "waterQty");
            int yeastQtyIndex = CursorUtil.getColumnIndex(cursor, "yeastQty");
            int saltQtyIndex = CursorUtil.getColumnIndex(cursor, "saltQty");
            int totalDoughIndex = CursorUtil.getColumnIndex(cursor, "totalDough");
            int dateIndex = CursorUtil.getColumnIndex(cursor, "date");
            // The list is sized from the row count, and an empty table gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once in the
            // query's order.
            while (cursor.moveToNext()) {
                int i = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                int flourQty = cursor.getInt(flourQtyIndex);
                double hydrationPct = cursor.getDouble(hydrationPctIndex);
                double yeastPct = cursor.getDouble(yeastPctIndex);
                double saltPct = cursor.getDouble(saltPctIndex);
                double waterQty = cursor.getDouble(waterQtyIndex);
                double yeastQty = cursor.getDouble(yeastQtyIndex);
                double saltQty = cursor.getDouble(saltQtyIndex);
                double totalDough = cursor.getDouble(totalDoughIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                arrayList.add(new BakersPercent(i, name, date, flourQty, hydrationPct, yeastPct, saltPct, waterQty, yeastQty, saltQty, totalDough));
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public void insert(BakersPercent bakersPct) {
        // Uses the same guard and transaction pattern as delete. A failure such as an OR ABORT
        // conflict throws out of insert, skips the success mark, and endTransaction rolls the work
        // back.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(bakersPct);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
