/*
 * Reads meals and plans from a Room database by binding SQL parameters by hand and mapping cursor
 * rows to entities. getMealsForWeek and getPlans return Flows built by CoroutinesRoom.createFlow,
 * which rerun their query whenever one of the listed tables changes. For that reason their
 * prepared statement is kept for the Flow's lifetime and released only in the callable's finalize.
 * getMealById runs once through CoroutinesRoom.execute with a cancellation signal and releases its
 * statement as soon as the cursor is closed. Enum-typed columns pass through the shared Converters
 * instance in both directions.
 */
package app.meal.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elrono.show.meal.database.entities.MealEntity;
import com.elrono.show.meal.database.entities.PlanEntity;
import com.elrono.show.meal.database.entities.ProductEntity;
import com.elrono.show.meal.database.entities.ProductTranslationEntity;
import com.elrono.show.meal.database.entities.ScheduleEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import schedule.DailySchedule;
import schedule.WeekSchedule;

import storage.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MealDaoImpl implements MealDao {
    /**
     * Turns WeekSchedule and DailySchedule values into the integers stored in the schedule columns
     * and back; one instance serves all three queries.
     */
    private final Converters converters = new Converters();
    private final RoomDatabase database;

    public MealDaoImpl(final RoomDatabase database) {
        this.database = database;
    }

    /**
     * Returns the shared immutable empty list from Collections, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Emits, for one week number of one week schedule, a list with one MealEntity per schedule row
     * that joins to a product and to that product's translation in lang; the joins drop any
     * schedule row that lacks either match.
     */
    @Override
    public Flow getMealsForWeek(String lang, WeekSchedule weekSchedule, int week) {
        // Placeholders are numbered in the order they appear: 1 is the language, 2 is the week
        // schedule code and 3 is the week; the trailing 3 is the number of bind slots.
        final RoomSQLiteQuery _statement0 = RoomSQLiteQuery.acquire("SELECT * FROM schedule_table schedule JOIN product_table product, product_translation_table translation ON product.p_id = schedule.s_product_id AND translation.p_t_product_id = product.p_id AND translation.p_t_lang = ? WHERE schedule.s_week_schedule = ? AND schedule.s_week = ?", 3);
        // A null lang binds SQL NULL, and because p_t_lang = NULL is never true, no translation
        // matches and every emission is an empty list.
        if (lang == null) {
            _statement0.bindNull(1);
        } else {
            _statement0.bindString(1, lang);
        }

        // The enum is stored as an integer, so it is converted with the same Converters mapping
        // that toWeekSchedule reverses when reading.
        _statement0.bindLong(2, this.converters.fromWeekSchedule(weekSchedule));
        _statement0.bindLong(3, week);
        // false means the query is not wrapped in a transaction; the table names decide which
        // changes trigger a new emission, so a query that also read another table would need that
        // name added here to stay current.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"schedule_table", "product_table", "product_translation_table"}, new Callable() {
            @Override
            public List call() {
                // The same statement is reused on every rerun of call, which is why it is not
                // released here; null means no cancellation signal.
                Cursor _cursor = DBUtil.query(MealDaoImpl.this.database, _statement0, false, null);

                List _result;
                try {
                    // Indexes are looked up by name once per run, and getColumnIndexOrThrow throws
                    // if the result lacks a column, for instance after a column is renamed. The
                    // per-table prefixes keep the SELECT * column names distinct across the three
                    // tables.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
                    int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "s_daily");
                    int _cursorIndexOfWeekScheduleMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "s_week_schedule");
                    int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_product_id");
                    int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "s_week");
                    int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "p_image_url");
                    int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "p_short_name");
                    int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_name");
                    int _cursorIndexOfProductId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_product_id");
                    int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_lang");
                    // The list is presized to the row count, so an empty result gives an empty
                    // list rather than null.
                    _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        ScheduleEntity _tmpSchedule;
                        // An entity is set to null only when every one of its columns is NULL; if
                        // even one column has a value, the whole entity is built.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekScheduleMeal) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfWeek)) {
                            _tmpSchedule = null;
                        } else {
                            int _tmpId = _cursor.getInt(_cursorIndexOfId);
                            int _tmpDailyValue = _cursor.getInt(_cursorIndexOfDaily);
                            // The stored integer is mapped back to its DailySchedule through
                            // Converters.
                            DailySchedule _tmpDaily = converters.toDailySchedule(_tmpDailyValue);
                            int _tmpWeekScheduleValue = _cursor.getInt(_cursorIndexOfWeekScheduleMeal);
                            WeekSchedule _tmpWeekScheduleMeal = converters.toWeekSchedule(_tmpWeekScheduleValue);
                            int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
                            int _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                            _tmpSchedule = new ScheduleEntity(_tmpId, _tmpDaily, _tmpWeekScheduleMeal, _tmpProductId, _tmpWeek);
                        }

                        ProductEntity _tmpProduct;
                        if (_cursor.isNull(_cursorIndexOfId1) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfShortName)) {
                            _tmpProduct = null;
                        } else {
                            int _tmpId1 = _cursor.getInt(_cursorIndexOfId1);
                            String _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            String _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                            _tmpProduct = new ProductEntity(_tmpId1, _tmpImageUrl, _tmpShortName);
                        }

                        ProductTranslationEntity _tmpProductTranslation;
                        if (_cursor.isNull(_cursorIndexOfId3) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProductId1) && _cursor.isNull(_cursorIndexOfLang)) {
                            _tmpProductTranslation = null;
                        } else {
                            int _tmpId3 = _cursor.getInt(_cursorIndexOfId3);
                            String _tmpName = _cursor.getString(_cursorIndexOfName);
                            int _tmpProductId1 = _cursor.getInt(_cursorIndexOfProductId1);
                            String _tmpLang = _cursor.getString(_cursorIndexOfLang);
                            _tmpProductTranslation = new ProductTranslationEntity(_tmpId3, _tmpName, _tmpProductId1, _tmpLang);
                        }

                        // The argument order is product, translation, schedule, which differs from
                        // the order in which the parts are read.
                        MealEntity _item = new MealEntity(_tmpProduct, _tmpProductTranslation, _tmpSchedule);
                        _result.add(_item);
                    }
                } finally {
                    // Closing in finally frees the cursor even if a conversion or a constructor
                    // throws partway through.
                    _cursor.close();
                }

                return _result;
            }

            // Runs when the callable is garbage-collected, after the Flow is no longer referenced;
            // only then is the shared statement handed back to Room.
            @Override
            protected void finalize() {
                _statement0.release();
            }
        });
    }

    /**
     * Returns Object because it is a suspending call: CoroutinesRoom.execute runs the query and
     * delivers the result through continuation. The result is the meal for schedule row id in
     * lang, or null when no row matches, which includes every case where lang is null.
     */
    @Override
    public Object getMealById(int id, String lang, Continuation continuation) {
        final RoomSQLiteQuery _statement0 = RoomSQLiteQuery.acquire("SELECT * FROM schedule_table schedule JOIN product_table product, product_translation_table translation ON product.p_id = schedule.s_product_id AND translation.p_t_product_id = product.p_id AND translation.p_t_lang = ? WHERE schedule.s_id = ?", 2);
        if (lang == null) {
            _statement0.bindNull(1);
        } else {
            _statement0.bindString(1, lang);
        }

        // The id fills slot 2 and is compared with s_id; slot 1 was already taken by the language.
        _statement0.bindLong(2, id);
        // Lets cancelling the calling coroutine also cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable() {
            @Override
            public MealEntity call() {
                // Stays null unless the row has at least one non-NULL translation column, as
                // checked below.
                ProductTranslationEntity _tmpProductTranslation = null;
                MealEntity _result = null;
                Cursor _cursor = DBUtil.query(MealDaoImpl.this.database, _statement0, false, _cancellationSignal);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
                    int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "s_daily");
                    int _cursorIndexOfWeekScheduleMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "s_week_schedule");
                    int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_product_id");
                    int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "s_week");
                    int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "p_image_url");
                    int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "p_short_name");
                    int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_name");
                    int _cursorIndexOfProductId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_product_id");
                    int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_lang");
                    // Only the first row is read, so any further rows, such as a second
                    // translation in the same language, are ignored.
                    if (_cursor.moveToFirst()) {
                        ScheduleEntity _tmpSchedule;
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekScheduleMeal) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfWeek)) {
                            _tmpSchedule = null;
                        } else {
                            int _tmpId = _cursor.getInt(_cursorIndexOfId);
                            int _tmpDailyValue = _cursor.getInt(_cursorIndexOfDaily);
                            DailySchedule _tmpDaily = converters.toDailySchedule(_tmpDailyValue);
                            int _tmpWeekScheduleValue = _cursor.getInt(_cursorIndexOfWeekScheduleMeal);
                            WeekSchedule _tmpWeekScheduleMeal = converters.toWeekSchedule(_tmpWeekScheduleValue);
                            int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
                            int _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                            _tmpSchedule = new ScheduleEntity(_tmpId, _tmpDaily, _tmpWeekScheduleMeal, _tmpProductId, _tmpWeek);
                        }

                        ProductEntity _tmpProduct;
                        if (_cursor.isNull(_cursorIndexOfId1) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfShortName)) {
                            _tmpProduct = null;
                        } else {
                            int _tmpId1 = _cursor.getInt(_cursorIndexOfId1);
                            String _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            String _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                            _tmpProduct = new ProductEntity(_tmpId1, _tmpImageUrl, _tmpShortName);
                        }

                        // This is the all-NULL rule from getMealsForWeek written the other way
                        // round: the translation is built when any of its four columns is
                        // non-NULL.
                        if (!_cursor.isNull(_cursorIndexOfId3) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfProductId1) || !_cursor.isNull(_cursorIndexOfLang)) {
                            int _tmpId3 = _cursor.getInt(_cursorIndexOfId3);
                            String _tmpName = _cursor.getString(_cursorIndexOfName);
                            int _tmpProductId1 = _cursor.getInt(_cursorIndexOfProductId1);
                            String _tmpLang = _cursor.getString(_cursorIndexOfLang);
                            _tmpProductTranslation = new ProductTranslationEntity(_tmpId3, _tmpName, _tmpProductId1, _tmpLang);
                        }

                        _result = new MealEntity(_tmpProduct, _tmpProductTranslation, _tmpSchedule);
                    }
                } finally {
                    _cursor.close();
                    // Released right after use because, unlike the Flow queries, this statement
                    // never runs again.
                    _statement0.release();
                }

                return _result;
            }
        }, continuation);
    }

    /**
     * Emits every distinct pair of week schedule and week found in schedule_table, rerunning when
     * that table changes. Example: rows holding (X,1), (X,1) and (X,2) yield two PlanEntity
     * values, (X,1) and (X,2); with no ORDER BY, SQLite decides their order.
     */
    @Override
    public Flow getPlans() {
        // There are no bind arguments, hence a slot count of 0.
        final RoomSQLiteQuery _statement0 = RoomSQLiteQuery.acquire("SELECT DISTINCT schedule_table.s_week_schedule, schedule_table.s_week FROM schedule_table", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"schedule_table"}, new Callable() {
            @Override
            public List call() {
                Cursor _cursor = DBUtil.query(MealDaoImpl.this.database, _statement0, false, null);

                List _result;
                try {
                    // The selected columns keep their unqualified names, so they are found as
                    // s_week_schedule and s_week.
                    int _cursorIndexOfWeekSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "s_week_schedule");
                    int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "s_week");
                    _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        int _tmpWeekScheduleValue = _cursor.getInt(_cursorIndexOfWeekSchedule);
                        WeekSchedule _tmpWeekSchedule = converters.toWeekSchedule(_tmpWeekScheduleValue);
                        int _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                        PlanEntity _item = new PlanEntity(_tmpWeekSchedule, _tmpWeek);
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            // Releases the statement once the callable is collected, as in getMealsForWeek.
            @Override
            protected void finalize() {
                _statement0.release();
            }
        });
    }
}
