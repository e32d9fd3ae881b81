/*
 * Implements PersonalDatabase over nine tables that hold dates with schedule flags, weights, daily
 * and hourly step counts, streak flags, and numbers of completed trainings, levels, days and
 * exercises. The open helper built in createOpenHelper creates the tables on a new file and checks
 * an existing file column by column and index by index. On open it stores the database and starts
 * the invalidation tracker before user callbacks run. Each of the four DAO getters lazily builds
 * one implementation and passes this database to it, so all DAOs share the same helper and
 * tracker. clearAllTables empties all nine tables in one transaction, and the required type
 * converter map links ListSource and each DAO interface to the converter class lists that Room
 * checks.
 */
package ru.lannera.trainer.fit.db.old.personal;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.progress2.CompletedDao;
import app.progress2.CompletedDaoImpl;
import app.progress2.EmptyLists;
import app.progress2.ListSource;
import app.progress2.StepDao;
import app.progress2.StepDaoImpl;
import app.progress2.StreakDao;
import app.progress2.StreakDaoImpl;
import app.progress2.WeightDao;
import app.progress2.WeightDaoImpl;

public final class PersonalDatabase_Impl extends PersonalDatabase {
  /**
   * Each of the four DAO fields stays null until its getter first runs; volatile makes an instance
   * written inside the lock visible to threads that read the field on the unlocked fast path.
   */
  private volatile WeightDao _levelDao;

  private volatile StepDao _weightDao;

  private volatile StreakDao _streakDao;

  private volatile CompletedDao _stepDao;

