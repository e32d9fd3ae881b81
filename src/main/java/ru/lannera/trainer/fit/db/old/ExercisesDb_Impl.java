/*
 * Concrete Room database over five tables, ExerciseDto, ExerciseTranslationDto, TrainingDto,
 * MuscleCategoryDto and MuscleGroupsDto, at schema version 3. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates these tables, and on each open
 * switches on foreign keys and starts the invalidation tracker. The identity hash written into
 * room_master_table is the same string handed to RoomOpenHelper, which is how Room tells whether
 * an existing file still matches this schema. Both DAOs are built lazily, one per database
 * instance, under double-checked locking.
 */
package ru.lannera.trainer.fit.db.old;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.DtoInsertionAdapters;
import dao.ExerciseDao;
import app.db.TrainingDao;
import app.db.TrainingDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ExercisesDb_Impl extends ExercisesDb {
    /**
     * volatile so the unlocked fast-path read in trainingDao sees a fully constructed instance
     * published by another thread.
     */
    private volatile TrainingDao _trainingDao;

    private volatile ExerciseDao _exerciseDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow or view tables are used, so both maps stay empty and only the five named
        // tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the tables created below, or observers of a missing table would
        // never be told about its changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ExerciseDto","ExerciseTranslationDto","TrainingDto","MuscleCategoryDto","MuscleGroupsDto");
    }

    /**
     * Deletes the rows of all five tables in one transaction; the schema is kept.
     */
    @Override
    public void clearAllTables() {
        // This is blocking disk work; Room's check here rejects calls from the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign key checks to commit lets the deletes run in any order even while
            // child rows briefly reference deleted exercises.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `ExerciseDto`");
            _db.execSQL("DELETE FROM `ExerciseTranslationDto`");
            _db.execSQL("DELETE FROM `TrainingDto`");
            _db.execSQL("DELETE FROM `MuscleCategoryDto`");
            _db.execSQL("DELETE FROM `MuscleGroupsDto`");
            super.setTransactionSuccessful();
        } finally {
            // Ending in finally commits only if setTransactionSuccessful was reached, otherwise
            // the deletes are rolled back.
            super.endTransaction();
            // The checkpoint writes the WAL contents back into the main file before VACUUM shrinks
            // it; VACUUM cannot run inside a transaction, hence the check on the next line.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }



    @Override
    public ExerciseDao exerciseDao() {
        // Fast path without the lock once the DAO exists; the second null check under the lock
        // stops two threads from each creating one.
        if(_exerciseDao != null) {
            return _exerciseDao;
        } else {
            synchronized(this) {
                if(_exerciseDao == null) {
                    // The ExerciseDao handed out is a DtoInsertionAdapters bound to this database.
                    _exerciseDao = new DtoInsertionAdapters(this);
                }
                return _exerciseDao;
            }
        }
    }
    @Override
    public TrainingDao trainingDao() {
        if(_trainingDao != null) {
            return _trainingDao;
        } else {
            synchronized(this) {
                if(_trainingDao == null) {
                    _trainingDao = new TrainingDaoImpl(this);
                }
                return _trainingDao;
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 3 is the schema version; the two strings after the delegate are the identity
        // hash, also written into room_master_table, and a legacy hash.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS keeps these statements harmless if a table is already present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseDto` (`id` INTEGER NOT NULL, `is_time` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `video_uri` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // translationId is the primary key while id refers to an exercise, so several
                // translation rows may share one exercise, and deleting the exercise deletes them
                // all.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseTranslationDto` (`id` INTEGER NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL, `instruction` TEXT NOT NULL, `translationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id`) REFERENCES `ExerciseDto`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Each training row points at one exercise through exercise; ON DELETE CASCADE
                // removes training rows together with their exercise.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TrainingDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `level` INTEGER NOT NULL, `day` INTEGER NOT NULL, `exercise` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `repeating` INTEGER NOT NULL, FOREIGN KEY(`exercise`) REFERENCES `ExerciseDto`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MuscleCategoryDto` (`id` INTEGER NOT NULL, `category` INTEGER NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Links an exercise to a category; category is a plain integer with no foreign
                // key, so only exercise is checked against ExerciseDto.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MuscleGroupsDto` (`id` INTEGER NOT NULL, `exercise` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`exercise`) REFERENCES `ExerciseDto`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Room keeps one row, id 42, holding the identity hash, and compares it on open to
                // detect a changed schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f9580667aa8e360812d3a60b03e4858')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs for destructive migrations; every row is lost, after which the registered
                // callbacks are told through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `ExerciseDto`");
                _db.execSQL("DROP TABLE IF EXISTS `ExerciseTranslationDto`");
                _db.execSQL("DROP TABLE IF EXISTS `TrainingDto`");
                _db.execSQL("DROP TABLE IF EXISTS `MuscleCategoryDto`");
                _db.execSQL("DROP TABLE IF EXISTS `MuscleGroupsDto`");
                if(mCallbacks != null) {
                    for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Tables are already made in createAllTables; this step only forwards creation to
                // the registered callbacks.
                if(mCallbacks != null) {
                    for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the tracker is initialised and before callbacks
                // run, so both can use it.
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(_db);
                if(mCallbacks != null) {
                    for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Runs after each migration and removes FTS synchronisation triggers through
                // Room's DBUtil.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each table is checked the same way: an expected TableInfo is built from columns,
                // foreign keys and indices, then compared with what TableInfo.read finds in the
                // file. Column arguments are name, SQL type, not-null flag and primary key
                // position, e.g. id here is position 1 and every other column 0.
                final HashMap<String, TableInfo.Column> _columnsExerciseDto = new HashMap<String, TableInfo.Column>(4);
                _columnsExerciseDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsExerciseDto.put("is_time", new TableInfo.Column("is_time", "INTEGER", true, 0, null, 1));
                _columnsExerciseDto.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                _columnsExerciseDto.put("video_uri", new TableInfo.Column("video_uri", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseDto = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExerciseDto = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExerciseDto = new TableInfo("ExerciseDto", _columnsExerciseDto, _foreignKeysExerciseDto, _indicesExerciseDto);
                final TableInfo _existingExerciseDto = TableInfo.read(_db, "ExerciseDto");
                // The first mismatch returns at once, so later tables are not checked; the message
                // gives the entity class and both the expected and the found table.
                if (! _infoExerciseDto.equals(_existingExerciseDto)) {
                    return new RoomOpenHelper.ValidationResult(false, "ExerciseDto(ru.lannera.trainer.fit.db.old.entity.ExerciseDto).\n"
                            + " Expected:\n" + _infoExerciseDto + "\n"
                            + " Found:\n" + _existingExerciseDto);
                }
                final HashMap<String, TableInfo.Column> _columnsExerciseTranslationDto = new HashMap<String, TableInfo.Column>(5);
                // Unlike ExerciseDto, id here has primary key position 0, because translationId is
                // the key.
                _columnsExerciseTranslationDto.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsExerciseTranslationDto.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
                _columnsExerciseTranslationDto.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsExerciseTranslationDto.put("instruction", new TableInfo.Column("instruction", "TEXT", true, 0, null, 1));
                _columnsExerciseTranslationDto.put("translationId", new TableInfo.Column("translationId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTranslationDto = new HashSet<TableInfo.ForeignKey>(1);
                // Arguments are referenced table, on-delete action, on-update action, local
                // columns and referenced columns; they must mirror the CASCADE and NO ACTION in
                // the CREATE statement or validation fails.
                _foreignKeysExerciseTranslationDto.add(new TableInfo.ForeignKey("ExerciseDto", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesExerciseTranslationDto = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExerciseTranslationDto = new TableInfo("ExerciseTranslationDto", _columnsExerciseTranslationDto, _foreignKeysExerciseTranslationDto, _indicesExerciseTranslationDto);
                final TableInfo _existingExerciseTranslationDto = TableInfo.read(_db, "ExerciseTranslationDto");
                if (! _infoExerciseTranslationDto.equals(_existingExerciseTranslationDto)) {
                    return new RoomOpenHelper.ValidationResult(false, "ExerciseTranslationDto(ru.lannera.trainer.fit.db.old.entity.ExerciseTranslationDto).\n"
                            + " Expected:\n" + _infoExerciseTranslationDto + "\n"
                            + " Found:\n" + _existingExerciseTranslationDto);
                }
                // The map capacity of 7 matches the seven columns of TrainingDto.
                final HashMap<String, TableInfo.Column> _columnsTrainingDto = new HashMap<String, TableInfo.Column>(7);
                _columnsTrainingDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTrainingDto.put("training", new TableInfo.Column("training", "INTEGER", true, 0, null, 1));
                _columnsTrainingDto.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                _columnsTrainingDto.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
                _columnsTrainingDto.put("exercise", new TableInfo.Column("exercise", "INTEGER", true, 0, null, 1));
                _columnsTrainingDto.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, 1));
                _columnsTrainingDto.put("repeating", new TableInfo.Column("repeating", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTrainingDto = new HashSet<TableInfo.ForeignKey>(1);
                // Here the local column is exercise, not id, mapping to ExerciseDto's id.
                _foreignKeysTrainingDto.add(new TableInfo.ForeignKey("ExerciseDto", "CASCADE", "NO ACTION", Arrays.asList("exercise"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesTrainingDto = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTrainingDto = new TableInfo("TrainingDto", _columnsTrainingDto, _foreignKeysTrainingDto, _indicesTrainingDto);
                final TableInfo _existingTrainingDto = TableInfo.read(_db, "TrainingDto");
                if (! _infoTrainingDto.equals(_existingTrainingDto)) {
                    return new RoomOpenHelper.ValidationResult(false, "TrainingDto(ru.lannera.trainer.fit.db.old.entity.TrainingDto).\n"
                            + " Expected:\n" + _infoTrainingDto + "\n"
                            + " Found:\n" + _existingTrainingDto);
                }
                final HashMap<String, TableInfo.Column> _columnsMuscleCategoryDto = new HashMap<String, TableInfo.Column>(4);
                _columnsMuscleCategoryDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMuscleCategoryDto.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
                _columnsMuscleCategoryDto.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
                _columnsMuscleCategoryDto.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMuscleCategoryDto = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMuscleCategoryDto = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMuscleCategoryDto = new TableInfo("MuscleCategoryDto", _columnsMuscleCategoryDto, _foreignKeysMuscleCategoryDto, _indicesMuscleCategoryDto);
                final TableInfo _existingMuscleCategoryDto = TableInfo.read(_db, "MuscleCategoryDto");
                if (! _infoMuscleCategoryDto.equals(_existingMuscleCategoryDto)) {
                    return new RoomOpenHelper.ValidationResult(false, "MuscleCategoryDto(ru.lannera.trainer.fit.db.old.entity.MuscleCategoryDto).\n"
                            + " Expected:\n" + _infoMuscleCategoryDto + "\n"
                            + " Found:\n" + _existingMuscleCategoryDto);
                }
                final HashMap<String, TableInfo.Column> _columnsMuscleGroupsDto = new HashMap<String, TableInfo.Column>(3);
                _columnsMuscleGroupsDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMuscleGroupsDto.put("exercise", new TableInfo.Column("exercise", "INTEGER", true, 0, null, 1));
                _columnsMuscleGroupsDto.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMuscleGroupsDto = new HashSet<TableInfo.ForeignKey>(1);
                // Only the exercise column is listed, matching the single foreign key in the
                // CREATE statement.
                _foreignKeysMuscleGroupsDto.add(new TableInfo.ForeignKey("ExerciseDto", "CASCADE", "NO ACTION", Arrays.asList("exercise"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesMuscleGroupsDto = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMuscleGroupsDto = new TableInfo("MuscleGroupsDto", _columnsMuscleGroupsDto, _foreignKeysMuscleGroupsDto, _indicesMuscleGroupsDto);
                final TableInfo _existingMuscleGroupsDto = TableInfo.read(_db, "MuscleGroupsDto");
                if (! _infoMuscleGroupsDto.equals(_existingMuscleGroupsDto)) {
                    return new RoomOpenHelper.ValidationResult(false, "MuscleGroupsDto(ru.lannera.trainer.fit.db.old.entity.MuscleGroupsDto).\n"
                            + " Expected:\n" + _infoMuscleGroupsDto + "\n"
                            + " Found:\n" + _existingMuscleGroupsDto);
                }
                // Reached only when all five tables matched their expected form.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7f9580667aa8e360812d3a60b03e4858", "0b98670cfd0767e55a6c5219453088d9");
        // The database file name and the RoomOpenHelper callback go into the SQLite configuration;
        // the factory from Room's configuration builds the real helper, and the create, migrate
        // and validate steps above run when it first opens the database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
