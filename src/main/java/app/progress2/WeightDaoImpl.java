package app.progress2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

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

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

import wb.t_2;

/**
 * Mapping of WeightDto. The columns are id, weight as a float, and date as a timestamp from
 * DateConverter.
 */
public final class WeightDaoImpl implements WeightDao {
    private final DateConverter __dateConverter = new DateConverter();
    private final r_2 __db;
    private final j_2 __insertAdapterOfWeightDto;
    private final x_2 __preparedStmtOfDeleteAll;

    public WeightDaoImpl(r_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfWeightDto = new j_2(__db) {
            @Override
            protected String e() {
                // nullif turns id 0 into NULL, so a new id is assigned. A row with an existing id
                // is replaced whole.
                return "INSERT OR REPLACE INTO `WeightDto` (`id`,`weight`,`date`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void i(k_2 statement, Object entity) {
                bind(statement, (WeightDto) entity);
            }

            protected void bind(k_2 statement, WeightDto entity) {
                statement.M(1, entity.getId());
                // Weight is read back with getFloat, so only float precision survives the round
                // trip.
                statement.G(2, entity.getWeight());
                DateConverter dateConverter = WeightDaoImpl.this.__dateConverter;
                Date date = entity.getDate();
                Long timestamp = dateConverter.toTimestamp(date);
                // A null timestamp can't be unboxed by longValue, so it takes its own branch.
                if (timestamp == null) {
                    statement.m0(3);
                } else {
                    statement.M(3, timestamp.longValue());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new x_2(__db) {
            @Override
            public String e() {
                return "DELETE FROM weightdto WHERE id > 0";
            }
        };
    }

    public static List requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object saveWeights(final WeightDto[] weights, bc.d_2 continuation) {
        // The true argument asks CoroutinesRoom to run the callable in a transaction. The caller's
        // continuation receives the result.
        return CoroutinesRoom.execute(this.__db, true, new Callable<t_2>() {
            @Override
            public t_2 call() {
                WeightDaoImpl.this.__db.e();
                try {
                    // All weights go in one bracket. If one fails, E() is skipped and k() still
                    // runs.
                    WeightDaoImpl.this.__insertAdapterOfWeightDto.k(weights);
                    WeightDaoImpl.this.__db.E();
                    return t_2.a;
                } finally {
                    WeightDaoImpl.this.__db.k();
                }
            }
        }, continuation);
    }

    @Override
    public xa.c_2 observeRecentWeights(int limit) {
        // The limit is a bound parameter. Zero yields an empty list, and in SQLite a negative
        // LIMIT means no upper bound.
        final u_2 sqlQuery = u_2.d("SELECT * FROM weightdto ORDER BY date DESC LIMIT ?", 1);
        sqlQuery.M(1, limit);
        return e_2.e(this.__db, false, new String[]{"weightdto"}, new Callable<List<WeightDto>>() {
            @Override
            protected void finalize() {
                // The query is released only when the callable is finalized, because every run of
                // call reuses it.
                sqlQuery.release();
            }

            @Override
            public List<WeightDto> call() {
                Cursor _cursor = b_2.c(WeightDaoImpl.this.__db, sqlQuery, false, null);
                try {
                    int columnIndex = a_2.e(_cursor, "id");
                    int _cursorIndexOfWeight = a_2.e(_cursor, "weight");
                    int _cursorIndexOfDate = a_2.e(_cursor, "date");
                    List<WeightDto> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(columnIndex);
                        float _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                        // The isNull check keeps a NULL date from being read as a number before
                        // conversion.
                        Long _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                        Date _tmpDate = WeightDaoImpl.this.__dateConverter.fromTimestamp(_tmp);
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
