/*
 * Implements BakersDatabase for Room. It builds the open helper whose callback creates, drops and
 * validates the bakerspct, sourdough and preferment tables at schema version 3. It also sets up
 * change tracking for those tables and hands out one lazily created DAO per table. Room's open
 * helper drives the callback: createAllTables for a new file, dropAllTables followed by
 * createAllTables on a destructive fallback, onValidateSchema to compare the file with the
 * expected layout, and onOpen last.
 */
package com.telveto.dramemex.data;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.recipe.dao.BakersPercentDao;
import app.recipe.dao.BakersPercentDaoImpl;
import app.recipe.dao.PrefermentDao;
import app.recipe.dao.PrefermentDaoImpl;
import app.recipe.dao.SourdoughDao;
import app.recipe.dao.SourdoughDaoImpl;

public final class BakersDatabase_Impl extends BakersDatabase {
  /**
   * These fields are filled lazily by the DAO getters below. They are volatile, so a DAO assigned
   * under the lock is seen fully by threads that read the field without locking.
   */
  public volatile BakersPercentDao _bakersPercentDao;

  public volatile SourdoughDao _sourdoughDao;

  public volatile PrefermentDao _prefermentDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. If the file holds another version and no migration covers it,
    // the destructive fallback set in BakersDatabase runs the drop and create methods below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags must match the expected descriptions in onValidateSchema below;
        // any difference makes that check fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bakerspct` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `flourQty` INTEGER NOT NULL, `hydrationPct` REAL NOT NULL, `yeastPct` REAL NOT NULL, `saltPct` REAL NOT NULL, `waterQty` REAL NOT NULL, `yeastQty` REAL NOT NULL, `saltQty` REAL NOT NULL, `totalDough` REAL NOT NULL, `date` TEXT)");
        // In all three tables only name and date are nullable TEXT. Every numeric column is NOT
        // NULL, and the validation maps mark exactly these two with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sourdough` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `doughWeight` INTEGER NOT NULL, `hydrationPct` REAL NOT NULL, `saltPct` REAL NOT NULL, `levainPct` REAL NOT NULL, `levainHydrationPct` REAL NOT NULL, `recipeFlourQty` REAL NOT NULL, `recipeWaterQty` REAL NOT NULL, `recipeSaltQty` REAL NOT NULL, `levainFlourQty` REAL NOT NULL, `levainWaterQty` REAL NOT NULL, `finalFlourQty` REAL NOT NULL, `finalWaterQty` REAL NOT NULL, `finalSaltQty` REAL NOT NULL, `date` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preferment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `doughWeight` INTEGER NOT NULL, `hydrationPct` REAL NOT NULL, `saltPct` REAL NOT NULL, `yeastPct` REAL NOT NULL, `prefermentPct` REAL NOT NULL, `prefermentHydration` REAL NOT NULL, `prefermentYeastPct` REAL NOT NULL, `recipeFlourQty` REAL NOT NULL, `recipeWaterQty` REAL NOT NULL, `recipeSaltQty` REAL NOT NULL, `recipeYeastQty` REAL NOT NULL, `prefermentFlourQty` REAL NOT NULL, `prefermentWaterQty` REAL NOT NULL, `prefermentSaltQty` REAL NOT NULL, `prefermentYeastQty` REAL NOT NULL, `finalFlourQty` REAL NOT NULL, `finalWaterQty` REAL NOT NULL, `finalSaltQty` REAL NOT NULL, `finalYeastQty` REAL NOT NULL, `date` TEXT)");
        // The same hash string is passed to RoomOpenHelper at the end of this callback; keep both in step
        // when the schema changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2e053565b385ad2048a73e0db9cd442')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is left in place, and the later createAllTables rewrites its hash row
        // with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `bakerspct`");
        _db.execSQL("DROP TABLE IF EXISTS `sourdough`");
        _db.execSQL("DROP TABLE IF EXISTS `preferment`");
        if (BakersDatabase_Impl.this.mCallbacks != null) {
          // A null entry in mCallbacks throws NullPointerException here; entries are otherwise not called.
          for (int _i = 0, _size = BakersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(BakersDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (BakersDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BakersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(BakersDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The field is set before internalInitInvalidationTracker and the callbacks run, so anything they reach through this
        // object already sees _db.
        BakersDatabase_Impl.this.mDatabase = _db;
        BakersDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (BakersDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BakersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Callbacks get onOpen in list order, and an exception from one of them stops the
            // rest.
            BakersDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to run before migrations.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any Room FTS content-sync triggers left after a migration. None of the tables
        // created here define such triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 11 is the column count of bakerspct. In each Column the boolean is the
        // NOT NULL flag and the next int is the primary-key position: 1 for id and 0 for every
        // other column.
        final HashMap<String, TableInfo.Column> _columnsBakersPct = new HashMap<String, TableInfo.Column>(11);
        _columnsBakersPct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBakersPct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBakersPct.put("flourQty", new TableInfo.Column("flourQty", "INTEGER", true, 0, null, 1));
        _columnsBakersPct.put("hydrationPct", new TableInfo.Column("hydrationPct", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("yeastPct", new TableInfo.Column("yeastPct", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("saltPct", new TableInfo.Column("saltPct", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("waterQty", new TableInfo.Column("waterQty", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("yeastQty", new TableInfo.Column("yeastQty", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("saltQty", new TableInfo.Column("saltQty", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("totalDough", new TableInfo.Column("totalDough", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBakersPct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBakersPct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBakersPct = new TableInfo("bakerspct", _columnsBakersPct, _foreignKeysBakersPct, _indicesBakersPct);
        // TableInfo.read loads the real columns, foreign keys and indices from the open file.
        // equals then compares them, so a renamed column, a changed type or a dropped NOT NULL
        // fails here.
        final TableInfo _existingBakersPct = TableInfo.read(_db, "bakerspct");
        if (! _infoBakersPct.equals(_existingBakersPct)) {
          // Validation stops at the first table that differs, so a bad bakerspct hides any
          // mismatch in sourdough or preferment. The message shows the expected and found layouts
          // side by side.
          return new RoomOpenHelper.ValidationResult(false, "bakerspct(com.telveto.dramemex.data.BakersPct).\n"
                  + " Expected:\n" + _infoBakersPct + "\n"
                  + " Found:\n" + _existingBakersPct);
        }
        // The same check for sourdough, with 16 columns. doughWeight is INTEGER while the
        // quantities and percentages are REAL.
        final HashMap<String, TableInfo.Column> _columnsSourdough = new HashMap<String, TableInfo.Column>(16);
        _columnsSourdough.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSourdough.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSourdough.put("doughWeight", new TableInfo.Column("doughWeight", "INTEGER", true, 0, null, 1));
        _columnsSourdough.put("hydrationPct", new TableInfo.Column("hydrationPct", "REAL", true, 0, null, 1));
        _columnsSourdough.put("saltPct", new TableInfo.Column("saltPct", "REAL", true, 0, null, 1));
        _columnsSourdough.put("levainPct", new TableInfo.Column("levainPct", "REAL", true, 0, null, 1));
        _columnsSourdough.put("levainHydrationPct", new TableInfo.Column("levainHydrationPct", "REAL", true, 0, null, 1));
        _columnsSourdough.put("recipeFlourQty", new TableInfo.Column("recipeFlourQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("recipeWaterQty", new TableInfo.Column("recipeWaterQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("recipeSaltQty", new TableInfo.Column("recipeSaltQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("levainFlourQty", new TableInfo.Column("levainFlourQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("levainWaterQty", new TableInfo.Column("levainWaterQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("finalFlourQty", new TableInfo.Column("finalFlourQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("finalWaterQty", new TableInfo.Column("finalWaterQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("finalSaltQty", new TableInfo.Column("finalSaltQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSourdough = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSourdough = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSourdough = new TableInfo("sourdough", _columnsSourdough, _foreignKeysSourdough, _indicesSourdough);
        final TableInfo _existingSourdough = TableInfo.read(_db, "sourdough");
        if (! _infoSourdough.equals(_existingSourdough)) {
          return new RoomOpenHelper.ValidationResult(false, "sourdough(com.telveto.dramemex.data.Sourdough).\n"
                  + " Expected:\n" + _infoSourdough + "\n"
                  + " Found:\n" + _existingSourdough);
        }
        // The same check for preferment, with 22 columns. Here too doughWeight is the only INTEGER
        // besides id.
        final HashMap<String, TableInfo.Column> _columnsPreferment = new HashMap<String, TableInfo.Column>(22);
        _columnsPreferment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPreferment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPreferment.put("doughWeight", new TableInfo.Column("doughWeight", "INTEGER", true, 0, null, 1));
        _columnsPreferment.put("hydrationPct", new TableInfo.Column("hydrationPct", "REAL", true, 0, null, 1));
        _columnsPreferment.put("saltPct", new TableInfo.Column("saltPct", "REAL", true, 0, null, 1));
        _columnsPreferment.put("yeastPct", new TableInfo.Column("yeastPct", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentPct", new TableInfo.Column("prefermentPct", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentHydration", new TableInfo.Column("prefermentHydration", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentYeastPct", new TableInfo.Column("prefermentYeastPct", "REAL", true, 0, null, 1));
        _columnsPreferment.put("recipeFlourQty", new TableInfo.Column("recipeFlourQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("recipeWaterQty", new TableInfo.Column("recipeWaterQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("recipeSaltQty", new TableInfo.Column("recipeSaltQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("recipeYeastQty", new TableInfo.Column("recipeYeastQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentFlourQty", new TableInfo.Column("prefermentFlourQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentWaterQty", new TableInfo.Column("prefermentWaterQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentSaltQty", new TableInfo.Column("prefermentSaltQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentYeastQty", new TableInfo.Column("prefermentYeastQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("finalFlourQty", new TableInfo.Column("finalFlourQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("finalWaterQty", new TableInfo.Column("finalWaterQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("finalSaltQty", new TableInfo.Column("finalSaltQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("finalYeastQty", new TableInfo.Column("finalYeastQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreferment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferment = new TableInfo("preferment", _columnsPreferment, _foreignKeysPreferment, _indicesPreferment);
        final TableInfo _existingPreferment = TableInfo.read(_db, "preferment");
        if (! _infoPreferment.equals(_existingPreferment)) {
          return new RoomOpenHelper.ValidationResult(false, "preferment(com.telveto.dramemex.data.Preferment).\n"
                  + " Expected:\n" + _infoPreferment + "\n"
                  + " Found:\n" + _existingPreferment);
        }
        // This is reached only when all three tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e2e053565b385ad2048a73e0db9cd442", "e07e1898e64e8758f8c9991336e29069");
    // When the database is built through getInstance, these are the application context and the
    // name bakers_db.
    final Context context = configuration.context;
    final String name = configuration.name;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    // The factory from the configuration builds the SQLite helper. The database file is opened
    // only when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties the three tables in one transaction; room_master_table stays.
   */
  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread unless the builder allowed
    // main-thread queries.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // either all three tables are cleared or none is.
    beginTransaction();
    try {
      // DELETE keeps the AUTOINCREMENT counters. After clearing a table whose highest id was 10,
      // the next insert gets id 11, not 1.
      _db.execSQL("DELETE FROM `bakerspct`");
      _db.execSQL("DELETE FROM `sourdough`");
      _db.execSQL("DELETE FROM `preferment`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views. The three names listed are the tables created in createAllTables above.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table not named here gets no change notifications, so observers of such a table would
    // never refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bakerspct","sourdough","preferment");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so version changes rely on migrations given to the builder or
    // on the destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on each call, since no auto-migration spec classes have to be
    // supplied.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list because none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BakersPercentDao.class, Collections.emptyList());
    _typeConvertersMap.put(SourdoughDao.class, Collections.emptyList());
    _typeConvertersMap.put(PrefermentDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the volatile read lets later calls return without locking. The second
   * check inside synchronized(this) keeps two threads from each building a DAO, so every caller
   * gets the same instance.
   */
  @Override
  public BakersPercentDao bakersPercentageDao() {
    if (_bakersPercentDao != null) {
      return _bakersPercentDao;
    } else {
      synchronized(this) {
        if(_bakersPercentDao == null) {
          _bakersPercentDao = new BakersPercentDaoImpl(this);
        }
        return _bakersPercentDao;
      }
    }
  }

  /**
   * Follows the same lazy, locked creation as bakersPercentageDao, for the sourdough DAO.
   */
  @Override
  public SourdoughDao sourdoughDao() {
    if (_sourdoughDao != null) {
      return _sourdoughDao;
    } else {
      synchronized(this) {
        if(_sourdoughDao == null) {
          _sourdoughDao = new SourdoughDaoImpl(this);
        }
        return _sourdoughDao;
      }
    }
  }

  /**
   * Follows the same lazy, locked creation as bakersPercentageDao, for the preferment DAO.
   */
  @Override
  public PrefermentDao prefermentDao() {
    if (_prefermentDao != null) {
      return _prefermentDao;
    } else {
      synchronized(this) {
        if(_prefermentDao == null) {
          _prefermentDao = new PrefermentDaoImpl(this);
        }
        return _prefermentDao;
      }
    }
  }
}
