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

import w0.k_2;
import w0.t;
import w0.u_2;

import app.recipe.dao.BakersPercentDao;
import app.recipe.dao.BakersPercentDaoImpl;
import app.recipe.dao.PrefermentDao;
import app.recipe.dao.PrefermentDaoImpl;
import app.recipe.dao.SourdoughDao;
import app.recipe.dao.SourdoughDaoImpl;

/**
 * Creates and checks the bakerspct, sourdough and preferment tables, and hands out one lazily
 * created DAO of each kind.
 */
public final class BakersDatabase_Impl extends BakersDatabase {
  /**
   * Volatile so the unlocked first read in the DAO getters sees a fully constructed object.
   */
  public volatile BakersPercentDao _bakersPercentDao;

  public volatile SourdoughDao _sourdoughDao;

  public volatile PrefermentDao _prefermentDao;

  /**
   * Builds the open helper. A null context in the configuration throws before any helper is made.
   */
  @Override
  public z0.c_2 d(w0.c_2 configuration) {
    final u_2 _openCallback = new u_2(configuration, new u_2.a_2(3) {
      @Override
      public void a(z0.b_2 _db) {
        // Column names, types and NOT NULL flags must match the expected descriptions in g below;
        // any difference makes that check fail.
        _db.f("CREATE TABLE IF NOT EXISTS `bakerspct` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `flourQty` INTEGER NOT NULL, `hydrationPct` REAL NOT NULL, `yeastPct` REAL NOT NULL, `saltPct` REAL NOT NULL, `waterQty` REAL NOT NULL, `yeastQty` REAL NOT NULL, `saltQty` REAL NOT NULL, `totalDough` REAL NOT NULL, `date` TEXT)");
        _db.f("CREATE TABLE IF NOT EXISTS `sourdough` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `doughWeight` INTEGER NOT NULL, `hydrationPct` REAL NOT NULL, `saltPct` REAL NOT NULL, `levainPct` REAL NOT NULL, `levainHydrationPct` REAL NOT NULL, `recipeFlourQty` REAL NOT NULL, `recipeWaterQty` REAL NOT NULL, `recipeSaltQty` REAL NOT NULL, `levainFlourQty` REAL NOT NULL, `levainWaterQty` REAL NOT NULL, `finalFlourQty` REAL NOT NULL, `finalWaterQty` REAL NOT NULL, `finalSaltQty` REAL NOT NULL, `date` TEXT)");
        _db.f("CREATE TABLE IF NOT EXISTS `preferment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `doughWeight` INTEGER NOT NULL, `hydrationPct` REAL NOT NULL, `saltPct` REAL NOT NULL, `yeastPct` REAL NOT NULL, `prefermentPct` REAL NOT NULL, `prefermentHydration` REAL NOT NULL, `prefermentYeastPct` REAL NOT NULL, `recipeFlourQty` REAL NOT NULL, `recipeWaterQty` REAL NOT NULL, `recipeSaltQty` REAL NOT NULL, `recipeYeastQty` REAL NOT NULL, `prefermentFlourQty` REAL NOT NULL, `prefermentWaterQty` REAL NOT NULL, `prefermentSaltQty` REAL NOT NULL, `prefermentYeastQty` REAL NOT NULL, `finalFlourQty` REAL NOT NULL, `finalWaterQty` REAL NOT NULL, `finalSaltQty` REAL NOT NULL, `finalYeastQty` REAL NOT NULL, `date` TEXT)");
        // The same hash string is passed to u_2 at the end of this callback; keep both in step
        // when the schema changes.
        _db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id is the primary key, so INSERT OR REPLACE leaves a single row 42 however often this
        // runs.
        _db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2e053565b385ad2048a73e0db9cd442')");
      }

      @Override
      public void b(z0.b_2 _db) {
        // Only the three data tables are dropped; room_master_table stays.
        _db.f("DROP TABLE IF EXISTS `bakerspct`");
        _db.f("DROP TABLE IF EXISTS `sourdough`");
        _db.f("DROP TABLE IF EXISTS `preferment`");
        if (BakersDatabase_Impl.this.f != null) {
          // A null entry in f throws NullPointerException here; entries are otherwise not called.
          for (int _i = 0, _size = BakersDatabase_Impl.this.f.size(); _i < _size; _i++) {
            Objects.requireNonNull(BakersDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void c(z0.b_2 _db) {
        if (BakersDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = BakersDatabase_Impl.this.f.size(); _i < _size; _i++) {
            Objects.requireNonNull(BakersDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void d(z0.b_2 _db) {
        // The field is set before k and the callbacks run, so anything they reach through this
        // object already sees _db.
        BakersDatabase_Impl.this.a = _db;
        BakersDatabase_Impl.this.k(_db);
        if (BakersDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = BakersDatabase_Impl.this.f.size(); _i < _size; _i++) {
            // Callbacks run in list order, after the database has been stored.
            BakersDatabase_Impl.this.f.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(z0.b_2 _db) {
      }

      @Override
      public void f(z0.b_2 _db) {
        y0.c_2.a(_db);
      }

      // Compares each table's expected shape with what _db holds. The first mismatch returns
      // false, and later tables are not checked.
      @Override
      public u_2.b_2 g(z0.b_2 _db) {
        // Capacity equals the column count: 11 here, 16 for sourdough and 22 for preferment.
        final HashMap<String, y0.d_2.a_2> _columnsBakersPct = new HashMap<String, y0.d_2.a_2>(11);
        // The boolean follows NOT NULL in the CREATE statement: true for id and numeric columns,
        // false for name and date. The 1 in the fourth argument appears only on id, the one
        // PRIMARY KEY.
        _columnsBakersPct.put("id", new y0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBakersPct.put("name", new y0.d_2.a_2("name", "TEXT", false, 0, null, 1));
        // flourQty is INTEGER while the other quantities are REAL, as in the CREATE statement.
        _columnsBakersPct.put("flourQty", new y0.d_2.a_2("flourQty", "INTEGER", true, 0, null, 1));
        _columnsBakersPct.put("hydrationPct", new y0.d_2.a_2("hydrationPct", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("yeastPct", new y0.d_2.a_2("yeastPct", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("saltPct", new y0.d_2.a_2("saltPct", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("waterQty", new y0.d_2.a_2("waterQty", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("yeastQty", new y0.d_2.a_2("yeastQty", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("saltQty", new y0.d_2.a_2("saltQty", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("totalDough", new y0.d_2.a_2("totalDough", "REAL", true, 0, null, 1));
        _columnsBakersPct.put("date", new y0.d_2.a_2("date", "TEXT", false, 0, null, 1));
        // Empty sets: no table here declares foreign keys or indices.
        final HashSet<y0.d_2.b_2> _foreignKeysBakersPct = new HashSet<y0.d_2.b_2>(0);
        final HashSet<y0.d_2.d_3> _indicesBakersPct = new HashSet<y0.d_2.d_3>(0);
        final y0.d_2 _infoBakersPct = new y0.d_2("bakerspct", _columnsBakersPct, _foreignKeysBakersPct, _indicesBakersPct);
        final y0.d_2 _existingBakersPct = y0.d_2.a(_db, "bakerspct");
        if (! _infoBakersPct.equals(_existingBakersPct)) {
          // The message names the table and shows expected against found for diagnosis.
          return new u_2.b_2(false, "bakerspct(com.telveto.dramemex.data.BakersPct).\n"
                  + " Expected:\n" + _infoBakersPct + "\n"
                  + " Found:\n" + _existingBakersPct);
        }
        final HashMap<String, y0.d_2.a_2> _columnsSourdough = new HashMap<String, y0.d_2.a_2>(16);
        _columnsSourdough.put("id", new y0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSourdough.put("name", new y0.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsSourdough.put("doughWeight", new y0.d_2.a_2("doughWeight", "INTEGER", true, 0, null, 1));
        _columnsSourdough.put("hydrationPct", new y0.d_2.a_2("hydrationPct", "REAL", true, 0, null, 1));
        _columnsSourdough.put("saltPct", new y0.d_2.a_2("saltPct", "REAL", true, 0, null, 1));
        _columnsSourdough.put("levainPct", new y0.d_2.a_2("levainPct", "REAL", true, 0, null, 1));
        _columnsSourdough.put("levainHydrationPct", new y0.d_2.a_2("levainHydrationPct", "REAL", true, 0, null, 1));
        _columnsSourdough.put("recipeFlourQty", new y0.d_2.a_2("recipeFlourQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("recipeWaterQty", new y0.d_2.a_2("recipeWaterQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("recipeSaltQty", new y0.d_2.a_2("recipeSaltQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("levainFlourQty", new y0.d_2.a_2("levainFlourQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("levainWaterQty", new y0.d_2.a_2("levainWaterQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("finalFlourQty", new y0.d_2.a_2("finalFlourQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("finalWaterQty", new y0.d_2.a_2("finalWaterQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("finalSaltQty", new y0.d_2.a_2("finalSaltQty", "REAL", true, 0, null, 1));
        _columnsSourdough.put("date", new y0.d_2.a_2("date", "TEXT", false, 0, null, 1));
        final HashSet<y0.d_2.b_2> _foreignKeysSourdough = new HashSet<y0.d_2.b_2>(0);
        final HashSet<y0.d_2.d_3> _indicesSourdough = new HashSet<y0.d_2.d_3>(0);
        final y0.d_2 _infoSourdough = new y0.d_2("sourdough", _columnsSourdough, _foreignKeysSourdough, _indicesSourdough);
        final y0.d_2 _existingSourdough = y0.d_2.a(_db, "sourdough");
        if (! _infoSourdough.equals(_existingSourdough)) {
          return new u_2.b_2(false, "sourdough(com.telveto.dramemex.data.Sourdough).\n"
                  + " Expected:\n" + _infoSourdough + "\n"
                  + " Found:\n" + _existingSourdough);
        }
        final HashMap<String, y0.d_2.a_2> _columnsPreferment = new HashMap<String, y0.d_2.a_2>(22);
        _columnsPreferment.put("id", new y0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPreferment.put("name", new y0.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPreferment.put("doughWeight", new y0.d_2.a_2("doughWeight", "INTEGER", true, 0, null, 1));
        _columnsPreferment.put("hydrationPct", new y0.d_2.a_2("hydrationPct", "REAL", true, 0, null, 1));
        _columnsPreferment.put("saltPct", new y0.d_2.a_2("saltPct", "REAL", true, 0, null, 1));
        _columnsPreferment.put("yeastPct", new y0.d_2.a_2("yeastPct", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentPct", new y0.d_2.a_2("prefermentPct", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentHydration", new y0.d_2.a_2("prefermentHydration", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentYeastPct", new y0.d_2.a_2("prefermentYeastPct", "REAL", true, 0, null, 1));
        _columnsPreferment.put("recipeFlourQty", new y0.d_2.a_2("recipeFlourQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("recipeWaterQty", new y0.d_2.a_2("recipeWaterQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("recipeSaltQty", new y0.d_2.a_2("recipeSaltQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("recipeYeastQty", new y0.d_2.a_2("recipeYeastQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentFlourQty", new y0.d_2.a_2("prefermentFlourQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentWaterQty", new y0.d_2.a_2("prefermentWaterQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentSaltQty", new y0.d_2.a_2("prefermentSaltQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("prefermentYeastQty", new y0.d_2.a_2("prefermentYeastQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("finalFlourQty", new y0.d_2.a_2("finalFlourQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("finalWaterQty", new y0.d_2.a_2("finalWaterQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("finalSaltQty", new y0.d_2.a_2("finalSaltQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("finalYeastQty", new y0.d_2.a_2("finalYeastQty", "REAL", true, 0, null, 1));
        _columnsPreferment.put("date", new y0.d_2.a_2("date", "TEXT", false, 0, null, 1));
        final HashSet<y0.d_2.b_2> _foreignKeysPreferment = new HashSet<y0.d_2.b_2>(0);
        final HashSet<y0.d_2.d_3> _indicesPreferment = new HashSet<y0.d_2.d_3>(0);
        final y0.d_2 _infoPreferment = new y0.d_2("preferment", _columnsPreferment, _foreignKeysPreferment, _indicesPreferment);
        final y0.d_2 _existingPreferment = y0.d_2.a(_db, "preferment");
        if (! _infoPreferment.equals(_existingPreferment)) {
          return new u_2.b_2(false, "preferment(com.telveto.dramemex.data.Preferment).\n"
                  + " Expected:\n" + _infoPreferment + "\n"
                  + " Found:\n" + _existingPreferment);
        }
        // Reached only when all three tables matched.
        return new u_2.b_2(true, null);
      }
    }, "e2e053565b385ad2048a73e0db9cd442", "e07e1898e64e8758f8c9991336e29069");
    final Context context = configuration.b;
    final String name = configuration.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final z0.c_2.b_2 _sqliteConfig = new z0.c_2.b_2(context, name, _openCallback, false);
    final z0.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public k_2 c() {
    // No shadow tables or views. The three names listed are the tables created in a above.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new k_2(this, _shadowTablesMap, _viewTables, "bakerspct","sourdough","preferment");
  }

  @Override
  public List<x0.b_2> e(
      final Map<Class<? extends x0.a_2>, x0.a_2> autoMigrationSpecs) {
    // Arrays.asList with no arguments gives an empty, fixed-size list, so nothing can be added to
    // it.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends x0.a_2>> f() {
    // A new empty set is returned on each call.
    return new HashSet<Class<? extends x0.a_2>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // Each DAO is listed with an empty converter list; a new map is built per call.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BakersPercentDao.class, Collections.emptyList());
    _typeConvertersMap.put(SourdoughDao.class, Collections.emptyList());
    _typeConvertersMap.put(PrefermentDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public BakersPercentDao bakersPctDao() {
    // Double-checked locking: the volatile read skips the lock once set, and the recheck under the
    // lock keeps two threads from each creating a DAO. All three getters lock on this, so they
    // contend only during first creation.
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
