package ru.lannera.trainer.fit.db.old.personal;

import b1.r_2;
import b1.t_2;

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

/**
 * Opens the personal progress database of nine tables and hands out one instance of each DAO,
 * built on first request.
 */
public final class PersonalDatabase_Impl extends PersonalDatabase {
  /**
   * Volatile, so a thread that reads a non-null reference outside the lock also sees a fully
   * constructed DAO.
   */
  private volatile WeightDao _levelDao;

  private volatile StepDao _weightDao;

  private volatile StreakDao _streakDao;

  private volatile CompletedDao _stepDao;

  /**
   * Returns the CompletedDao, whatever the method name says. The three getters below repeat the
   * same locking pattern.
   */
  @Override
  public CompletedDao getStepDao() {
    // Fast path without locking once the DAO exists.
    if (_stepDao != null) {
      return _stepDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO while this
        // one waited. Without this check two instances could be built.
        if(_stepDao == null) {
          _stepDao = new CompletedDaoImpl(this);
        }
        return _stepDao;
      }
    }
  }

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

  /**
   * Lists the same nine tables that a() creates, so a table added to the schema has to be added
   * here too. Both maps stay empty because the schema defines no views and no shadow tables.
   */
  @Override
  protected androidx.room.d_2 i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.d_2(this, _shadowTablesMap, _viewTables, "PersonalScheduleEntity", "WeightDto", "StepObject", "StepHourObject", "StreakDto", "DayCompletedDto", "ExerciseCompletedDto", "LevelCompletedDto", "TrainingCompletedDto");
  }

  /**
   * Builds the helper from config around the callback below, which holds the create, drop and
   * check steps for this schema.
   */
  @Override
  protected g1.h_2 j(b1.g_2 config) {
    // The first hash string passed after this callback is the same one a() writes into
    // room_master_table. A schema change means changing both together.
    final t_2 _openCallback = new t_2(config, new t_2.b_2(3) {
      // Creates every table and index. IF NOT EXISTS lets this run on a file that already holds
      // some of them without failing.
      @Override
      public void a(final g1.g_2 db) {
        db.w("CREATE TABLE IF NOT EXISTS `PersonalScheduleEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL)");
        // Unique index, so there is at most one schedule row per date. A second insert for the
        // same date breaks the constraint unless the statement resolves conflicts. WeightDto and
        // StreakDto follow the same rule on date.
        db.w("CREATE UNIQUE INDEX IF NOT EXISTS `index_PersonalScheduleEntity_date` ON `PersonalScheduleEntity` (`date`)");
        db.w("CREATE TABLE IF NOT EXISTS `WeightDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL NOT NULL, `date` INTEGER NOT NULL)");
        db.w("CREATE UNIQUE INDEX IF NOT EXISTS `index_WeightDto_date` ON `WeightDto` (`date`)");
        // date is the primary key, so there is one step total per date and no separate id column.
        db.w("CREATE TABLE IF NOT EXISTS `StepObject` (`date` INTEGER NOT NULL, `totalSteps` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // Here too date alone is the key, and hour and creatorDate do not widen it. The result is
        // one row per date, not one per hour.
        db.w("CREATE TABLE IF NOT EXISTS `StepHourObject` (`date` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `creatorDate` INTEGER NOT NULL, `totalSteps` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        db.w("CREATE TABLE IF NOT EXISTS `StreakDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `isStepsCompleted` INTEGER NOT NULL, `isTrainingCompleted` INTEGER NOT NULL)");
        db.w("CREATE UNIQUE INDEX IF NOT EXISTS `index_StreakDto_date` ON `StreakDto` (`date`)");
        db.w("CREATE TABLE IF NOT EXISTS `DayCompletedDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `level` INTEGER NOT NULL, `day` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // One completion row per training, level and day triple. ExerciseCompletedDto,
        // LevelCompletedDto and TrainingCompletedDto apply the same rule to their own key columns.
        db.w("CREATE UNIQUE INDEX IF NOT EXISTS `index_DayCompletedDto_training_level_day` ON `DayCompletedDto` (`training`, `level`, `day`)");
        db.w("CREATE TABLE IF NOT EXISTS `ExerciseCompletedDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `level` INTEGER NOT NULL, `day` INTEGER NOT NULL, `exercise` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        db.w("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExerciseCompletedDto_training_level_day_exercise` ON `ExerciseCompletedDto` (`training`, `level`, `day`, `exercise`)");
        db.w("CREATE TABLE IF NOT EXISTS `LevelCompletedDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `level` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        db.w("CREATE UNIQUE INDEX IF NOT EXISTS `index_LevelCompletedDto_training_level` ON `LevelCompletedDto` (`training`, `level`)");
        db.w("CREATE TABLE IF NOT EXISTS `TrainingCompletedDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        db.w("CREATE UNIQUE INDEX IF NOT EXISTS `index_TrainingCompletedDto_training` ON `TrainingCompletedDto` (`training`)");
        // Written last, after all tables exist. INSERT OR REPLACE keeps a single row under id 42
        // however often this runs.
        db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4d9fc776af03d0889ed1f1de2840c00')");
      }

      // Drops all nine tables and loses their data, then notifies the callbacks.
      @Override
      public void b(final g1.g_2 db) {
        // Drop order does not matter because no table declares a foreign key.
        db.w("DROP TABLE IF EXISTS `PersonalScheduleEntity`");
        db.w("DROP TABLE IF EXISTS `WeightDto`");
        db.w("DROP TABLE IF EXISTS `StepObject`");
        db.w("DROP TABLE IF EXISTS `StepHourObject`");
        db.w("DROP TABLE IF EXISTS `StreakDto`");
        db.w("DROP TABLE IF EXISTS `DayCompletedDto`");
        db.w("DROP TABLE IF EXISTS `ExerciseCompletedDto`");
        db.w("DROP TABLE IF EXISTS `LevelCompletedDto`");
        db.w("DROP TABLE IF EXISTS `TrainingCompletedDto`");
        // The callback list may be null, hence the check. The same holds in c and d.
        final List<? extends r_2.b_2> _callbacks = PersonalDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (r_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      // Only forwards to each callback's a(db) and does not touch the tables.
      @Override
      public void c(final g1.g_2 db) {
        final List<? extends r_2.b_2> _callbacks = PersonalDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (r_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      // Stores db in field a before y(db) and the callbacks run, so both already see it set.
      @Override
      public void d(final g1.g_2 db) {
        PersonalDatabase_Impl.this.a = db;
        PersonalDatabase_Impl.this.y(db);
        final List<? extends r_2.b_2> _callbacks = PersonalDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (r_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(final g1.g_2 db) {
      }

      @Override
      public void f(final g1.g_2 db) {
        e1.b_2.b(db);
      }

      // Checks each table against what the CREATE statements in a() produce. It stops at the first
      // table that differs and returns false with the expected and found descriptions, so later
      // tables are not checked.
      @Override
      public t_2.c_2 g(final g1.g_2 db) {
        // These column entries must stay in step with this table's CREATE statement in names,
        // types and not-null. Otherwise the check fails even on a freshly created file.
        final HashMap<String, e1.f_2.a_2> _columnsPersonalScheduleEntity = new HashMap<String, e1.f_2.a_2>(3);
        _columnsPersonalScheduleEntity.put("id", new e1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPersonalScheduleEntity.put("date", new e1.f_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsPersonalScheduleEntity.put("isCompleted", new e1.f_2.a_2("isCompleted", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPersonalScheduleEntity = new HashSet(0);
        final HashSet<e1.f_2.e_2> _indicesPersonalScheduleEntity = new HashSet<e1.f_2.e_2>(1);
        _indicesPersonalScheduleEntity.add(new e1.f_2.e_2("index_PersonalScheduleEntity_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final e1.f_2 _infoPersonalScheduleEntity = new e1.f_2("PersonalScheduleEntity", _columnsPersonalScheduleEntity, _foreignKeysPersonalScheduleEntity, _indicesPersonalScheduleEntity);
        // Read from the open db, so this reflects the file's actual schema.
        final e1.f_2 _existingPersonalScheduleEntity = e1.f_2.a(db, "PersonalScheduleEntity");
        if (!_infoPersonalScheduleEntity.equals(_existingPersonalScheduleEntity)) {
          return new t_2.c_2(false, "PersonalScheduleEntity(ru.lannera.trainer.fit.db.old.personal.entity.PersonalScheduleEntity).\n"
                  + " Expected:\n" + _infoPersonalScheduleEntity + "\n"
                  + " Found:\n" + _existingPersonalScheduleEntity);
        }
        final HashMap<String, e1.f_2.a_2> _columnsWeightDto = new HashMap<String, e1.f_2.a_2>(3);
        _columnsWeightDto.put("id", new e1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWeightDto.put("weight", new e1.f_2.a_2("weight", "REAL", true, 0, null, 1));
        _columnsWeightDto.put("date", new e1.f_2.a_2("date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWeightDto = new HashSet(0);
        final HashSet<e1.f_2.e_2> _indicesWeightDto = new HashSet<e1.f_2.e_2>(1);
        _indicesWeightDto.add(new e1.f_2.e_2("index_WeightDto_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final e1.f_2 _infoWeightDto = new e1.f_2("WeightDto", _columnsWeightDto, _foreignKeysWeightDto, _indicesWeightDto);
        final e1.f_2 _existingWeightDto = e1.f_2.a(db, "WeightDto");
        if (!_infoWeightDto.equals(_existingWeightDto)) {
          return new t_2.c_2(false, "WeightDto(ru.lannera.trainer.fit.db.old.personal.entity.WeightDto).\n"
                  + " Expected:\n" + _infoWeightDto + "\n"
                  + " Found:\n" + _existingWeightDto);
        }
        // StepObject and StepHourObject get no index set because their only uniqueness is the date
        // primary key.
        final HashMap<String, e1.f_2.a_2> _columnsStepObject = new HashMap<String, e1.f_2.a_2>(2);
        _columnsStepObject.put("date", new e1.f_2.a_2("date", "INTEGER", true, 1, null, 1));
        _columnsStepObject.put("totalSteps", new e1.f_2.a_2("totalSteps", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStepObject = new HashSet(0);
        final HashSet<e1.f_2.e_2> _indicesStepObject = new HashSet<e1.f_2.e_2>(0);
        final e1.f_2 _infoStepObject = new e1.f_2("StepObject", _columnsStepObject, _foreignKeysStepObject, _indicesStepObject);
        final e1.f_2 _existingStepObject = e1.f_2.a(db, "StepObject");
        if (!_infoStepObject.equals(_existingStepObject)) {
          return new t_2.c_2(false, "StepObject(ru.lannera.trainer.fit.db.old.personal.entity.StepObject).\n"
                  + " Expected:\n" + _infoStepObject + "\n"
                  + " Found:\n" + _existingStepObject);
        }
        final HashMap<String, e1.f_2.a_2> _columnsStepHourObject = new HashMap<String, e1.f_2.a_2>(4);
        _columnsStepHourObject.put("date", new e1.f_2.a_2("date", "INTEGER", true, 1, null, 1));
        _columnsStepHourObject.put("hour", new e1.f_2.a_2("hour", "INTEGER", true, 0, null, 1));
        _columnsStepHourObject.put("creatorDate", new e1.f_2.a_2("creatorDate", "INTEGER", true, 0, null, 1));
        _columnsStepHourObject.put("totalSteps", new e1.f_2.a_2("totalSteps", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStepHourObject = new HashSet(0);
        final HashSet<e1.f_2.e_2> _indicesStepHourObject = new HashSet<e1.f_2.e_2>(0);
        final e1.f_2 _infoStepHourObject = new e1.f_2("StepHourObject", _columnsStepHourObject, _foreignKeysStepHourObject, _indicesStepHourObject);
        final e1.f_2 _existingStepHourObject = e1.f_2.a(db, "StepHourObject");
        if (!_infoStepHourObject.equals(_existingStepHourObject)) {
          return new t_2.c_2(false, "StepHourObject(ru.lannera.trainer.fit.db.old.personal.entity.StepHourObject).\n"
                  + " Expected:\n" + _infoStepHourObject + "\n"
                  + " Found:\n" + _existingStepHourObject);
        }
        final HashMap<String, e1.f_2.a_2> _columnsStreakDto = new HashMap<String, e1.f_2.a_2>(4);
        _columnsStreakDto.put("id", new e1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsStreakDto.put("date", new e1.f_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsStreakDto.put("isStepsCompleted", new e1.f_2.a_2("isStepsCompleted", "INTEGER", true, 0, null, 1));
        _columnsStreakDto.put("isTrainingCompleted", new e1.f_2.a_2("isTrainingCompleted", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStreakDto = new HashSet(0);
        final HashSet<e1.f_2.e_2> _indicesStreakDto = new HashSet<e1.f_2.e_2>(1);
        _indicesStreakDto.add(new e1.f_2.e_2("index_StreakDto_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final e1.f_2 _infoStreakDto = new e1.f_2("StreakDto", _columnsStreakDto, _foreignKeysStreakDto, _indicesStreakDto);
        final e1.f_2 _existingStreakDto = e1.f_2.a(db, "StreakDto");
        if (!_infoStreakDto.equals(_existingStreakDto)) {
          return new t_2.c_2(false, "StreakDto(ru.lannera.trainer.fit.db.old.personal.entity.StreakDto).\n"
                  + " Expected:\n" + _infoStreakDto + "\n"
                  + " Found:\n" + _existingStreakDto);
        }
        final HashMap<String, e1.f_2.a_2> _columnsDayCompletedDto = new HashMap<String, e1.f_2.a_2>(5);
        _columnsDayCompletedDto.put("id", new e1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDayCompletedDto.put("training", new e1.f_2.a_2("training", "INTEGER", true, 0, null, 1));
        _columnsDayCompletedDto.put("level", new e1.f_2.a_2("level", "INTEGER", true, 0, null, 1));
        _columnsDayCompletedDto.put("day", new e1.f_2.a_2("day", "INTEGER", true, 0, null, 1));
        _columnsDayCompletedDto.put("date", new e1.f_2.a_2("date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDayCompletedDto = new HashSet(0);
        final HashSet<e1.f_2.e_2> _indicesDayCompletedDto = new HashSet<e1.f_2.e_2>(1);
        _indicesDayCompletedDto.add(new e1.f_2.e_2("index_DayCompletedDto_training_level_day", true, Arrays.asList("training","level","day"), Arrays.asList("ASC","ASC","ASC")));
        final e1.f_2 _infoDayCompletedDto = new e1.f_2("DayCompletedDto", _columnsDayCompletedDto, _foreignKeysDayCompletedDto, _indicesDayCompletedDto);
        final e1.f_2 _existingDayCompletedDto = e1.f_2.a(db, "DayCompletedDto");
        if (!_infoDayCompletedDto.equals(_existingDayCompletedDto)) {
          return new t_2.c_2(false, "DayCompletedDto(ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto).\n"
                  + " Expected:\n" + _infoDayCompletedDto + "\n"
                  + " Found:\n" + _existingDayCompletedDto);
        }
        final HashMap<String, e1.f_2.a_2> _columnsExerciseCompletedDto = new HashMap<String, e1.f_2.a_2>(6);
        _columnsExerciseCompletedDto.put("id", new e1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsExerciseCompletedDto.put("training", new e1.f_2.a_2("training", "INTEGER", true, 0, null, 1));
        _columnsExerciseCompletedDto.put("level", new e1.f_2.a_2("level", "INTEGER", true, 0, null, 1));
        _columnsExerciseCompletedDto.put("day", new e1.f_2.a_2("day", "INTEGER", true, 0, null, 1));
        _columnsExerciseCompletedDto.put("exercise", new e1.f_2.a_2("exercise", "INTEGER", true, 0, null, 1));
        _columnsExerciseCompletedDto.put("date", new e1.f_2.a_2("date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysExerciseCompletedDto = new HashSet(0);
        final HashSet<e1.f_2.e_2> _indicesExerciseCompletedDto = new HashSet<e1.f_2.e_2>(1);
        _indicesExerciseCompletedDto.add(new e1.f_2.e_2("index_ExerciseCompletedDto_training_level_day_exercise", true, Arrays.asList("training","level","day","exercise"), Arrays.asList("ASC","ASC","ASC","ASC")));
        final e1.f_2 _infoExerciseCompletedDto = new e1.f_2("ExerciseCompletedDto", _columnsExerciseCompletedDto, _foreignKeysExerciseCompletedDto, _indicesExerciseCompletedDto);
        final e1.f_2 _existingExerciseCompletedDto = e1.f_2.a(db, "ExerciseCompletedDto");
        if (!_infoExerciseCompletedDto.equals(_existingExerciseCompletedDto)) {
          return new t_2.c_2(false, "ExerciseCompletedDto(ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto).\n"
                  + " Expected:\n" + _infoExerciseCompletedDto + "\n"
                  + " Found:\n" + _existingExerciseCompletedDto);
        }
        final HashMap<String, e1.f_2.a_2> _columnsLevelCompletedDto = new HashMap<String, e1.f_2.a_2>(4);
        _columnsLevelCompletedDto.put("id", new e1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLevelCompletedDto.put("training", new e1.f_2.a_2("training", "INTEGER", true, 0, null, 1));
        _columnsLevelCompletedDto.put("level", new e1.f_2.a_2("level", "INTEGER", true, 0, null, 1));
        _columnsLevelCompletedDto.put("date", new e1.f_2.a_2("date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLevelCompletedDto = new HashSet(0);
        final HashSet<e1.f_2.e_2> _indicesLevelCompletedDto = new HashSet<e1.f_2.e_2>(1);
        _indicesLevelCompletedDto.add(new e1.f_2.e_2("index_LevelCompletedDto_training_level", true, Arrays.asList("training","level"), Arrays.asList("ASC","ASC")));
        final e1.f_2 _infoLevelCompletedDto = new e1.f_2("LevelCompletedDto", _columnsLevelCompletedDto, _foreignKeysLevelCompletedDto, _indicesLevelCompletedDto);
        final e1.f_2 _existingLevelCompletedDto = e1.f_2.a(db, "LevelCompletedDto");
        if (!_infoLevelCompletedDto.equals(_existingLevelCompletedDto)) {
          return new t_2.c_2(false, "LevelCompletedDto(ru.lannera.trainer.fit.db.old.personal.entity.LevelCompletedDto).\n"
                  + " Expected:\n" + _infoLevelCompletedDto + "\n"
                  + " Found:\n" + _existingLevelCompletedDto);
        }
        final HashMap<String, e1.f_2.a_2> _columnsTrainingCompletedDto = new HashMap<String, e1.f_2.a_2>(3);
        _columnsTrainingCompletedDto.put("id", new e1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTrainingCompletedDto.put("training", new e1.f_2.a_2("training", "INTEGER", true, 0, null, 1));
        _columnsTrainingCompletedDto.put("date", new e1.f_2.a_2("date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTrainingCompletedDto = new HashSet(0);
        final HashSet<e1.f_2.e_2> _indicesTrainingCompletedDto = new HashSet<e1.f_2.e_2>(1);
        _indicesTrainingCompletedDto.add(new e1.f_2.e_2("index_TrainingCompletedDto_training", true, Arrays.asList("training"), Arrays.asList("ASC")));
        final e1.f_2 _infoTrainingCompletedDto = new e1.f_2("TrainingCompletedDto", _columnsTrainingCompletedDto, _foreignKeysTrainingCompletedDto, _indicesTrainingCompletedDto);
        final e1.f_2 _existingTrainingCompletedDto = e1.f_2.a(db, "TrainingCompletedDto");
        if (!_infoTrainingCompletedDto.equals(_existingTrainingCompletedDto)) {
          return new t_2.c_2(false, "TrainingCompletedDto(ru.lannera.trainer.fit.db.old.personal.entity.TrainingCompletedDto).\n"
                  + " Expected:\n" + _infoTrainingCompletedDto + "\n"
                  + " Found:\n" + _existingTrainingCompletedDto);
        }
        // Reached only when all nine tables matched.
        return new t_2.c_2(true, null);
      }
    }, "d4d9fc776af03d0889ed1f1de2840c00", "d636de97eb6406f1f58c691edd999e36");
    final g1.h_2.b_2 _sqliteConfig = g1.h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final g1.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns a new empty list and ignores autoMigrationSpecs. r() likewise returns an empty set, so
   * no automatic migration steps are registered here.
   */
  @Override
  public List l(final Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public Set r() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  /**
   * The keys are ListSource and the four DAO interfaces. Each value comes from that class's
   * emptyList().
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> s() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ListSource.class, EmptyLists.emptyList());
    _typeConvertersMap.put(WeightDao.class, WeightDaoImpl.emptyList());
    _typeConvertersMap.put(StepDao.class, StepDaoImpl.emptyList());
    _typeConvertersMap.put(StreakDao.class, StreakDaoImpl.emptyList());
    _typeConvertersMap.put(CompletedDao.class, CompletedDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
