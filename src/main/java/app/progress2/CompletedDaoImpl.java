/*
 * Room-backed implementation of CompletedDao. The constructor builds four insertion adapters for
 * days, exercises, levels and trainings. Each adapter binds entity fields to positional parameters
 * and turns dates into timestamps through one shared DateConverter. The insert methods run an
 * adapter's batch insert inside a transaction through CoroutinesRoom.execute. Each read acquires a
 * RoomSQLiteQuery once and wraps a cursor-mapping callable in an RxRoom Flowable or a
 * CoroutinesRoom Flow, which reruns the callable when the named table changes. The query is
 * released in the callable's finalize.
 */
package app.progress2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.DateConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.LevelCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.TrainingCompletedDto;

public final class CompletedDaoImpl implements CompletedDao {
    /**
     * Shared by the adapters, by every query callable and by the transaction calls in the insert
     * methods.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter dayInsertionAdapter;
    private final EntityInsertionAdapter exerciseInsertionAdapter;
    private final EntityInsertionAdapter levelInsertionAdapter;
    private final EntityInsertionAdapter trainingInsertionAdapter;
    /**
     * Shared by every adapter and reader. toTimestamp turns a Date into a Long, which may be null,
     * and toDate turns the stored Long back into a Date.
     */
    private final DateConverter converter = new DateConverter();

