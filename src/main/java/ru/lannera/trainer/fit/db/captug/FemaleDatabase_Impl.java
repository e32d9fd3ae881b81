/*
 * Implements the Room database over six tables for exercises, their translations, workouts,
 * programs, exercise types and type translations. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates the tables, drops them, checks the stored schema against the expected one and
 * turns on foreign keys at each open. createInvalidationTracker names the same six tables for
 * change tracking. The two DAO getters build their Room implementations lazily, once per database
 * instance, and clearAllTables empties every table in one transaction. A table change has to be
 * made consistently in the CREATE statements, the validation code, the drop and delete lists and
 * the tracker list.
 */
package ru.lannera.trainer.fit.db.captug;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ProgramIdQuery;
import app.dao.RoomProgramIdQuery;
import app.dao.RoomWorkoutQueries;
import app.dao.WorkoutQueries;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FemaleDatabase_Impl extends FemaleDatabase {
    // volatile lets the unlocked null check in the getter see a fully built instance that another
    // thread published.
    private volatile WorkoutQueries _programDao;

    private volatile ProgramIdQuery _exerciseDao;

    @Override
    public ProgramIdQuery exerciseDao() {
        // Fast path: once the instance exists, callers get it without taking the lock.
        if (_exerciseDao != null) {
            return _exerciseDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited, so racing threads share one RoomProgramIdQuery.
                if(_exerciseDao == null) {
                    _exerciseDao = new RoomProgramIdQuery(this);
                }
                return _exerciseDao;
            }
        }
    }

    @Override
    public WorkoutQueries programDao() {
        // Same double-checked pattern as exerciseDao, producing a single RoomWorkoutQueries for
        // this database.
        if (_programDao != null) {
            return _programDao;
        } else {
            synchronized(this) {
                if(_programDao == null) {
                    _programDao = new RoomWorkoutQueries(this);
                }
                return _programDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed when
        // the database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign key checks are postponed to commit, when all six tables are empty, so the
            // order of the deletes cannot trigger a constraint failure.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // With foreign keys on, deleting exercise_table rows also removes the translation and
            // workout rows that reference them through ON DELETE CASCADE, before their own DELETE
            // statements run.
            _db.execSQL("DELETE FROM `exercise_table`");
            _db.execSQL("DELETE FROM `exercise_translation_entity`");
            _db.execSQL("DELETE FROM `workout_entity`");
            _db.execSQL("DELETE FROM `program_table`");
            _db.execSQL("DELETE FROM `exercise_type_translation_table`");
            _db.execSQL("DELETE FROM `exercise_type_table`");
            // Without this call, endTransaction in the finally block rolls back every delete.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether or not the deletes committed; the checkpoint's cursor is closed at once
            // because only its side effect on the database file is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so both maps are empty and only the six listed
        // table names are observed; a table left out of this list would send no invalidation
        // notices to observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "exercise_table","exercise_translation_entity","workout_entity","program_table","exercise_type_table","exercise_type_translation_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 5 is the schema version. The first string after the delegate must match the identity
        // hash that createAllTables() writes into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each exercise must reference an existing exercise type; ON DELETE NO ACTION
                // makes deleting a type that exercises still use fail while foreign keys are
                // enforced.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preview_url` TEXT NOT NULL, `video_url` TEXT NOT NULL, `short_name` TEXT NOT NULL, `exercise_type_id` INTEGER NOT NULL, FOREIGN KEY(`exercise_type_id`) REFERENCES `exercise_type_table`(`e_t_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // short_name is unique, so inserting a second exercise with the same short_name
                // fails.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_table_short_name` ON `exercise_table` (`short_name`)");
                // Deleting an exercise removes its translations through ON DELETE CASCADE.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_translation_entity` (`t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `lang` TEXT NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `exercise_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // At most one translation per exercise and language: a second row with parent_id 7
                // and the same lang as an existing row for 7 is rejected.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_translation_entity_parent_id_lang` ON `exercise_translation_entity` (`parent_id`, `lang`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_translation_entity_lang_t_id` ON `exercise_translation_entity` (`lang`, `t_id`)");
                // Workouts cascade from both sides: deleting either the exercise or the program a
                // workout references deletes the workout row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `workout_entity` (`w_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `repeats` TEXT NOT NULL, `exercise_id` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `day` INTEGER NOT NULL, FOREIGN KEY(`exercise_id`) REFERENCES `exercise_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`program_id`) REFERENCES `program_table`(`p_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // A program day holds one workout per sequence slot: program 3, day 1, sequence 2
                // can appear only once.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_workout_entity_sequence_day_program_id` ON `workout_entity` (`sequence`, `day`, `program_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `program_table` (`p_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_name` TEXT NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_program_table_program_name` ON `program_table` (`program_name`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_type_table` (`e_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_name` TEXT NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_type_table_type_name` ON `exercise_type_table` (`type_name`)");
                // Like exercise_table, this NO ACTION reference blocks deleting a type that still
                // has translations.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_type_translation_table` (`e_t_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `translation_exercise_name` TEXT NOT NULL, `e_t_lang` TEXT NOT NULL, `type_id` INTEGER NOT NULL, FOREIGN KEY(`type_id`) REFERENCES `exercise_type_table`(`e_t_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // One translated name per type and language.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_type_translation_table_e_t_lang_type_id` ON `exercise_type_translation_table` (`e_t_lang`, `type_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_type_translation_table_type_id` ON `exercise_type_translation_table` (`type_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps a single row, so running
                // createAllTables again overwrites the stored hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da92fa70c601f413cab69e4d5c6f126a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops every table created in createAllTables() except room_master_table. Registered callbacks
                // receive the database after the drops.
                _db.execSQL("DROP TABLE IF EXISTS `exercise_table`");
                _db.execSQL("DROP TABLE IF EXISTS `exercise_translation_entity`");
                _db.execSQL("DROP TABLE IF EXISTS `workout_entity`");
                _db.execSQL("DROP TABLE IF EXISTS `program_table`");
                _db.execSQL("DROP TABLE IF EXISTS `exercise_type_table`");
                _db.execSQL("DROP TABLE IF EXISTS `exercise_type_translation_table`");
                // mCallbacks may be null, so each loop over it is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Only forwards creation to the registered callbacks; the tables themselves come
                // from createAllTables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned first so the database object refers to this connection
                // before tracking and callbacks run.
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Tracking is set up before the callbacks run, so they receive a connection with
                // invalidation tracking already initialized.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // After migrations, DBUtil removes any FTS sync triggers found in the database.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks that the six tables on disk match the CREATE statements in createAllTables(). Changing one
            // side without the other makes validation fail.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments start with name, SQL type, not-null flag and primary key
                // position: id is position 1, the only key column, every other column is 0, and
                // the null means no default value.
                final HashMap<String, TableInfo.Column> _columnsExercise = new HashMap<String, TableInfo.Column>(5);
                _columnsExercise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsExercise.put("preview_url", new TableInfo.Column("preview_url", "TEXT", true, 0, null, 1));
                _columnsExercise.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, 1));
                _columnsExercise.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                _columnsExercise.put("exercise_type_id", new TableInfo.Column("exercise_type_id", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExercise = new HashSet<TableInfo.ForeignKey>(1);
                // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action,
                // local columns and referenced columns, matching the clause in the CREATE
                // statement.
                _foreignKeysExercise.add(new TableInfo.ForeignKey("exercise_type_table", "NO ACTION", "NO ACTION", Arrays.asList("exercise_type_id"), Arrays.asList("e_t_id")));
                final HashSet<TableInfo.Index> _indicesExercise = new HashSet<TableInfo.Index>(1);
                // Index arguments are name, unique flag and ordered column list.
                _indicesExercise.add(new TableInfo.Index("index_exercise_table_short_name", true, Arrays.asList("short_name")));
                final TableInfo _infoExercise = new TableInfo("exercise_table", _columnsExercise, _foreignKeysExercise, _indicesExercise);
                // TableInfo.read describes the table as it currently exists in the opened
                // database.
                final TableInfo _existingExercise = TableInfo.read(_db, "exercise_table");
                if (!_infoExercise.equals(_existingExercise)) {
                    // Validation stops at the first mismatching table, and the message names the
                    // table, its entity class and both the expected and found descriptions.
                    return new RoomOpenHelper.ValidationResult(false, "exercise_table(ru.lannera.trainer.fit.db.captug.entities.ExerciseEntity).\n"
                            + " Expected:\n" + _infoExercise + "\n"
                            + " Found:\n" + _existingExercise);
                }
                final HashMap<String, TableInfo.Column> _columnsExerciseTranslationEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsExerciseTranslationEntity.put("t_id", new TableInfo.Column("t_id", "INTEGER", true, 1, null, 1));
                _columnsExerciseTranslationEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsExerciseTranslationEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsExerciseTranslationEntity.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1));
                _columnsExerciseTranslationEntity.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTranslationEntity = new HashSet<TableInfo.ForeignKey>(1);
                // CASCADE then NO ACTION mirrors ON DELETE CASCADE ON UPDATE NO ACTION for
                // parent_id in the CREATE statement; changing only one side makes this check fail.
                _foreignKeysExerciseTranslationEntity.add(new TableInfo.ForeignKey("exercise_table", "CASCADE", "NO ACTION", Arrays.asList("parent_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesExerciseTranslationEntity = new HashSet<TableInfo.Index>(2);
                _indicesExerciseTranslationEntity.add(new TableInfo.Index("index_exercise_translation_entity_parent_id_lang", true, Arrays.asList("parent_id", "lang")));
                // Both indexes must be present with the same uniqueness: parent_id plus lang
                // unique, lang plus t_id not unique.
                _indicesExerciseTranslationEntity.add(new TableInfo.Index("index_exercise_translation_entity_lang_t_id", false, Arrays.asList("lang", "t_id")));
                final TableInfo _infoExerciseTranslationEntity = new TableInfo("exercise_translation_entity", _columnsExerciseTranslationEntity, _foreignKeysExerciseTranslationEntity, _indicesExerciseTranslationEntity);
                final TableInfo _existingExerciseTranslationEntity = TableInfo.read(_db, "exercise_translation_entity");
                if (!_infoExerciseTranslationEntity.equals(_existingExerciseTranslationEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "exercise_translation_entity(ru.lannera.trainer.fit.db.captug.entities.ExerciseTranslationEntity).\n"
                            + " Expected:\n" + _infoExerciseTranslationEntity + "\n"
                            + " Found:\n" + _existingExerciseTranslationEntity);
                }
                // workout_entity expects six not-null columns, with w_id as the only key column.
                final HashMap<String, TableInfo.Column> _columnsWorkoutEntity = new HashMap<String, TableInfo.Column>(6);
                _columnsWorkoutEntity.put("w_id", new TableInfo.Column("w_id", "INTEGER", true, 1, null, 1));
                _columnsWorkoutEntity.put("repeats", new TableInfo.Column("repeats", "TEXT", true, 0, null, 1));
                _columnsWorkoutEntity.put("exercise_id", new TableInfo.Column("exercise_id", "INTEGER", true, 0, null, 1));
                _columnsWorkoutEntity.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, 1));
                _columnsWorkoutEntity.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, 1));
                _columnsWorkoutEntity.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutEntity = new HashSet<TableInfo.ForeignKey>(2);
                // Both workout references expect ON DELETE CASCADE, one toward exercise_table and
                // one toward program_table.
                _foreignKeysWorkoutEntity.add(new TableInfo.ForeignKey("exercise_table", "CASCADE", "NO ACTION", Arrays.asList("exercise_id"), Arrays.asList("id")));
                _foreignKeysWorkoutEntity.add(new TableInfo.ForeignKey("program_table", "CASCADE", "NO ACTION", Arrays.asList("program_id"), Arrays.asList("p_id")));
                final HashSet<TableInfo.Index> _indicesWorkoutEntity = new HashSet<TableInfo.Index>(1);
                // The unique index is described with its columns in the order sequence, day,
                // program_id, as in the CREATE INDEX statement.
                _indicesWorkoutEntity.add(new TableInfo.Index("index_workout_entity_sequence_day_program_id", true, Arrays.asList("sequence", "day", "program_id")));
                final TableInfo _infoWorkoutEntity = new TableInfo("workout_entity", _columnsWorkoutEntity, _foreignKeysWorkoutEntity, _indicesWorkoutEntity);
                final TableInfo _existingWorkoutEntity = TableInfo.read(_db, "workout_entity");
                if (!_infoWorkoutEntity.equals(_existingWorkoutEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "workout_entity(ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity).\n"
                            + " Expected:\n" + _infoWorkoutEntity + "\n"
                            + " Found:\n" + _existingWorkoutEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsProgramTable = new HashMap<String, TableInfo.Column>(2);
                _columnsProgramTable.put("p_id", new TableInfo.Column("p_id", "INTEGER", true, 1, null, 1));
                _columnsProgramTable.put("program_name", new TableInfo.Column("program_name", "TEXT", true, 0, null, 1));
                // program_table has no foreign keys, so an empty set is expected.
                final HashSet<TableInfo.ForeignKey> _foreignKeysProgramTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProgramTable = new HashSet<TableInfo.Index>(1);
                _indicesProgramTable.add(new TableInfo.Index("index_program_table_program_name", true, Arrays.asList("program_name")));
                final TableInfo _infoProgramTable = new TableInfo("program_table", _columnsProgramTable, _foreignKeysProgramTable, _indicesProgramTable);
                final TableInfo _existingProgramTable = TableInfo.read(_db, "program_table");
                if (!_infoProgramTable.equals(_existingProgramTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "program_table(ru.lannera.trainer.fit.db.captug.entities.ProgramEntity).\n"
                            + " Expected:\n" + _infoProgramTable + "\n"
                            + " Found:\n" + _existingProgramTable);
                }
                final HashMap<String, TableInfo.Column> _columnsExerciseTypeTable = new HashMap<String, TableInfo.Column>(2);
                // exercise_type_table expects two not-null columns, e_t_id as the key and
                // type_name, plus the unique index on type_name.
                _columnsExerciseTypeTable.put("e_t_id", new TableInfo.Column("e_t_id", "INTEGER", true, 1, null, 1));
                _columnsExerciseTypeTable.put("type_name", new TableInfo.Column("type_name", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTypeTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExerciseTypeTable = new HashSet<TableInfo.Index>(1);
                _indicesExerciseTypeTable.add(new TableInfo.Index("index_exercise_type_table_type_name", true, Arrays.asList("type_name")));
                final TableInfo _infoExerciseTypeTable = new TableInfo("exercise_type_table", _columnsExerciseTypeTable, _foreignKeysExerciseTypeTable, _indicesExerciseTypeTable);
                final TableInfo _existingExerciseTypeTable = TableInfo.read(_db, "exercise_type_table");
                if (!_infoExerciseTypeTable.equals(_existingExerciseTypeTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "exercise_type_table(ru.lannera.trainer.fit.db.captug.entities.ExerciseTypeEntity).\n"
                            + " Expected:\n" + _infoExerciseTypeTable + "\n"
                            + " Found:\n" + _existingExerciseTypeTable);
                }
                final HashMap<String, TableInfo.Column> _columnsExerciseTypeTranslationTable = new HashMap<String, TableInfo.Column>(4);
                // Four not-null columns, with e_t_t_id as the only key column.
                _columnsExerciseTypeTranslationTable.put("e_t_t_id", new TableInfo.Column("e_t_t_id", "INTEGER", true, 1, null, 1));
                _columnsExerciseTypeTranslationTable.put("translation_exercise_name", new TableInfo.Column("translation_exercise_name", "TEXT", true, 0, null, 1));
                _columnsExerciseTypeTranslationTable.put("e_t_lang", new TableInfo.Column("e_t_lang", "TEXT", true, 0, null, 1));
                _columnsExerciseTypeTranslationTable.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTypeTranslationTable = new HashSet<TableInfo.ForeignKey>(1);
                // The reference to exercise_type_table expects NO ACTION for both delete and
                // update, as in its CREATE statement.
                _foreignKeysExerciseTypeTranslationTable.add(new TableInfo.ForeignKey("exercise_type_table", "NO ACTION", "NO ACTION", Arrays.asList("type_id"), Arrays.asList("e_t_id")));
                final HashSet<TableInfo.Index> _indicesExerciseTypeTranslationTable = new HashSet<TableInfo.Index>(2);
                _indicesExerciseTypeTranslationTable.add(new TableInfo.Index("index_exercise_type_translation_table_e_t_lang_type_id", true, Arrays.asList("e_t_lang", "type_id")));
                _indicesExerciseTypeTranslationTable.add(new TableInfo.Index("index_exercise_type_translation_table_type_id", false, Arrays.asList("type_id")));
                final TableInfo _infoExerciseTypeTranslationTable = new TableInfo("exercise_type_translation_table", _columnsExerciseTypeTranslationTable, _foreignKeysExerciseTypeTranslationTable, _indicesExerciseTypeTranslationTable);
                final TableInfo _existingExerciseTypeTranslationTable = TableInfo.read(_db, "exercise_type_translation_table");
                if (!_infoExerciseTypeTranslationTable.equals(_existingExerciseTypeTranslationTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "exercise_type_translation_table(ru.lannera.trainer.fit.db.captug.entities.ExerciseTypeTranslationEntity).\n"
                            + " Expected:\n" + _infoExerciseTypeTranslationTable + "\n"
                            + " Found:\n" + _existingExerciseTypeTranslationTable);
                }
                // Reached only when all six tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "da92fa70c601f413cab69e4d5c6f126a", "ed3305973b5b74334ad1703a131bf278");
        // Only the context, name and callback are set here; the factory taken from config turns
        // this configuration into the helper that Room opens.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its Room implementation reports, so
        // Room can check them against the converters supplied when the database was built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(WorkoutQueries.class, RoomWorkoutQueries.getRequiredConverters());
        _typeConvertersMap.put(ProgramIdQuery.class, RoomProgramIdQuery.getRequiredConverters());
        return _typeConvertersMap;
    }
}
