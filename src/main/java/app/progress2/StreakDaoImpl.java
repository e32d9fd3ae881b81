/*
 * Implements StreakDao on a Room database over the streakdto table, turning Date values into Long
 * timestamps through DateConverter and booleans into 1 or 0. The constructor builds an insert
 * adapter, an update adapter and reusable delete statements, and the write methods run them inside
 * begin, set-successful and end transaction brackets. getByDate and getLatestStepsCompleted read
 * synchronously and return null when nothing matches, while observeLatest and
 * observeStepsCompleted wrap the same row mapping in a Single and a Flowable. resolve hands off to
 * StreakDao.Resolver, which calls back into getByDate, insert and update from inside this class's
 * transaction.
 */
package app.progress2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.DateConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto;

import app.streak.StreakStatus;

public final class StreakDaoImpl implements StreakDao {
    /**
     * Converts between Date and the Long timestamps held in the date column. Every bind and every
     * read of that column in this class goes through it.
     */
    private final DateConverter __dateConverter = new DateConverter();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertAdapterOfStreakDto;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfStreakDto;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByDate;

    public StreakDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // nullif turns a zero id into NULL, so a StreakDto built with id 0 is written without an
        // explicit id. INSERT OR REPLACE replaces a row it conflicts with instead of failing.
        this.__insertAdapterOfStreakDto = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `StreakDto` (`id`,`date`,`isStepsCompleted`,`isTrainingCompleted`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (StreakDto) entity);
            }

            protected void bind(SupportSQLiteStatement statement, StreakDto entity) {
                statement.bindLong(1, entity.getId());
                DateConverter dateConverter = StreakDaoImpl.this.__dateConverter;
                Date date = entity.getDate();
                Long timestamp = dateConverter.toTimestamp(date);
                if (timestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, timestamp.longValue());
                }
                // Flags are stored as 1 or 0, which is what the isStepsCompleted = 1 filters in
                // the queries below match.
                statement.bindLong(3, entity.isStepsCompleted() ? 1L : 0L);
                statement.bindLong(4, entity.isTrainingCompleted() ? 1L : 0L);
            }
        };
        // Rows are matched by the entity's id, bound both as the new id and as the WHERE key. An
        // entity whose id is not in the table changes nothing.
        this.__updateAdapterOfStreakDto = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `StreakDto` SET `id` = ?,`date` = ?,`isStepsCompleted` = ?,`isTrainingCompleted` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (StreakDto) entity);
            }

            protected void bind(SupportSQLiteStatement statement, StreakDto entity) {
                statement.bindLong(1, entity.getId());
                DateConverter dateConverter = StreakDaoImpl.this.__dateConverter;
                Date date = entity.getDate();
                Long timestamp = dateConverter.toTimestamp(date);
                if (timestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, timestamp.longValue());
                }
                statement.bindLong(3, entity.isStepsCompleted() ? 1L : 0L);
                statement.bindLong(4, entity.isTrainingCompleted() ? 1L : 0L);
                statement.bindLong(5, entity.getId());
            }
        };
        // Strict less-than keeps a row dated exactly at the bound. For example, passing the start
        // of today removes yesterday and earlier and keeps today's start-of-day row.
        this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM streakdto WHERE date < ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM streakdto WHERE id > 0";
            }
        };
        // Exact-timestamp match, as in getByDate, so the given date must equal the stored one to
        // the millisecond.
        this.__preparedStmtOfDeleteByDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM streakdto WHERE date = ?";
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public StreakStatus resolve(Date supposedDate, Boolean stepsCompleted, Boolean trainingCompleted) {
        // Resolver's read and its insert or update run inside this bracket. setTransactionSuccessful() is reached only if
        // Resolver returns normally, and endTransaction() runs even when it throws.
        this.__db.beginTransaction();
        StreakStatus status;
        try {
            status = StreakDao.Resolver.resolve(this, supposedDate, stepsCompleted, trainingCompleted);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return status;
    }

    @Override
    public Single observeLatest() {
        // The query object lives as long as the returned Single and is handed back only in the
        // callable's finalize, because the Single can run call() again on each subscription.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM streakdto ORDER BY date DESC LIMIT 1", 0);
        return RxRoom.createSingle(new Callable<StreakDto>() {
            @Override
            protected void finalize() {
                sqlQuery.release();
            }

            @Override
            public StreakDto call() {
                StreakDto _result = null;
                Cursor _cursor = DBUtil.query(StreakDaoImpl.this.__db, sqlQuery, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfIsStepsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStepsCompleted");
                    int _cursorIndexOfIsTrainingCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrainingCompleted");
                    // Only the first row is read, which the ORDER BY makes the one with the newest
                    // date.
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(columnIndex);
                        Long _tmp = !_cursor.isNull(_cursorIndexOfDate) ? Long.valueOf(_cursor.getLong(_cursorIndexOfDate)) : null;
                        DateConverter dateConverter = StreakDaoImpl.this.__dateConverter;
                        Date _tmpDate = dateConverter.toDate(_tmp);
                        boolean _tmpIsStepsCompleted = _cursor.getInt(_cursorIndexOfIsStepsCompleted) != 0;
                        boolean _tmpIsTrainingCompleted = _cursor.getInt(_cursorIndexOfIsTrainingCompleted) != 0;
                        _result = new StreakDto(_tmpId, _tmpDate, _tmpIsStepsCompleted, _tmpIsTrainingCompleted);
                    }
                    // An empty table makes the Single fail with EmptyResultSetException instead of
                    // emitting a value. Subscribers must handle that error when no streak has been
                    // stored yet.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + sqlQuery.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public StreakDto getByDate(Date forDate) {
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM streakdto WHERE date = ? LIMIT 1", 1);
        DateConverter dateConverter = this.__dateConverter;
        Long l = dateConverter.toTimestamp(forDate);
        // A null date binds NULL, and date = NULL is never true in SQL, so getByDate(null) finds
        // no row and returns null.
        if (l == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindLong(1, l.longValue());
        }
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.__db;
        Cursor _cursor = DBUtil.query(roomDatabase, _sql, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfIsStepsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStepsCompleted");
            int _cursorIndexOfIsTrainingCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrainingCompleted");
            // Stays null when no row matches, and Resolver relies on that null to choose insert
            // over update.
            StreakDto _result = null;
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(columnIndex);
                Long _tmp = !_cursor.isNull(_cursorIndexOfDate) ? Long.valueOf(_cursor.getLong(_cursorIndexOfDate)) : null;
                Date _tmpDate = this.__dateConverter.toDate(_tmp);
                boolean _tmpIsStepsCompleted = _cursor.getInt(_cursorIndexOfIsStepsCompleted) != 0;
                boolean _tmpIsTrainingCompleted = _cursor.getInt(_cursorIndexOfIsTrainingCompleted) != 0;
                _result = new StreakDto(_tmpId, _tmpDate, _tmpIsStepsCompleted, _tmpIsTrainingCompleted);
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    @Override
    public StreakDto getLatestStepsCompleted() {
        // Finds the latest day whose steps were done, whatever its training flag. It returns null
        // when there is none.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM streakdto WHERE isStepsCompleted = 1 ORDER BY date DESC LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.__db;
        Cursor _cursor = DBUtil.query(roomDatabase, _sql, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfIsStepsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStepsCompleted");
            int _cursorIndexOfIsTrainingCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrainingCompleted");
            StreakDto _result = null;
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(columnIndex);
                Long _tmp = !_cursor.isNull(_cursorIndexOfDate) ? Long.valueOf(_cursor.getLong(_cursorIndexOfDate)) : null;
                Date _tmpDate = this.__dateConverter.toDate(_tmp);
                boolean _tmpIsStepsCompleted = _cursor.getInt(_cursorIndexOfIsStepsCompleted) != 0;
                boolean _tmpIsTrainingCompleted = _cursor.getInt(_cursorIndexOfIsTrainingCompleted) != 0;
                _result = new StreakDto(_tmpId, _tmpDate, _tmpIsStepsCompleted, _tmpIsTrainingCompleted);
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    @Override
    public Flowable observeStepsCompleted() {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM streakdto WHERE isStepsCompleted = 1", 0);
        // Naming the streakdto table makes the Flowable rerun call() and emit a fresh list
        // whenever that table changes, such as after insert, update or either delete.
        return RxRoom.createFlowable(this.__db, false, new String[]{"streakdto"}, new Callable<List<StreakDto>>() {
            @Override
            protected void finalize() {
                sqlQuery.release();
            }

            @Override
            public List<StreakDto> call() {
                Cursor _cursor = DBUtil.query(StreakDaoImpl.this.__db, sqlQuery, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfIsStepsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStepsCompleted");
                    int _cursorIndexOfIsTrainingCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrainingCompleted");
                    // Sized from the row count. With no matching rows the stream emits an empty
                    // list rather than nothing.
                    List<StreakDto> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(columnIndex);
                        Long _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                        Date _tmpDate = StreakDaoImpl.this.__dateConverter.toDate(_tmp);
                        boolean _tmpIsStepsCompleted = _cursor.getInt(_cursorIndexOfIsStepsCompleted) != 0;
                        boolean _tmpIsTrainingCompleted = _cursor.getInt(_cursorIndexOfIsTrainingCompleted) != 0;
                        StreakDto _item = new StreakDto(_tmpId, _tmpDate, _tmpIsStepsCompleted, _tmpIsTrainingCompleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void insert(StreakDto... streaks) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All given streaks are written inside one beginTransaction()/endTransaction() bracket. If any of them throws, setTransactionSuccessful()
            // is skipped.
            this.__insertAdapterOfStreakDto.insert(streaks);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(StreakDto... streaks) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each streak is written inside the bracket. One whose id matches no row updates
            // nothing.
            this.__updateAdapterOfStreakDto.handleMultiple(streaks);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByDate(Date date) {
        this.__db.assertNotSuspendingTransaction();
        // The statement taken from acquire() is always handed back through release() in the outer finally,
        // even if execution throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByDate.acquire();
        // A null date binds NULL, which equals no row, so nothing is deleted.
        Long l = this.__dateConverter.toTimestamp(date);
        if (l == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, l.longValue());
        }
        try {
            // The transaction sits inside the outer try, so the statement is released even if
            // beginTransaction itself throws.
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteByDate.release(_stmt);
        }
    }

    @Override
    public void deleteOlderThan(Date date) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOlderThan.acquire();
        // With a NULL bound, date < NULL is never true, so a null date deletes nothing.
        Long l = this.__dateConverter.toTimestamp(date);
        if (l == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, l.longValue());
        }
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }
}
