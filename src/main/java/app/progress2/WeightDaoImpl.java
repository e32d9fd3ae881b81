/*
 * Implements WeightDao on a Room database over the weightdto table, converting dates through
 * DateConverter. saveWeights inserts a batch through the shared insert adapter inside a
 * transaction run by Room's coroutine helper. observeRecentWeights streams the newest entries and
 * recomputes them whenever the table changes.
 */
package app.progress2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

public final class WeightDaoImpl implements WeightDao {
    private final DateConverter __dateConverter = new DateConverter();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertAdapterOfWeightDto;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WeightDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // nullif turns a zero id into NULL on insert. INSERT OR REPLACE overwrites a conflicting
        // row instead of failing the batch.
        this.__insertAdapterOfWeightDto = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `WeightDto` (`id`,`weight`,`date`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (WeightDto) entity);
            }

            protected void bind(SupportSQLiteStatement statement, WeightDto entity) {
                statement.bindLong(1, entity.getId());
                // Weight is written with bindDouble but read back with getFloat in
                // observeRecentWeights, so it comes back at float precision.
                statement.bindDouble(2, entity.getWeight());
                DateConverter dateConverter = WeightDaoImpl.this.__dateConverter;
                Date date = entity.getDate();
                Long timestamp = dateConverter.toTimestamp(date);
                if (timestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, timestamp.longValue());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM weightdto WHERE id > 0";
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public Object saveWeights(final WeightDto[] weights, Continuation continuation) {
        // Passing true asks Room to run the callable as a transaction. The returned Object follows
        // the Kotlin suspend-function convention: it is either the result or a marker that the
        // call suspended and will resume through continuation.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                WeightDaoImpl.this.__db.beginTransaction();
                try {
                    // All weights go in one bracket. If one fails, setTransactionSuccessful() is skipped and endTransaction() still
                    // runs.
                    WeightDaoImpl.this.__insertAdapterOfWeightDto.insert(weights);
                    WeightDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WeightDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flowable observeRecentWeights(int limit) {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM weightdto ORDER BY date DESC LIMIT ?", 1);
        // The limit is bound once here and reused on every rerun. For example, 7 gives the seven
        // newest entries by date, 0 gives an empty list, and SQLite treats a negative limit as no
        // limit.
        sqlQuery.bindLong(1, limit);
        // Naming weightdto makes the Flowable run the query again and emit a new list after each
        // change to that table.
        return RxRoom.createFlowable(this.__db, false, new String[]{"weightdto"}, new Callable<List<WeightDto>>() {
            @Override
            protected void finalize() {
                // Released only when the callable is collected, because the query runs again on
                // each table change.
                sqlQuery.release();
            }

            @Override
            public List<WeightDto> call() {
                Cursor _cursor = DBUtil.query(WeightDaoImpl.this.__db, sqlQuery, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    List<WeightDto> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(columnIndex);
                        float _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                        Long _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                        Date _tmpDate = WeightDaoImpl.this.__dateConverter.toDate(_tmp);
                        WeightDto _item = new WeightDto(_tmpId, _tmpWeight, _tmpDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
