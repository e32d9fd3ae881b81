package app.progress2;

import android.database.Cursor;

import androidx.room.rxjava3.EmptyResultSetException;

import b1.i_2;
import b1.j_2;
import b1.r_2;
import b1.u_2;
import b1.x_2;

import app.database.DateConverter;

import d1.e_2;

import e1.a_2;
import e1.b_2;

import g1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto;

import streak.StreakStatus;

/**
 * Room-style mapping of StreakDto. The columns are id, date as a timestamp from DateConverter, and
 * the two flags stored as 1 or 0.
 */
public final class StreakDaoImpl implements StreakDao {
    private final DateConverter __dateConverter = new DateConverter();
    private final r_2 __db;
    private final j_2 __insertAdapterOfStreakDto;
    private final i_2 __updateAdapterOfStreakDto;
    private final x_2 __preparedStmtOfDeleteOlderThan;
    private final x_2 __preparedStmtOfDeleteAll;
    private final x_2 __preparedStmtOfDeleteByDate;

    public StreakDaoImpl(r_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfStreakDto = new j_2(__db) {
            @Override
            protected String e() {
                // OR REPLACE swaps out a row whose id already exists. nullif turns id 0 into NULL,
                // so new entities get an assigned id.
                return "INSERT OR REPLACE INTO `StreakDto` (`id`,`date`,`isStepsCompleted`,`isTrainingCompleted`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void i(k_2 statement, Object entity) {
                bind(statement, (StreakDto) entity);
            }

            protected void bind(k_2 statement, StreakDto entity) {
                // Bind indexes follow the column order in the SQL above, starting at 1.
                statement.M(1, entity.getId());
                DateConverter dateConverter = StreakDaoImpl.this.__dateConverter;
                Date date = entity.getDate();
                Long timestamp = dateConverter.toTimestamp(date);
                // A null timestamp can't be unboxed by longValue, so it takes its own branch.
                if (timestamp == null) {
                    statement.m0(2);
                } else {
                    statement.M(2, timestamp.longValue());
                }
                // Flags are stored as 1 or 0. Queries filter with isStepsCompleted = 1, so any
                // other encoding would not match them.
                statement.M(3, entity.isStepsCompleted() ? 1L : 0L);
                statement.M(4, entity.isTrainingCompleted() ? 1L : 0L);
            }
        };
        this.__updateAdapterOfStreakDto = new i_2(__db) {
            @Override
            protected String e() {
                // The id is bound twice: index 1 for SET and index 5 for WHERE. An entity whose id
                // matches no row updates nothing.
                return "UPDATE OR REPLACE `StreakDto` SET `id` = ?,`date` = ?,`isStepsCompleted` = ?,`isTrainingCompleted` = ? WHERE `id` = ?";
            }

            @Override
            protected void i(k_2 statement, Object entity) {
                bind(statement, (StreakDto) entity);
            }

            protected void bind(k_2 statement, StreakDto entity) {
                statement.M(1, entity.getId());
                DateConverter dateConverter = StreakDaoImpl.this.__dateConverter;
                Date date = entity.getDate();
                Long timestamp = dateConverter.toTimestamp(date);
                if (timestamp == null) {
                    statement.m0(2);
                } else {
                    statement.M(2, timestamp.longValue());
                }
                statement.M(3, entity.isStepsCompleted() ? 1L : 0L);
                statement.M(4, entity.isTrainingCompleted() ? 1L : 0L);
                // The WHERE id is the entity's own id, so the SET of id writes back the same
                // value.
                statement.M(5, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteOlderThan = new x_2(__db) {
            @Override
            public String e() {
                // The comparison is strict, so a row stored at exactly the given instant is kept.
                return "DELETE FROM streakdto WHERE date < ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new x_2(__db) {
            @Override
            public String e() {
                return "DELETE FROM streakdto WHERE id > 0";
            }
        };
        this.__preparedStmtOfDeleteByDate = new x_2(__db) {
            @Override
            public String e() {
                // This is an exact timestamp match. Only a row stored with this exact instant is
                // removed, and Resolver stores start-of-day dates.
                return "DELETE FROM streakdto WHERE date = ?";
            }
        };
    }

    public static List requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public StreakStatus resolve(Date supposedDate, Boolean stepsCompleted, Boolean trainingCompleted) {
        // Resolver's read and its insert or update run inside this bracket. E() is reached only if
        // Resolver returns normally, and k() runs even when it throws.
        this.__db.e();
        StreakStatus status;
        try {
            status = StreakDao.Resolver.resolve(this, supposedDate, stepsCompleted, trainingCompleted);
            this.__db.E();
        } finally {
            this.__db.k();
        }
        return status;
    }

    @Override
    public xa.r_2 observeLatest() {
        // Returns the row with the newest date, at most one.
        final u_2 sqlQuery = u_2.d("SELECT * FROM streakdto ORDER BY date DESC LIMIT 1", 0);
        return e_2.g(new Callable<StreakDto>() {
            @Override
            protected void finalize() {
                // The query is released here rather than at the end of call, so every run of call
                // can reuse it.
                sqlQuery.release();
            }

            @Override
            public StreakDto call() {
                StreakDto _result = null;
                Cursor _cursor = b_2.c(StreakDaoImpl.this.__db, sqlQuery, false, null);
                try {
                    int columnIndex = a_2.e(_cursor, "id");
                    int _cursorIndexOfDate = a_2.e(_cursor, "date");
                    int _cursorIndexOfIsStepsCompleted = a_2.e(_cursor, "isStepsCompleted");
                    int _cursorIndexOfIsTrainingCompleted = a_2.e(_cursor, "isTrainingCompleted");
                    // Only the first row is read, and LIMIT 1 yields no more than that.
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(columnIndex);
                        // The isNull check keeps a NULL date from being read as a number. The
                        // converter receives null instead.
                        Long _tmp = !_cursor.isNull(_cursorIndexOfDate) ? Long.valueOf(_cursor.getLong(_cursorIndexOfDate)) : null;
                        DateConverter dateConverter = StreakDaoImpl.this.__dateConverter;
                        Date _tmpDate = dateConverter.fromTimestamp(_tmp);
                        boolean _tmpIsStepsCompleted = _cursor.getInt(_cursorIndexOfIsStepsCompleted) != 0;
                        boolean _tmpIsTrainingCompleted = _cursor.getInt(_cursorIndexOfIsTrainingCompleted) != 0;
                        _result = new StreakDto(_tmpId, _tmpDate, _tmpIsStepsCompleted, _tmpIsTrainingCompleted);
                    }
                    // An empty table throws EmptyResultSetException instead of returning null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + sqlQuery.b());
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
        // Returns null when no row has exactly this timestamp.
        final u_2 _sql = u_2.d("SELECT * FROM streakdto WHERE date = ? LIMIT 1", 1);
        DateConverter dateConverter = this.__dateConverter;
        Long l = dateConverter.toTimestamp(forDate);
        if (l == null) {
            _sql.m0(1);
        } else {
            _sql.M(1, l.longValue());
        }
        // The same read pattern repeats in getLatestStepsCompleted: the cursor and the query are
        // both released in finally, even when mapping throws.
        this.__db.d();
        r_2 roomDatabase = this.__db;
        Cursor _cursor = b_2.c(roomDatabase, _sql, false, null);
        try {
            int columnIndex = a_2.e(_cursor, "id");
            int _cursorIndexOfDate = a_2.e(_cursor, "date");
            int _cursorIndexOfIsStepsCompleted = a_2.e(_cursor, "isStepsCompleted");
            int _cursorIndexOfIsTrainingCompleted = a_2.e(_cursor, "isTrainingCompleted");
            StreakDto _result = null;
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(columnIndex);
                Long _tmp = !_cursor.isNull(_cursorIndexOfDate) ? Long.valueOf(_cursor.getLong(_cursorIndexOfDate)) : null;
                Date _tmpDate = this.__dateConverter.fromTimestamp(_tmp);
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
        // Returns the most recent day with steps done, or null if there is none.
        final u_2 _sql = u_2.d("SELECT * FROM streakdto WHERE isStepsCompleted = 1 ORDER BY date DESC LIMIT 1", 0);
        this.__db.d();
        r_2 roomDatabase = this.__db;
        Cursor _cursor = b_2.c(roomDatabase, _sql, false, null);
        try {
            int columnIndex = a_2.e(_cursor, "id");
            int _cursorIndexOfDate = a_2.e(_cursor, "date");
            int _cursorIndexOfIsStepsCompleted = a_2.e(_cursor, "isStepsCompleted");
            int _cursorIndexOfIsTrainingCompleted = a_2.e(_cursor, "isTrainingCompleted");
            StreakDto _result = null;
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(columnIndex);
                Long _tmp = !_cursor.isNull(_cursorIndexOfDate) ? Long.valueOf(_cursor.getLong(_cursorIndexOfDate)) : null;
                Date _tmpDate = this.__dateConverter.fromTimestamp(_tmp);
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
    public xa.c_2 observeStepsCompleted() {
        final u_2 sqlQuery = u_2.d("SELECT * FROM streakdto WHERE isStepsCompleted = 1", 0);
        // The table array names streakdto, the only table this query reads.
        return e_2.e(this.__db, false, new String[]{"streakdto"}, new Callable<List<StreakDto>>() {
            @Override
            protected void finalize() {
                sqlQuery.release();
            }

            @Override
            public List<StreakDto> call() {
                Cursor _cursor = b_2.c(StreakDaoImpl.this.__db, sqlQuery, false, null);
                try {
                    int columnIndex = a_2.e(_cursor, "id");
                    int _cursorIndexOfDate = a_2.e(_cursor, "date");
                    int _cursorIndexOfIsStepsCompleted = a_2.e(_cursor, "isStepsCompleted");
                    int _cursorIndexOfIsTrainingCompleted = a_2.e(_cursor, "isTrainingCompleted");
                    // The capacity comes from the row count. An empty table gives an empty list,
                    // never null.
                    List<StreakDto> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(columnIndex);
                        Long _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                        Date _tmpDate = StreakDaoImpl.this.__dateConverter.fromTimestamp(_tmp);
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
        this.__db.d();
        this.__db.e();
        try {
            // All given streaks are written inside one e()/k() bracket. If any of them throws, E()
            // is skipped.
            this.__insertAdapterOfStreakDto.k(streaks);
            this.__db.E();
        } finally {
            this.__db.k();
        }
    }

    @Override
    public void update(StreakDto... streaks) {
        this.__db.d();
        this.__db.e();
        try {
            this.__updateAdapterOfStreakDto.j(streaks);
            this.__db.E();
        } finally {
            this.__db.k();
        }
    }

    @Override
    public void deleteByDate(Date date) {
        this.__db.d();
        // The statement taken from b() is always handed back through h() in the outer finally,
        // even if execution throws.
        k_2 _stmt = this.__preparedStmtOfDeleteByDate.b();
        Long l = this.__dateConverter.toTimestamp(date);
        if (l == null) {
            _stmt.m0(1);
        } else {
            _stmt.M(1, l.longValue());
        }
        try {
            this.__db.e();
            try {
                _stmt.B();
                this.__db.E();
            } finally {
                this.__db.k();
            }
        } finally {
            this.__preparedStmtOfDeleteByDate.h(_stmt);
        }
    }

    @Override
    public void deleteOlderThan(Date date) {
        this.__db.d();
        // This follows the same bind-and-return pattern as deleteByDate, but with a strict
        // less-than on the timestamp.
        k_2 _stmt = this.__preparedStmtOfDeleteOlderThan.b();
        Long l = this.__dateConverter.toTimestamp(date);
        if (l == null) {
            _stmt.m0(1);
        } else {
            _stmt.M(1, l.longValue());
        }
        try {
            this.__db.e();
            try {
                _stmt.B();
                this.__db.E();
            } finally {
                this.__db.k();
            }
        } finally {
            this.__preparedStmtOfDeleteOlderThan.h(_stmt);
        }
    }
}