    public CompletedDaoImpl(RoomDatabase database) {
        this.database = database;
        // Holds the day insert. Each entity passed to insert is bound through bind and then
        // executed.
        this.dayInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // nullif binds an id of 0 as NULL, so such rows are inserted without an explicit
                // id; any other id is written as given. OR IGNORE makes a row that breaks a table
                // constraint get skipped without an error.
                return "INSERT OR IGNORE INTO `DayCompletedDto` (`id`,`training`,`level`,`day`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (DayCompletedDto) entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, DayCompletedDto entity) {
                // Parameter positions follow the column list in createQuery: id 1, training 2,
                // level 3, day 4, date 5.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTraining());
                statement.bindLong(3, entity.getLevel());
                statement.bindLong(4, entity.getDay());
                Long dateTimestamp = CompletedDaoImpl.this.converter.toTimestamp(entity.getDate());
                // A null Date, or one the converter maps to null, is stored as SQL NULL instead of
                // a number.
                if (dateTimestamp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, dateTimestamp);
                }
            }
        };
        this.exerciseInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Same pattern as the day insert, with the extra exercise column at 5, so date
                // moves to position 6.
                return "INSERT OR IGNORE INTO `ExerciseCompletedDto` (`id`,`training`,`level`,`day`,`exercise`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (ExerciseCompletedDto) entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, ExerciseCompletedDto entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTraining());
                statement.bindLong(3, entity.getLevel());
                statement.bindLong(4, entity.getDay());
                statement.bindLong(5, entity.getExercise());
                Long dateTimestamp = CompletedDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, dateTimestamp);
                }
            }
        };
        this.levelInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Levels carry no day column, so date sits at position 4.
                return "INSERT OR IGNORE INTO `LevelCompletedDto` (`id`,`training`,`level`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (LevelCompletedDto) entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, LevelCompletedDto entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTraining());
                statement.bindLong(3, entity.getLevel());
                Long dateTimestamp = CompletedDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, dateTimestamp);
                }
            }
        };
        this.trainingInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Only id, training and date are stored here, with date at position 3.
                return "INSERT OR IGNORE INTO `TrainingCompletedDto` (`id`,`training`,`date`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (TrainingCompletedDto) entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, TrainingCompletedDto entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTraining());
                Long dateTimestamp = CompletedDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, dateTimestamp);
                }
            }
        };
    }

    /**
     * Returns the shared immutable list from Collections.emptyList; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public Object insertExercises(ExerciseCompletedDto[] exercises, Continuation continuation) {
        // The batch insert runs inside the callable given to CoroutinesRoom.execute along with the
        // caller's continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // endTransaction() sits in finally, so it runs even when the adapter throws. setTransactionSuccessful() runs only
                // after the adapter has taken the whole array. An empty array inserts nothing but
                // still passes through both calls.
                CompletedDaoImpl.this.database.beginTransaction();
                try {
                    // Rows that OR IGNORE skips raise no exception, so a batch with some
                    // duplicates still commits the other rows.
                    CompletedDaoImpl.this.exerciseInsertionAdapter.insert(exercises);
                    CompletedDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CompletedDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Emits the whole day table as a list of DayCompletedDto. It emits again with a fresh list
     * whenever daycompleteddto changes.
     */
    @Override
    public Flowable getAllDays() {
        // The query is acquired once per Flowable and reused by every rerun of the callable. It
        // cannot be released after one call, so release happens in finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM daycompleteddto", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"daycompleteddto"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(CompletedDaoImpl.this.database, statement, false, null);
                try {
                    // Throws IllegalArgumentException if the result lacks a named column, which
                    // keeps a schema change from being read silently as wrong columns.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int trainingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "training");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // Sized from the cursor's row count, so an empty table yields an empty list,
                    // not null.
                    ArrayList<DayCompletedDto> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int training = cursor.getInt(trainingIndex);
                        int level = cursor.getInt(levelIndex);
                        int day = cursor.getInt(dayIndex);
                        // A NULL date column gives a null timestamp, and that null goes to
                        // converter.toDate instead of being read as 0.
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
    public Flowable countDays() {
        // COUNT over the id column counts only rows whose id is not NULL.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(daycompleteddto.id) FROM daycompleteddto", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"daycompleteddto"}, new Callable() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(CompletedDaoImpl.this.database, statement, false, null);
                try {
                    Integer result = null;
                    // COUNT always returns one row, so an empty table gives 0. result stays null
                    // only if no row comes back or the value is NULL.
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
    public Flowable observeAllDays() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM daycompleteddto", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"daycompleteddto"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(CompletedDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int trainingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "training");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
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
    public Flowable getAllExercises() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM exercisecompleteddto", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"exercisecompleteddto"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(CompletedDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int trainingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "training");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int exerciseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    ArrayList<ExerciseCompletedDto> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL date stays null through toDate, as in the day readers.
                        Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                        result.add(new ExerciseCompletedDto(cursor.getInt(idIndex), cursor.getInt(trainingIndex), cursor.getInt(levelIndex),
                                cursor.getInt(dayIndex), cursor.getInt(exerciseIndex), CompletedDaoImpl.this.converter.toDate(timestamp)));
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
    public Object insertDays(DayCompletedDto[] days, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                CompletedDaoImpl.this.database.beginTransaction();
                try {
                    // Days go through the OR IGNORE insert, so a day that breaks a constraint is
                    // dropped, not overwritten.
                    CompletedDaoImpl.this.dayInsertionAdapter.insert(days);
                    CompletedDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CompletedDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow getDaysByTrainingAndLevel(int trainingId, int level) {
        // Sorted by day from highest to lowest: stored days 1, 3 and 2 come out as 3, 2, 1.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM daycompleteddto WHERE training = ? AND level = ? ORDER by day DESC", 2);
        // Both ids are bound once here, so every emission of this Flow uses the same training and
        // level.
        statement.bindLong(1, trainingId);
        statement.bindLong(2, level);
        // This one is built through CoroutinesRoom.createFlow, not RxRoom.createFlowable, which is why it returns
        // Flow rather than Flowable.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"daycompleteddto"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(CompletedDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int trainingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "training");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    ArrayList<DayCompletedDto> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int training = cursor.getInt(trainingIndex);
                        // Named levelValue so it does not shadow the level parameter captured by
                        // the query.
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
    public Object insertLevels(LevelCompletedDto[] levels, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                CompletedDaoImpl.this.database.beginTransaction();
                try {
                    // Levels use the OR IGNORE insert, so existing conflicting rows are kept
                    // unchanged.
                    CompletedDaoImpl.this.levelInsertionAdapter.insert(levels);
                    CompletedDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CompletedDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flowable getFirstDayForTraining(int trainingId) {
        // LIMIT 1 gives at most one row. With no ORDER BY, SQL does not fix which matching day is
        // picked.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM daycompleteddto WHERE training = ? LIMIT 1", 1);
        // Bound once, so the Flowable keeps watching one training for its whole life.
        statement.bindLong(1, trainingId);
        return RxRoom.createFlowable(this.database, false, new String[]{"daycompleteddto"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(CompletedDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int trainingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "training");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // Rows of daycompleteddto are mapped to LevelCompletedDto from id, training,
                    // level and date, and the day column is not read. The list holds zero or one
                    // element.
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