  /**
   * Double-checked locking: the unlocked read returns an existing CompletedDaoImpl, and the second
   * null check inside synchronized(this) stops two threads that both saw null from building two
   * instances, so this database holds at most one.
   */
  @Override
  public CompletedDao getStepDao() {
    if (_stepDao != null) {
      return _stepDao;
    } else {
      synchronized(this) {
        if(_stepDao == null) {
          _stepDao = new CompletedDaoImpl(this);
        }
        return _stepDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getStepDao(), here caching one StepDaoImpl in _weightDao.
   */
  @Override
  public StepDao getWeightDao() {
    if (_weightDao != null) {
      return _weightDao;
    } else {
      synchronized(this) {
        if(_weightDao == null) {
          _weightDao = new StepDaoImpl(this);
        }
        return _weightDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching one StreakDaoImpl in _streakDao.
   */
  @Override
  public StreakDao getStreakDao() {
    if (_streakDao != null) {
      return _streakDao;
    } else {
      synchronized(this) {
        if(_streakDao == null) {
          _streakDao = new StreakDaoImpl(this);
        }
        return _streakDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching one WeightDaoImpl in _levelDao.
   */
  @Override
  public WeightDao getLevelDao() {
    if (_levelDao != null) {
      return _levelDao;
    } else {
      synchronized(this) {
        if(_levelDao == null) {
          _levelDao = new WeightDaoImpl(this);
        }
        return _levelDao;
      }
    }
  }

  // Room 2.6.1 declares clearAllTables() abstract; this is the body its generator writes for these
  // nine tables.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes run in one transaction: if any execSQL throws, setTransactionSuccessful
      // is skipped and endTransaction rolls the deletes back, so a failure does not leave some
      // tables cleared and others not.
      super.beginTransaction();
      // No table declares a foreign key, so the order of these deletes does not matter. DELETE
      // keeps the AUTOINCREMENT counters in sqlite_sequence, so after rows with ids 1 to 5 are
      // deleted the next inserted row gets id 6, not 1.
      _db.execSQL("DELETE FROM `PersonalScheduleEntity`");
      _db.execSQL("DELETE FROM `WeightDto`");
      _db.execSQL("DELETE FROM `StepObject`");
      _db.execSQL("DELETE FROM `StepHourObject`");
      _db.execSQL("DELETE FROM `StreakDto`");
      _db.execSQL("DELETE FROM `DayCompletedDto`");
      _db.execSQL("DELETE FROM `ExerciseCompletedDto`");
      _db.execSQL("DELETE FROM `LevelCompletedDto`");
      _db.execSQL("DELETE FROM `TrainingCompletedDto`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete; a FULL checkpoint copies the write-ahead log
      // back into the main file, and the returned cursor is closed at once because only the side
      // effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when the caller had already opened an outer
      // transaction, endTransaction above only closes the nested level and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists the same nine tables that createAllTables() creates, so a table added to the schema has to be added
   * here too. Both maps stay empty because the schema defines no views and no shadow tables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // InvalidationTracker rejects an observer for a table name that is not in this list, so
    // queries observing such a table would fail to register.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PersonalScheduleEntity", "WeightDto", "StepObject", "StepHourObject", "StreakDto", "DayCompletedDto", "ExerciseCompletedDto", "LevelCompletedDto", "TrainingCompletedDto");
  }

  /**
   * The 3 given to Delegate is the schema version; a file at a lower version goes through the
   * configured migrations, or through dropAllTables and then createAllTables when destructive
   * migration is allowed.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash string passed after this callback is the same one createAllTables() writes into
    // room_master_table. A schema change means changing both together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      // Called for a new file and again after dropAllTables in a destructive migration; IF NOT
      // EXISTS lets each statement succeed even when the object already exists.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalScheduleEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL)");
        // The unique index allows one schedule row per date value; WeightDto and StreakDto below
        // get the same kind of index, so each of these three tables holds at most one row per
        // date.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PersonalScheduleEntity_date` ON `PersonalScheduleEntity` (`date`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WeightDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL NOT NULL, `date` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WeightDto_date` ON `WeightDto` (`date`)");
        // StepObject has no id column: date itself is the primary key, so the table keeps one
        // totalSteps row per date.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StepObject` (`date` INTEGER NOT NULL, `totalSteps` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // StepHourObject is also keyed by date alone, so hour and creatorDate take no part in
        // uniqueness; two rows with the same date and different hours collide on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StepHourObject` (`date` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `creatorDate` INTEGER NOT NULL, `totalSteps` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StreakDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `isStepsCompleted` INTEGER NOT NULL, `isTrainingCompleted` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StreakDto_date` ON `StreakDto` (`date`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DayCompletedDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `level` INTEGER NOT NULL, `day` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // The three-column unique index allows one row per (training, level, day) combination; for
        // example (1, 2, 3) may appear once while (1, 2, 4) is a separate row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DayCompletedDto_training_level_day` ON `DayCompletedDto` (`training`, `level`, `day`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseCompletedDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `level` INTEGER NOT NULL, `day` INTEGER NOT NULL, `exercise` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExerciseCompletedDto_training_level_day_exercise` ON `ExerciseCompletedDto` (`training`, `level`, `day`, `exercise`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LevelCompletedDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `level` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // LevelCompletedDto is unique per (training, level) and TrainingCompletedDto below per
        // training alone, so each level of a training and each training is recorded at most once.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LevelCompletedDto_training_level` ON `LevelCompletedDto` (`training`, `level`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrainingCompletedDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TrainingCompletedDto_training` ON `TrainingCompletedDto` (`training`)");
        // room_master_table keeps a single row with the fixed id 42; INSERT OR REPLACE overwrites
        // that row instead of adding a second one, and Room compares its identity_hash with the
        // expected hash when the file is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4d9fc776af03d0889ed1f1de2840c00')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the same nine tables that createAllTables builds; room_master_table is not dropped
        // here, and its row is rewritten when createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `PersonalScheduleEntity`");
        db.execSQL("DROP TABLE IF EXISTS `WeightDto`");
        db.execSQL("DROP TABLE IF EXISTS `StepObject`");
        db.execSQL("DROP TABLE IF EXISTS `StepHourObject`");
        db.execSQL("DROP TABLE IF EXISTS `StreakDto`");
        db.execSQL("DROP TABLE IF EXISTS `DayCompletedDto`");
        db.execSQL("DROP TABLE IF EXISTS `ExerciseCompletedDto`");
        db.execSQL("DROP TABLE IF EXISTS `LevelCompletedDto`");
        db.execSQL("DROP TABLE IF EXISTS `TrainingCompletedDto`");
        // The callback list may be null, hence the check. The same holds in onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = PersonalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Lets each registered callback react to data being discarded by a destructive
            // migration.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Only forwards to each callback's onCreate(db) and does not touch the tables.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = PersonalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Stores db in field mDatabase before internalInitInvalidationTracker(db) and the callbacks run, so both already see it set.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        PersonalDatabase_Impl.this.mDatabase = db;
        PersonalDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = PersonalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Empty, because nothing has to run after migrations for this schema.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops the full-text-search content sync triggers that Room may have added before any
        // migrations run; none of the nine tables created here is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks each table against what the CREATE statements in createAllTables() produce. It stops at the first
      // table that differs and returns false with the expected and found descriptions, so later
      // tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPersonalScheduleEntity = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 when
        // not part of it), default value and origin; id gets 1 as the only key column, date and
        // isCompleted get 0, and the final 1 marks a column defined by an entity.
        _columnsPersonalScheduleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPersonalScheduleEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsPersonalScheduleEntity.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPersonalScheduleEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPersonalScheduleEntity = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list and one sort order per column; they
        // must match what TableInfo.read finds for index_PersonalScheduleEntity_date.
        _indicesPersonalScheduleEntity.add(new TableInfo.Index("index_PersonalScheduleEntity_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoPersonalScheduleEntity = new TableInfo("PersonalScheduleEntity", _columnsPersonalScheduleEntity, _foreignKeysPersonalScheduleEntity, _indicesPersonalScheduleEntity);
        final TableInfo _existingPersonalScheduleEntity = TableInfo.read(db, "PersonalScheduleEntity");
        if (!_infoPersonalScheduleEntity.equals(_existingPersonalScheduleEntity)) {
          // The message names the table and its entity class and prints both descriptions; Room
          // puts it into the exception it throws when validation fails.
          return new RoomOpenHelper.ValidationResult(false, "PersonalScheduleEntity(ru.lannera.trainer.fit.db.old.personal.entity.PersonalScheduleEntity).\n"
                  + " Expected:\n" + _infoPersonalScheduleEntity + "\n"
                  + " Found:\n" + _existingPersonalScheduleEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsWeightDto = new HashMap<String, TableInfo.Column>(3);
        _columnsWeightDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWeightDto.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
        _columnsWeightDto.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWeightDto = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesWeightDto = new HashSet<TableInfo.Index>(1);
        _indicesWeightDto.add(new TableInfo.Index("index_WeightDto_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoWeightDto = new TableInfo("WeightDto", _columnsWeightDto, _foreignKeysWeightDto, _indicesWeightDto);
        final TableInfo _existingWeightDto = TableInfo.read(db, "WeightDto");
        if (!_infoWeightDto.equals(_existingWeightDto)) {
          return new RoomOpenHelper.ValidationResult(false, "WeightDto(ru.lannera.trainer.fit.db.old.personal.entity.WeightDto).\n"
                  + " Expected:\n" + _infoWeightDto + "\n"
                  + " Found:\n" + _existingWeightDto);
        }
        final HashMap<String, TableInfo.Column> _columnsStepObject = new HashMap<String, TableInfo.Column>(2);
        // In StepObject, date has primary key position 1 in place of an id column, matching
        // PRIMARY KEY(`date`) in createAllTables.
        _columnsStepObject.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
        _columnsStepObject.put("totalSteps", new TableInfo.Column("totalSteps", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStepObject = new HashSet(0);
        // The index set is empty because the primary key on date is not described as an index;
        // adding an entry here without a matching CREATE INDEX would make validation fail.
        final HashSet<TableInfo.Index> _indicesStepObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepObject = new TableInfo("StepObject", _columnsStepObject, _foreignKeysStepObject, _indicesStepObject);
        final TableInfo _existingStepObject = TableInfo.read(db, "StepObject");
        if (!_infoStepObject.equals(_existingStepObject)) {
          return new RoomOpenHelper.ValidationResult(false, "StepObject(ru.lannera.trainer.fit.db.old.personal.entity.StepObject).\n"
                  + " Expected:\n" + _infoStepObject + "\n"
                  + " Found:\n" + _existingStepObject);
        }
        final HashMap<String, TableInfo.Column> _columnsStepHourObject = new HashMap<String, TableInfo.Column>(4);
        // StepHourObject likewise has date at key position 1, and hour, creatorDate and totalSteps
        // at 0.
        _columnsStepHourObject.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
        _columnsStepHourObject.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
        _columnsStepHourObject.put("creatorDate", new TableInfo.Column("creatorDate", "INTEGER", true, 0, null, 1));
        _columnsStepHourObject.put("totalSteps", new TableInfo.Column("totalSteps", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStepHourObject = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStepHourObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepHourObject = new TableInfo("StepHourObject", _columnsStepHourObject, _foreignKeysStepHourObject, _indicesStepHourObject);
        final TableInfo _existingStepHourObject = TableInfo.read(db, "StepHourObject");
        if (!_infoStepHourObject.equals(_existingStepHourObject)) {
          return new RoomOpenHelper.ValidationResult(false, "StepHourObject(ru.lannera.trainer.fit.db.old.personal.entity.StepHourObject).\n"
                  + " Expected:\n" + _infoStepHourObject + "\n"
                  + " Found:\n" + _existingStepHourObject);
        }
        final HashMap<String, TableInfo.Column> _columnsStreakDto = new HashMap<String, TableInfo.Column>(4);
        _columnsStreakDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStreakDto.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsStreakDto.put("isStepsCompleted", new TableInfo.Column("isStepsCompleted", "INTEGER", true, 0, null, 1));
        _columnsStreakDto.put("isTrainingCompleted", new TableInfo.Column("isTrainingCompleted", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStreakDto = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStreakDto = new HashSet<TableInfo.Index>(1);
        _indicesStreakDto.add(new TableInfo.Index("index_StreakDto_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoStreakDto = new TableInfo("StreakDto", _columnsStreakDto, _foreignKeysStreakDto, _indicesStreakDto);
        final TableInfo _existingStreakDto = TableInfo.read(db, "StreakDto");
        if (!_infoStreakDto.equals(_existingStreakDto)) {
          return new RoomOpenHelper.ValidationResult(false, "StreakDto(ru.lannera.trainer.fit.db.old.personal.entity.StreakDto).\n"
                  + " Expected:\n" + _infoStreakDto + "\n"
                  + " Found:\n" + _existingStreakDto);
        }
        final HashMap<String, TableInfo.Column> _columnsDayCompletedDto = new HashMap<String, TableInfo.Column>(5);
        _columnsDayCompletedDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDayCompletedDto.put("training", new TableInfo.Column("training", "INTEGER", true, 0, null, 1));
        _columnsDayCompletedDto.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsDayCompletedDto.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
        _columnsDayCompletedDto.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDayCompletedDto = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDayCompletedDto = new HashSet<TableInfo.Index>(1);
        // Index columns and sort orders are compared as ordered lists, so an index over (training,
        // level, day) does not equal one over the same columns in another order, such as (level,
        // training, day).
        _indicesDayCompletedDto.add(new TableInfo.Index("index_DayCompletedDto_training_level_day", true, Arrays.asList("training","level","day"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoDayCompletedDto = new TableInfo("DayCompletedDto", _columnsDayCompletedDto, _foreignKeysDayCompletedDto, _indicesDayCompletedDto);
        final TableInfo _existingDayCompletedDto = TableInfo.read(db, "DayCompletedDto");
        if (!_infoDayCompletedDto.equals(_existingDayCompletedDto)) {
          return new RoomOpenHelper.ValidationResult(false, "DayCompletedDto(ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto).\n"
                  + " Expected:\n" + _infoDayCompletedDto + "\n"
                  + " Found:\n" + _existingDayCompletedDto);
        }
        final HashMap<String, TableInfo.Column> _columnsExerciseCompletedDto = new HashMap<String, TableInfo.Column>(6);
        _columnsExerciseCompletedDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExerciseCompletedDto.put("training", new TableInfo.Column("training", "INTEGER", true, 0, null, 1));
        _columnsExerciseCompletedDto.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsExerciseCompletedDto.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
        _columnsExerciseCompletedDto.put("exercise", new TableInfo.Column("exercise", "INTEGER", true, 0, null, 1));
        _columnsExerciseCompletedDto.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysExerciseCompletedDto = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesExerciseCompletedDto = new HashSet<TableInfo.Index>(1);
        _indicesExerciseCompletedDto.add(new TableInfo.Index("index_ExerciseCompletedDto_training_level_day_exercise", true, Arrays.asList("training","level","day","exercise"), Arrays.asList("ASC","ASC","ASC","ASC")));
        final TableInfo _infoExerciseCompletedDto = new TableInfo("ExerciseCompletedDto", _columnsExerciseCompletedDto, _foreignKeysExerciseCompletedDto, _indicesExerciseCompletedDto);
        final TableInfo _existingExerciseCompletedDto = TableInfo.read(db, "ExerciseCompletedDto");
        if (!_infoExerciseCompletedDto.equals(_existingExerciseCompletedDto)) {
          return new RoomOpenHelper.ValidationResult(false, "ExerciseCompletedDto(ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto).\n"
                  + " Expected:\n" + _infoExerciseCompletedDto + "\n"
                  + " Found:\n" + _existingExerciseCompletedDto);
        }
        final HashMap<String, TableInfo.Column> _columnsLevelCompletedDto = new HashMap<String, TableInfo.Column>(4);
        _columnsLevelCompletedDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLevelCompletedDto.put("training", new TableInfo.Column("training", "INTEGER", true, 0, null, 1));
        _columnsLevelCompletedDto.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsLevelCompletedDto.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLevelCompletedDto = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesLevelCompletedDto = new HashSet<TableInfo.Index>(1);
        _indicesLevelCompletedDto.add(new TableInfo.Index("index_LevelCompletedDto_training_level", true, Arrays.asList("training","level"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoLevelCompletedDto = new TableInfo("LevelCompletedDto", _columnsLevelCompletedDto, _foreignKeysLevelCompletedDto, _indicesLevelCompletedDto);
        final TableInfo _existingLevelCompletedDto = TableInfo.read(db, "LevelCompletedDto");
        if (!_infoLevelCompletedDto.equals(_existingLevelCompletedDto)) {
          return new RoomOpenHelper.ValidationResult(false, "LevelCompletedDto(ru.lannera.trainer.fit.db.old.personal.entity.LevelCompletedDto).\n"
                  + " Expected:\n" + _infoLevelCompletedDto + "\n"
                  + " Found:\n" + _existingLevelCompletedDto);
        }
        final HashMap<String, TableInfo.Column> _columnsTrainingCompletedDto = new HashMap<String, TableInfo.Column>(3);
        _columnsTrainingCompletedDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrainingCompletedDto.put("training", new TableInfo.Column("training", "INTEGER", true, 0, null, 1));
        _columnsTrainingCompletedDto.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTrainingCompletedDto = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTrainingCompletedDto = new HashSet<TableInfo.Index>(1);
        _indicesTrainingCompletedDto.add(new TableInfo.Index("index_TrainingCompletedDto_training", true, Arrays.asList("training"), Arrays.asList("ASC")));
        final TableInfo _infoTrainingCompletedDto = new TableInfo("TrainingCompletedDto", _columnsTrainingCompletedDto, _foreignKeysTrainingCompletedDto, _indicesTrainingCompletedDto);
        final TableInfo _existingTrainingCompletedDto = TableInfo.read(db, "TrainingCompletedDto");
        if (!_infoTrainingCompletedDto.equals(_existingTrainingCompletedDto)) {
          return new RoomOpenHelper.ValidationResult(false, "TrainingCompletedDto(ru.lannera.trainer.fit.db.old.personal.entity.TrainingCompletedDto).\n"
                  + " Expected:\n" + _infoTrainingCompletedDto + "\n"
                  + " Found:\n" + _existingTrainingCompletedDto);
        }
        // Reached only when all nine tables matched; the null means there is no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d4d9fc776af03d0889ed1f1de2840c00", "d636de97eb6406f1f58c691edd999e36");
    // Builds the configuration with the file name from config and the RoomOpenHelper callback
    // above; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory supplied through the builder creates the actual helper, so the SQLite
    // implementation can be changed without touching this method.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns a new empty list and ignores autoMigrationSpecs. getRequiredAutoMigrationSpecs() likewise returns an empty set, so
   * no automatic migration steps are registered here.
   */
  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // An empty set means the builder does not have to supply any auto-migration spec object.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps ListSource and each of the four DAO interfaces to the list returned by a static
   * emptyList() call on the matching class; Room checks this map against the type converters added
   * on the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ListSource.class, EmptyLists.emptyList());
    _typeConvertersMap.put(WeightDao.class, WeightDaoImpl.emptyList());
    _typeConvertersMap.put(StepDao.class, StepDaoImpl.emptyList());
    _typeConvertersMap.put(StreakDao.class, StreakDaoImpl.emptyList());
    _typeConvertersMap.put(CompletedDao.class, CompletedDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
