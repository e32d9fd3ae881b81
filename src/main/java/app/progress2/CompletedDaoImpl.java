package app.progress2;

import android.database.Cursor;

import app.database.DateConverter;

import b1.r_2;
import b1.u_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.LevelCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.TrainingCompletedDto;

import wb.t_2;

/**
 * Implements CompletedDao over the given database. It holds one insert adapter per
 * completed-progress table and one DateConverter that every read and write shares.
 */
public final class CompletedDaoImpl implements CompletedDao {
    private final r_2 database;
    private final b1.j_2 dayInsertionAdapter;
    private final b1.j_2 exerciseInsertionAdapter;
    private final b1.j_2 levelInsertionAdapter;
    private final b1.j_2 trainingInsertionAdapter;
    private final DateConverter converter = new DateConverter();

    public CompletedDaoImpl(r_2 database) {
        this.database = database;
        this.dayInsertionAdapter = new b1.j_2(database) {
            @Override
            protected String e() {
                // INSERT OR IGNORE skips a row that breaks a table constraint and raises no error,
                // so inserting the same row again adds nothing. nullif sends an id of 0 to the
                // table as NULL rather than as the value 0.
                return "INSERT OR IGNORE INTO `DayCompletedDto` (`id`,`training`,`level`,`day`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void i(g1.k_2 statement, Object entity) {
                bindEntity(statement, (DayCompletedDto) entity);
            }

            protected void bindEntity(g1.k_2 statement, DayCompletedDto entity) {
                // Bind positions start at 1 and must follow the column list in the INSERT text:
                // id, training, level, day, date.
                statement.M(1, entity.getId());
                statement.M(2, entity.getTraining());
                statement.M(3, entity.getLevel());
                statement.M(4, entity.getDay());
                Long dateTimestamp = CompletedDaoImpl.this.converter.toTimestamp(entity.getDate());
                // toTimestamp can return null, so a missing date takes its own branch instead of
                // being unboxed into a long.
                if (dateTimestamp == null) {
                    statement.m0(5);
                } else {
                    statement.M(5, dateTimestamp);
                }
            }
        };
        this.exerciseInsertionAdapter = new b1.j_2(database) {
            @Override
            protected String e() {
                // Same rules as the day insert: conflicting rows are ignored and an id of 0 goes
                // in as NULL. There are six columns here, so the date binds at position 6.
                return "INSERT OR IGNORE INTO `ExerciseCompletedDto` (`id`,`training`,`level`,`day`,`exercise`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void i(g1.k_2 statement, Object entity) {
                bindEntity(statement, (ExerciseCompletedDto) entity);
            }

            protected void bindEntity(g1.k_2 statement, ExerciseCompletedDto entity) {
                statement.M(1, entity.getId());
                statement.M(2, entity.getTraining());
                statement.M(3, entity.getLevel());
                statement.M(4, entity.getDay());
                statement.M(5, entity.getExercise());
                Long dateTimestamp = CompletedDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.m0(6);
                } else {
                    statement.M(6, dateTimestamp);
                }
            }
        };
        this.levelInsertionAdapter = new b1.j_2(database) {
            @Override
            protected String e() {
                // Same rules as the day insert, with four columns and the date at position 4.
                return "INSERT OR IGNORE INTO `LevelCompletedDto` (`id`,`training`,`level`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void i(g1.k_2 statement, Object entity) {
                bindEntity(statement, (LevelCompletedDto) entity);
            }

            protected void bindEntity(g1.k_2 statement, LevelCompletedDto entity) {
                statement.M(1, entity.getId());
                statement.M(2, entity.getTraining());
                statement.M(3, entity.getLevel());
                Long dateTimestamp = CompletedDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.m0(4);
                } else {
                    statement.M(4, dateTimestamp);
                }
            }
        };
        this.trainingInsertionAdapter = new b1.j_2(database) {
            @Override
            protected String e() {
                // Same rules as the day insert, with three columns and the date at position 3.
                return "INSERT OR IGNORE INTO `TrainingCompletedDto` (`id`,`training`,`date`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void i(g1.k_2 statement, Object entity) {
                bindEntity(statement, (TrainingCompletedDto) entity);
            }

            protected void bindEntity(g1.k_2 statement, TrainingCompletedDto entity) {
                statement.M(1, entity.getId());
                statement.M(2, entity.getTraining());
                Long dateTimestamp = CompletedDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.m0(3);
                } else {
                    statement.M(3, dateTimestamp);
                }
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public Object insertExercises(ExerciseCompletedDto[] exercises, bc.d_2 continuation) {
        // The batch insert runs inside the callable given to androidx.room.a_2.c along with the
        // caller's continuation.
        return androidx.room.a_2.c(this.database, true, new Callable() {
            @Override
            public t_2 call() {
                // k() sits in finally, so it runs even when the adapter throws. E() runs only
                // after the adapter has taken the whole array. An empty array inserts nothing but
                // still passes through both calls.
                CompletedDaoImpl.this.database.e();
                try {
                    CompletedDaoImpl.this.exerciseInsertionAdapter.k(exercises);
                    CompletedDaoImpl.this.database.E();
                    return t_2.a;
                } finally {
                    CompletedDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    @Override
    public xa.c_2 getAllDays() {
        // The statement is built once per call to getAllDays and reused by every run of the
        // callable. It is released only in finalize, so it lives as long as the callable does.
        final u_2 statement = u_2.d("SELECT * FROM daycompleteddto", 0);
        return d1.e_2.e(this.database, false, new String[]{"daycompleteddto"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = e1.b_2.c(CompletedDaoImpl.this.database, statement, false, null);
                try {
                    // Columns are found by name, so SELECT * does not depend on the order of the
                    // table's columns.
                    int idIndex = e1.a_2.e(cursor, "id");
                    int trainingIndex = e1.a_2.e(cursor, "training");
                    int levelIndex = e1.a_2.e(cursor, "level");
                    int dayIndex = e1.a_2.e(cursor, "day");
                    int dateIndex = e1.a_2.e(cursor, "date");
                    // The list starts at the row count, so it never has to grow while it fills.
                    ArrayList<DayCompletedDto> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int training = cursor.getInt(trainingIndex);
                        int level = cursor.getInt(levelIndex);
                        int day = cursor.getInt(dayIndex);
                        // getLong cannot report NULL, so isNull is checked first. A missing date
                        // then stays null instead of becoming a number.
                        Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                        Date date = CompletedDaoImpl.this.converter.toDate(timestamp);
                        result.add(new DayCompletedDto(id, training, level, day, date));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public xa.c_2 countDays() {
        final u_2 statement = u_2.d("SELECT COUNT(daycompleteddto.id) FROM daycompleteddto", 0);
        return d1.e_2.e(this.database, false, new String[]{"daycompleteddto"}, new Callable() {
            @Override
            public Integer call() {
                Cursor cursor = e1.b_2.c(CompletedDaoImpl.this.database, statement, false, null);
                try {
                    Integer result = null;
                    // The result stays null when there is no first row or its value is NULL.
                    // Otherwise it holds the count.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = Integer.valueOf(cursor.getInt(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public xa.c_2 observeAllDays() {
        final u_2 statement = u_2.d("SELECT * FROM daycompleteddto", 0);
        return d1.e_2.e(this.database, false, new String[]{"daycompleteddto"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = e1.b_2.c(CompletedDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = e1.a_2.e(cursor, "id");
                    int trainingIndex = e1.a_2.e(cursor, "training");
                    int levelIndex = e1.a_2.e(cursor, "level");
                    int dayIndex = e1.a_2.e(cursor, "day");
                    int dateIndex = e1.a_2.e(cursor, "date");
                    ArrayList<DayCompletedDto> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int training = cursor.getInt(trainingIndex);
                        int level = cursor.getInt(levelIndex);
                        int day = cursor.getInt(dayIndex);
                        Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                        Date date = CompletedDaoImpl.this.converter.toDate(timestamp);
                        result.add(new DayCompletedDto(id, training, level, day, date));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object insertDays(DayCompletedDto[] days, bc.d_2 continuation) {
        return androidx.room.a_2.c(this.database, true, new Callable() {
            @Override
            public t_2 call() {
                CompletedDaoImpl.this.database.e();
                try {
                    CompletedDaoImpl.this.dayInsertionAdapter.k(days);
                    CompletedDaoImpl.this.database.E();
                    return t_2.a;
                } finally {
                    CompletedDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    @Override
    public wc.e_2 getDaysByTrainingAndLevel(int trainingId, int level) {
        // Placeholders bind in order: training at 1, level at 2. Rows come back with the highest
        // day number first.
        final u_2 statement = u_2.d("SELECT * FROM daycompleteddto WHERE training = ? AND level = ? ORDER by day DESC", 2);
        statement.M(1, trainingId);
        statement.M(2, level);
        // This one is built through androidx.room.a_2.a, not d1.e_2.e, which is why it returns
        // wc.e_2 rather than xa.c_2.
        return androidx.room.a_2.a(this.database, false, new String[]{"daycompleteddto"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = e1.b_2.c(CompletedDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = e1.a_2.e(cursor, "id");
                    int trainingIndex = e1.a_2.e(cursor, "training");
                    int levelIndex = e1.a_2.e(cursor, "level");
                    int dayIndex = e1.a_2.e(cursor, "day");
                    int dateIndex = e1.a_2.e(cursor, "date");
                    ArrayList<DayCompletedDto> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int training = cursor.getInt(trainingIndex);
                        int levelValue = cursor.getInt(levelIndex);
                        int day = cursor.getInt(dayIndex);
                        Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                        Date date = CompletedDaoImpl.this.converter.toDate(timestamp);
                        result.add(new DayCompletedDto(id, training, levelValue, day, date));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object insertLevels(LevelCompletedDto[] levels, bc.d_2 continuation) {
        return androidx.room.a_2.c(this.database, true, new Callable() {
            @Override
            public t_2 call() {
                CompletedDaoImpl.this.database.e();
                try {
                    CompletedDaoImpl.this.levelInsertionAdapter.k(levels);
                    CompletedDaoImpl.this.database.E();
                    return t_2.a;
                } finally {
                    CompletedDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    @Override
    public xa.c_2 getFirstDayForTraining(int trainingId) {
        // With LIMIT 1 the returned list holds at most one element.
        final u_2 statement = u_2.d("SELECT * FROM daycompleteddto WHERE training = ? LIMIT 1", 1);
        statement.M(1, trainingId);
        return d1.e_2.e(this.database, false, new String[]{"daycompleteddto"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = e1.b_2.c(CompletedDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = e1.a_2.e(cursor, "id");
                    int trainingIndex = e1.a_2.e(cursor, "training");
                    int levelIndex = e1.a_2.e(cursor, "level");
                    int dateIndex = e1.a_2.e(cursor, "date");
                    ArrayList<LevelCompletedDto> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int training = cursor.getInt(trainingIndex);
                        int levelValue = cursor.getInt(levelIndex);
                        Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                        Date date = CompletedDaoImpl.this.converter.toDate(timestamp);
                        result.add(new LevelCompletedDto(id, training, levelValue, date));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
