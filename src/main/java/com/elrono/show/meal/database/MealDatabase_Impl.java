/*
 * Implements the database over SQLite: it lazily builds one instance of each data-access object,
 * empties all three tables on demand, and tells Room how to create, drop, open and validate the
 * schema. createOpenHelper hands a RoomOpenHelper delegate to the configured SQLite helper
 * factory. On a fresh file the open sequence runs createAllTables; then onOpen enables foreign
 * keys and starts invalidation tracking before user callbacks run. The invalidation tracker
 * watches the same three tables that clearAllTables empties and that onValidateSchema checks.
 */
package com.elrono.show.meal.database;

import androidx.room.InvalidationTracker;

import app.meal.dao.MealDao;
import app.meal.dao.MealDaoImpl;
import app.meal.dao.MealInsertAdapters;
import app.meal.dao.MealWriter;
import app.meal.dao.ProductTranslationInsertAdapter;
import app.meal.dao.ProductTranslationWriter;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MealDatabase_Impl extends MealDatabase {
  /**
   * Each of the three cached DAO fields is volatile, so the unlocked null check in its getter sees
   * a fully built object published by another thread.
   */
  private volatile MealDao productDaoInstance;

  private volatile MealWriter productTranslationDaoInstance;

  private volatile ProductTranslationWriter scheduleDaoInstance;

  @Override
  public MealDao productDao() {
    // Double-checked locking: once the field is set, the fast path skips the lock; inside the lock
    // the null check is repeated, so two racing callers still create only one MealDaoImpl per
    // database.
    if (productDaoInstance != null) {
      return productDaoInstance;
    } else {
      // Locks on the database object itself, which all three getters share, so DAO creation in one
      // getter briefly blocks the others.
      synchronized(this) {
        if(productDaoInstance == null) {
          productDaoInstance = new MealDaoImpl(this);
        }
        return productDaoInstance;
      }
    }
  }

  @Override
  public MealWriter productTranslationDao() {
    if (productTranslationDaoInstance != null) {
      return productTranslationDaoInstance;
    } else {
      // Same double-checked pattern as productDao; this getter creates a MealInsertAdapters once
      // and returns it as the MealWriter.
      synchronized(this) {
        if(productTranslationDaoInstance == null) {
          productTranslationDaoInstance = new MealInsertAdapters(this);
        }
        return productTranslationDaoInstance;
      }
    }
  }

  @Override
  public ProductTranslationWriter scheduleDao() {
    if (scheduleDaoInstance != null) {
      return scheduleDaoInstance;
    } else {
      // Same pattern again, creating the ProductTranslationInsertAdapter once.
      synchronized(this) {
        if(scheduleDaoInstance == null) {
          scheduleDaoInstance = new ProductTranslationInsertAdapter(this);
        }
        return scheduleDaoInstance;
      }
    }
  }

  // Room 2.6.1 declares clearAllTables() abstract; this is the body its generator writes for these
  // three tables.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so a failure leaves every table untouched.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting the parent rows first also fires the ON DELETE CASCADE actions on translation and
      // schedule rows; the next two deletes clear whatever remains.
      _db.execSQL("DELETE FROM `product_table`");
      _db.execSQL("DELETE FROM `product_translation_table`");
      _db.execSQL("DELETE FROM `schedule_table`");
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is closed even when a delete throws, in which case
      // nothing is committed.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deleted pages reach the main database file
      // before it is compacted; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction opened
      // by the caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps stay empty and only the three named
    // base tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "product_table","product_translation_table","schedule_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3; RoomOpenHelper uses this delegate to create, migrate and check the schema,
    // and compares the two hash strings passed after it with the hash stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running it against a file that already holds
        // these tables leaves them as they are.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`p_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_image_url` TEXT NOT NULL, `p_short_name` TEXT NOT NULL)");
        // Unique index: no two products may share a p_short_name, and an insert with a duplicate
        // short name violates this constraint.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_table_p_short_name` ON `product_table` (`p_short_name`)");
        // Translations reference product_table and are removed with their product through ON
        // DELETE CASCADE, which only acts while foreign keys are enabled in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_translation_table` (`p_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_t_name` TEXT NOT NULL, `p_t_product_id` INTEGER NOT NULL, `p_t_lang` TEXT NOT NULL, FOREIGN KEY(`p_t_product_id`) REFERENCES `product_table`(`p_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Composite unique index: at most one translation per product and language, e.g. (5, 'en')
        // may appear once while (5, 'de') is a separate allowed row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_translation_table_p_t_product_id_p_t_lang` ON `product_translation_table` (`p_t_product_id`, `p_t_lang`)");
        // Schedule rows also cascade when their product is deleted; this table has no index, which
        // matches the empty index set checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_table` (`s_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `s_daily` INTEGER NOT NULL, `s_week_schedule` INTEGER NOT NULL, `s_product_id` INTEGER NOT NULL, `s_week` INTEGER NOT NULL, FOREIGN KEY(`s_product_id`) REFERENCES `product_table`(`p_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the first hash passed to RoomOpenHelper below, or opening the
        // file is rejected as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15b343061b3adfeff3f72229fd25f4b3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three app tables and leaves room_master_table in place; each registered
        // callback then gets onDestructiveMigration, in list order.
        _db.execSQL("DROP TABLE IF EXISTS `product_table`");
        _db.execSQL("DROP TABLE IF EXISTS `product_translation_table`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_table`");
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a fresh file, letting each registered callback react to
        // the new database in list order.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection first, so the database object holds it before the invalidation
        // tracker and the callbacks below use it.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off per connection, so it is switched on at every
        // open; without it the cascades and the deferral in clearAllTables have no effect.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before the user onOpen callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Drops full-text-search sync triggers after a migration; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file; the first table that differs ends the check and reports both shapes. Column
        // arguments are name, type, not-null flag, primary-key position (1 for the id, 0
        // otherwise) and default value.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(3);
        _columnsProduct.put("p_id", new TableInfo.Column("p_id", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("p_image_url", new TableInfo.Column("p_image_url", "TEXT", true, 0, null, 1));
        _columnsProduct.put("p_short_name", new TableInfo.Column("p_short_name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(1);
        _indicesProduct.add(new TableInfo.Index("index_product_table_p_short_name", true, Arrays.asList("p_short_name")));
        final TableInfo _infoProduct = new TableInfo("product_table", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "product_table");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product_table(com.elrono.show.meal.database.entities.ProductEntity).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsProductTranslation = new HashMap<String, TableInfo.Column>(4);
        _columnsProductTranslation.put("p_t_id", new TableInfo.Column("p_t_id", "INTEGER", true, 1, null, 1));
        _columnsProductTranslation.put("p_t_name", new TableInfo.Column("p_t_name", "TEXT", true, 0, null, 1));
        _columnsProductTranslation.put("p_t_product_id", new TableInfo.Column("p_t_product_id", "INTEGER", true, 0, null, 1));
        _columnsProductTranslation.put("p_t_lang", new TableInfo.Column("p_t_lang", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductTranslation = new HashSet<TableInfo.ForeignKey>(1);
        // Foreign-key arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns; they must match the CREATE TABLE
        // clause exactly.
        _foreignKeysProductTranslation.add(new TableInfo.ForeignKey("product_table", "CASCADE", "NO ACTION",Arrays.asList("p_t_product_id"),Arrays.asList("p_id")));
        final HashSet<TableInfo.Index> _indicesProductTranslation = new HashSet<TableInfo.Index>(1);
        _indicesProductTranslation.add(new TableInfo.Index("index_product_translation_table_p_t_product_id_p_t_lang", true, Arrays.asList("p_t_product_id","p_t_lang")));
        final TableInfo _infoProductTranslation = new TableInfo("product_translation_table", _columnsProductTranslation, _foreignKeysProductTranslation, _indicesProductTranslation);
        final TableInfo _existingProductTranslation = TableInfo.read(_db, "product_translation_table");
        if (!_infoProductTranslation.equals(_existingProductTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "product_translation_table(com.elrono.show.meal.database.entities.ProductTranslationEntity).\n"
                  + " Expected:\n" + _infoProductTranslation + "\n"
                  + " Found:\n" + _existingProductTranslation);
        }
        final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(5);
        _columnsSchedule.put("s_id", new TableInfo.Column("s_id", "INTEGER", true, 1, null, 1));
        _columnsSchedule.put("s_daily", new TableInfo.Column("s_daily", "INTEGER", true, 0, null, 1));
        _columnsSchedule.put("s_week_schedule", new TableInfo.Column("s_week_schedule", "INTEGER", true, 0, null, 1));
        _columnsSchedule.put("s_product_id", new TableInfo.Column("s_product_id", "INTEGER", true, 0, null, 1));
        _columnsSchedule.put("s_week", new TableInfo.Column("s_week", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedule = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSchedule.add(new TableInfo.ForeignKey("product_table", "CASCADE", "NO ACTION",Arrays.asList("s_product_id"),Arrays.asList("p_id")));
        // Empty index set: an index on schedule_table that is not listed here fails validation.
        final HashSet<TableInfo.Index> _indicesSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedule = new TableInfo("schedule_table", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final TableInfo _existingSchedule = TableInfo.read(_db, "schedule_table");
        if (!_infoSchedule.equals(_existingSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_table(com.elrono.show.meal.database.entities.ScheduleEntity).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule);
        }
        // All three tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "15b343061b3adfeff3f72229fd25f4b3", "a39ca36ee4f3bc5543764fa5f9842724");
    // Passes the configured name and the open callback to the SQLite helper factory that the
    // builder supplied; that factory decides how the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MealWriter.class, MealInsertAdapters.emptyList());
    _typeConvertersMap.put(ProductTranslationWriter.class, ProductTranslationInsertAdapter.emptyList());
    _typeConvertersMap.put(MealDao.class, MealDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
