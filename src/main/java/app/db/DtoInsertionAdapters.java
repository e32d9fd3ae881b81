/*
 * Holds one Room insertion adapter for each of five entity tables. Each adapter pairs an INSERT OR
 * REPLACE statement with a bind method that fills the numbered placeholders from one entity
 * object. Nullable text fields are bound as SQL NULL. Two of the statements wrap a placeholder in
 * nullif so that a zero value is stored as NULL. The adapters are built once in the constructor
 * and all share the database passed to it.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import dao.ExerciseDao;

import ru.lannera.trainer.fit.db.old.entity.ExerciseDto;
import ru.lannera.trainer.fit.db.old.entity.ExerciseTranslationDto;
import ru.lannera.trainer.fit.db.old.entity.MuscleCategoryDto;
import ru.lannera.trainer.fit.db.old.entity.MuscleGroupsDto;
import ru.lannera.trainer.fit.db.old.entity.TrainingDto;

public final class DtoInsertionAdapters implements ExerciseDao {
    private final RoomDatabase database;
    /**
     * Each adapter compiles its statement against the database given to the constructor and reuses
     * it, calling bind for every entity it inserts.
     */
    private final EntityInsertionAdapter exerciseDtoInsertionAdapter;
    private final EntityInsertionAdapter exerciseTranslationDtoInsertionAdapter;
    private final EntityInsertionAdapter trainingDtoInsertionAdapter;
    private final EntityInsertionAdapter muscleCategoryDtoInsertionAdapter;

    private final EntityInsertionAdapter muscleGroupsDtoInsertionAdapter;

    /**
     * Builds all five adapters up front; they hold on to __db, so it must be the same database the
     * rows are meant for.
     */
    public DtoInsertionAdapters(RoomDatabase __db) {
        super();
        database = __db;

        // ExerciseDto insertion (REPLACE strategy)
        exerciseDtoInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that collides on a unique or primary key is deleted and
                // the new row is inserted in its place, so inserting the same id twice leaves only
                // the second row.
                return "INSERT OR REPLACE INTO `ExerciseDto` (`id`,`is_time`,`image_url`,`video_uri`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                // The untyped bind casts the value, so passing any entity other than ExerciseDto
                // fails with a ClassCastException before anything is bound.
                bind(statement, (ExerciseDto) value);
            }

            // Placeholder positions 1 to 4 follow the column list in createQuery(); bind must keep the same
            // order, since a mismatch silently writes values into the wrong columns.
            public void bind(SupportSQLiteStatement statement, ExerciseDto entity) {
                statement.bindLong(1, (long) entity.getId());
                // The boolean is stored as 1 or 0; the readers in TrainingDaoImpl turn any nonzero
                // value back into true.
                statement.bindLong(2, entity.isTime() ? 1L : 0L);

                // bindString does not accept null, so each nullable text field goes through
                // bindNull instead; the same pattern repeats for every string column below.
                if (entity.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImageUrl());
                }
                if (entity.getVideoUri() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getVideoUri());
                }
            }
        };

        exerciseTranslationDtoInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in translationId whenever the bound value is 0, so a
                // translationId of 7 is stored as 7 while 0 becomes NULL.
                return "INSERT OR REPLACE INTO `ExerciseTranslationDto` (`id`,`language`,`name`,`instruction`,`translationId`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (ExerciseTranslationDto) value);
            }

            public void bind(SupportSQLiteStatement statement, ExerciseTranslationDto entity) {
                statement.bindLong(1, (long) entity.getId());

                if (entity.getLanguage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLanguage());
                }

                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }

                if (entity.getInstruction() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getInstruction());
                }

                // translationId is always bound as a number here; the conversion of 0 to NULL
                // happens in the SQL, not in Java.
                statement.bindLong(5, (long) entity.getTranslationId());
            }
        };

        trainingDtoInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Here nullif wraps the id, so a TrainingDto whose id is 0 writes NULL into id,
                // and the column's own rules decide the stored key rather than a literal 0.
                return "INSERT OR REPLACE INTO `TrainingDto` (`id`,`training`,`level`,`day`,`exercise`,`sequence`,`repeating`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (TrainingDto) value);
            }

            public void bind(SupportSQLiteStatement statement, TrainingDto entity) {
                // The seven values bind in the same order as the column list, with position 1
                // passing through nullif in the statement.
                statement.bindLong(1, (long) entity.getId());
                statement.bindLong(2, (long) entity.getTraining());
                statement.bindLong(3, (long) entity.getLevel());
                statement.bindLong(4, (long) entity.getDay());
                statement.bindLong(5, (long) entity.getExercise());
                statement.bindLong(6, (long) entity.getSequence());
                statement.bindLong(7, (long) entity.getRepeating());
            }
        };

        muscleCategoryDtoInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MuscleCategoryDto` (`id`,`category`,`language`,`name`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (MuscleCategoryDto) value);
            }

            public void bind(SupportSQLiteStatement statement, MuscleCategoryDto entity) {
                statement.bindLong(1, (long) entity.getId());
                // category is written as a number, while language and name may be NULL.
                statement.bindLong(2, (long) entity.getCategory());

                if (entity.getLanguage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLanguage());
                }

                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
            }
        };

        muscleGroupsDtoInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Every column in this row is numeric, so no null handling is needed in its bind.
                return "INSERT OR REPLACE INTO `MuscleGroupsDto` (`id`,`exercise`,`category`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (MuscleGroupsDto) value);
            }

            public void bind(SupportSQLiteStatement statement, MuscleGroupsDto entity) {
                statement.bindLong(1, (long) entity.getId());
                statement.bindLong(2, (long) entity.getExercise());
                statement.bindLong(3, (long) entity.getCategory());
            }
        };
    }
}
