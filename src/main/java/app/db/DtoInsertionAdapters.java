package app.db;

import b1.j_2;
import b1.r_2;

import g1.k_2;

import ru.lannera.trainer.fit.db.old.entity.ExerciseDto;
import ru.lannera.trainer.fit.db.old.entity.ExerciseTranslationDto;
import ru.lannera.trainer.fit.db.old.entity.MuscleCategoryDto;
import ru.lannera.trainer.fit.db.old.entity.MuscleGroupsDto;
import ru.lannera.trainer.fit.db.old.entity.TrainingDto;

/**
 * Holds one insert statement per entity table. Every statement uses INSERT OR REPLACE, so a row
 * that conflicts on a unique or primary key overwrites the stored row instead of failing.
 */
public final class DtoInsertionAdapters implements ExerciseDao {
    private final r_2 database;
    private final j_2 exerciseDtoInsertionAdapter;
    private final j_2 exerciseTranslationDtoInsertionAdapter;
    private final j_2 trainingDtoInsertionAdapter;
    private final j_2 muscleCategoryDtoInsertionAdapter;

    private final j_2 muscleGroupsDtoInsertionAdapter;

    public DtoInsertionAdapters(r_2 __db) {
        super();
        database = __db;

        // ExerciseDto insertion (REPLACE strategy)
        exerciseDtoInsertionAdapter = new j_2(__db) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `ExerciseDto` (`id`,`is_time`,`image_url`,`video_uri`) VALUES (?,?,?,?)";
            }

            @Override
            public void i(k_2 statement, Object value) {
                bind(statement, (ExerciseDto) value);
            }

            // Placeholder positions 1 to 4 follow the column list in e(); bind must keep the same
            // order, since a mismatch silently writes values into the wrong columns.
            public void bind(k_2 statement, ExerciseDto entity) {
                statement.M(1, (long) entity.getId());
                // Stored as integer 1 or 0; readers in TrainingDaoImpl treat any non-zero value as
                // true.
                statement.M(2, entity.isTime() ? 1L : 0L);

                if (entity.getImageUrl() == null) {
                    statement.m0(3);
                } else {
                    statement.x(3, entity.getImageUrl());
                }
                if (entity.getVideoUri() == null) {
                    statement.m0(4);
                } else {
                    statement.x(4, entity.getVideoUri());
                }
            }
        };

        exerciseTranslationDtoInsertionAdapter = new j_2(__db) {
            @Override
            public String e() {
                // nullif(?, 0) stores a translationId of 0 as NULL, so 0 acts as "no translation
                // id". For example, translationId 7 is stored as 7, while 0 is stored as NULL.
                return "INSERT OR REPLACE INTO `ExerciseTranslationDto` (`id`,`language`,`name`,`instruction`,`translationId`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void i(k_2 statement, Object value) {
                bind(statement, (ExerciseTranslationDto) value);
            }

            public void bind(k_2 statement, ExerciseTranslationDto entity) {
                statement.M(1, (long) entity.getId());

                if (entity.getLanguage() == null) {
                    statement.m0(2);
                } else {
                    statement.x(2, entity.getLanguage());
                }

                if (entity.getName() == null) {
                    statement.m0(3);
                } else {
                    statement.x(3, entity.getName());
                }

                if (entity.getInstruction() == null) {
                    statement.m0(4);
                } else {
                    statement.x(4, entity.getInstruction());
                }

                statement.M(5, (long) entity.getTranslationId());
            }
        };

        trainingDtoInsertionAdapter = new j_2(__db) {
            @Override
            public String e() {
                // Here nullif applies to id: an entity with id 0 is written with a NULL id rather
                // than 0, while any other id is written as given.
                return "INSERT OR REPLACE INTO `TrainingDto` (`id`,`training`,`level`,`day`,`exercise`,`sequence`,`repeating`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void i(k_2 statement, Object value) {
                bind(statement, (TrainingDto) value);
            }

            public void bind(k_2 statement, TrainingDto entity) {
                // Seven placeholders, bound in the column order of the INSERT above; every field
                // is an int widened to long.
                statement.M(1, (long) entity.getId());
                statement.M(2, (long) entity.getTraining());
                statement.M(3, (long) entity.getLevel());
                statement.M(4, (long) entity.getDay());
                statement.M(5, (long) entity.getExercise());
                statement.M(6, (long) entity.getSequence());
                statement.M(7, (long) entity.getRepeating());
            }
        };

        muscleCategoryDtoInsertionAdapter = new j_2(__db) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `MuscleCategoryDto` (`id`,`category`,`language`,`name`) VALUES (?,?,?,?)";
            }

            @Override
            public void i(k_2 statement, Object value) {
                bind(statement, (MuscleCategoryDto) value);
            }

            public void bind(k_2 statement, MuscleCategoryDto entity) {
                statement.M(1, (long) entity.getId());
                statement.M(2, (long) entity.getCategory());

                if (entity.getLanguage() == null) {
                    statement.m0(3);
                } else {
                    statement.x(3, entity.getLanguage());
                }

                if (entity.getName() == null) {
                    statement.m0(4);
                } else {
                    statement.x(4, entity.getName());
                }
            }
        };

        muscleGroupsDtoInsertionAdapter = new j_2(__db) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `MuscleGroupsDto` (`id`,`exercise`,`category`) VALUES (?,?,?)";
            }

            @Override
            public void i(k_2 statement, Object value) {
                bind(statement, (MuscleGroupsDto) value);
            }

            public void bind(k_2 statement, MuscleGroupsDto entity) {
                statement.M(1, (long) entity.getId());
                statement.M(2, (long) entity.getExercise());
                statement.M(3, (long) entity.getCategory());
            }
        };
    }
}
