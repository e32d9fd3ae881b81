/*
 * Room-backed store for daily step totals and their hourly entries. Step totals are written
 * through an INSERT OR REPLACE adapter in a blocking transaction. Both readers fetch the
 * StepObject row for one date timestamp, then call fetchHoursForDays to fill a LongSparseArray
 * that maps that timestamp to the StepHourObject rows whose creatorDate equals it. They then pair
 * the day row with its list in a StepDayObject, all in one transaction. observeStepDay reruns when
 * either table changes, while getStepDay reads once per subscription.
 */
package app.progress2;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.DateConverter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.lannera.trainer.fit.db.old.personal.entity.StepDayObject;
import ru.lannera.trainer.fit.db.old.personal.entity.StepHourObject;
import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

public final class StepDaoImpl implements StepDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter stepObjectInsertionAdapter;
    private final EntityInsertionAdapter stepHourInsertionAdapter;
    private final EntityDeletionOrUpdateAdapter stepObjectUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter stepHourUpdateAdapter;
    /**
     * Turns Dates to nullable Long timestamps for binding, and back for reading. The date
     * timestamps are also the keys that join days to hours.
     */
    private final DateConverter converter = new DateConverter();

    public StepDaoImpl(RoomDatabase database) {
        this.database = database;
        this.stepObjectInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE removes any existing row that conflicts with the new one on a unique
                // key, then writes the new row, so saving a date again replaces its total.
                return "INSERT OR REPLACE INTO `StepObject` (`date`,`totalSteps`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (StepObject) entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, StepObject entity) {
                // A null date is bound as NULL, not as a number.
                Long dateTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, dateTimestamp);
                }
                statement.bindLong(2, entity.getTotalSteps());
            }
        };
        this.stepHourInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Also OR REPLACE; creatorDate is the column that fetchHoursForDays later matches
                // against a day's date.
                return "INSERT OR REPLACE INTO `StepHourObject` (`date`,`hour`,`creatorDate`,`totalSteps`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (StepHourObject) entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, StepHourObject entity) {
                Long dateTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, dateTimestamp);
                }
                statement.bindLong(2, entity.getHour());
                // creatorDate is converted on its own and may be NULL even when date is set.
                Long creatorTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getCreatorDate());
                if (creatorTimestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, creatorTimestamp);
                }
                statement.bindLong(4, entity.getTotalSteps());
            }
        };
        this.stepObjectUpdateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // The WHERE key is the entity's own date, bound again at position 3. For
                // StepObject(D, 5000) this runs SET date = D, totalSteps = 5000 WHERE date = D, so
                // only the total can change.
                return "UPDATE OR REPLACE `StepObject` SET `date` = ?,`totalSteps` = ? WHERE `date` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (StepObject) entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, StepObject entity) {
                Long dateTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, dateTimestamp);
                }
                statement.bindLong(2, entity.getTotalSteps());
                Long keyTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (keyTimestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, keyTimestamp);
                }
            }
        };
        this.stepHourUpdateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // The row is found by date alone, at position 5, and hour, creatorDate and
                // totalSteps are rewritten from the entity.
                return "UPDATE OR REPLACE `StepHourObject` SET `date` = ?,`hour` = ?,`creatorDate` = ?,`totalSteps` = ? WHERE `date` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (StepHourObject) entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, StepHourObject entity) {
                Long dateTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, dateTimestamp);
                }
                statement.bindLong(2, entity.getHour());
                Long creatorTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getCreatorDate());
                if (creatorTimestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, creatorTimestamp);
                }
                statement.bindLong(4, entity.getTotalSteps());
                Long keyTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (keyTimestamp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, keyTimestamp);
                }
            }
        };
    }

    /**
     * Returns Collections' shared immutable empty list; adding to it throws.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public void insertSteps(StepObject... steps) {
        // Throws if this thread is inside a suspending Room transaction, before any blocking
        // transaction work starts.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // endTransaction() sits in finally, so it runs even if the insert throws. setTransactionSuccessful() is reached only after
            // every step was handed to the adapter.
            this.stepObjectInsertionAdapter.insert(steps);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable observeStepDay(Date date) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM stepobject WHERE date = ? LIMIT 1", 1);
        // A null date binds NULL, and date = NULL is never true in SQL, so no row matches and the
        // callable returns null.
        Long dateTimestamp = this.converter.toTimestamp(date);
        if (dateTimestamp == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, dateTimestamp);
        }
        // true makes Room run the callable as a transaction. Listing both tables means a change to
        // hourly rows also triggers a fresh StepDayObject.
        return RxRoom.createFlowable(this.database, true, new String[]{"StepHourObject", "stepobject"}, new Callable() {
            @Override
            public StepDayObject call() {
                StepDayObject result;
                // The step query and fetchHoursForDays both run between beginTransaction() and endTransaction(). endTransaction() runs in
                // finally even when either of them throws.
                StepDaoImpl.this.database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(StepDaoImpl.this.database, statement, true, null);
                    try {
                        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int totalStepsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSteps");
                        // Keys are day timestamps and values are lists that fetchHoursForDays
                        // fills in place. With LIMIT 1 there is at most one key.
                        LongSparseArray hourRelation = new LongSparseArray();
                        while (cursor.moveToNext()) {
                            long dateKey = cursor.getLong(dateIndex);
                            // Each distinct date gets one list, so duplicate keys share the same
                            // list.
                            if (!hourRelation.containsKey(dateKey)) {
                                hourRelation.put(dateKey, new ArrayList());
                            }
                        }
                        // Rewinds the cursor after the key-collecting pass so the same rows can be
                        // read again for mapping.
                        cursor.moveToPosition(-1);
                        StepDaoImpl.this.fetchHoursForDays(hourRelation);
                        if (cursor.moveToFirst()) {
                            Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                            Date parsedDate = StepDaoImpl.this.converter.toDate(timestamp);
                            int totalSteps = cursor.getInt(totalStepsIndex);
                            StepObject stepObject = new StepObject(parsedDate, totalSteps);
                            // The list filled for this row's date. It stays empty when no hourly
                            // row has a matching creatorDate.
                            ArrayList stepDays = (ArrayList) hourRelation.get(cursor.getLong(dateIndex));
                            result = new StepDayObject(stepObject, stepDays);
                        } else {
                            result = null;
                        }
                        // Marked successful only after the day row and its hours were both read,
                        // so they come from one consistent transaction.
                        StepDaoImpl.this.database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    StepDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Maybe getStepDay(Date date) {
        // Same binding as observeStepDay; a null date likewise finds no row.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM stepobject WHERE date = ? LIMIT 1", 1);
        Long dateTimestamp = this.converter.toTimestamp(date);
        if (dateTimestamp == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, dateTimestamp);
        }
        // Same read as observeStepDay, but wrapped by Maybe.fromCallable, and no table names are passed.
        return Maybe.fromCallable(new Callable() {
            @Override
            public StepDayObject call() {
                // As in observeStepDay, the day read and the hour fetch share one transaction.
                StepDayObject result;
                StepDaoImpl.this.database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(StepDaoImpl.this.database, statement, true, null);
                    try {
                        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int totalStepsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSteps");
                        LongSparseArray hourRelation = new LongSparseArray();
                        while (cursor.moveToNext()) {
                            long dateKey = cursor.getLong(dateIndex);
                            if (!hourRelation.containsKey(dateKey)) {
                                hourRelation.put(dateKey, new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        StepDaoImpl.this.fetchHoursForDays(hourRelation);
                        if (cursor.moveToFirst()) {
                            Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                            Date parsedDate = StepDaoImpl.this.converter.toDate(timestamp);
                            int totalSteps = cursor.getInt(totalStepsIndex);
                            StepObject stepObject = new StepObject(parsedDate, totalSteps);
                            ArrayList stepDays = (ArrayList) hourRelation.get(cursor.getLong(dateIndex));
                            result = new StepDayObject(stepObject, stepDays);
                        } else {
                            // A null return makes Maybe.fromCallable complete empty instead of
                            // emitting a value.
                            result = null;
                        }
                        StepDaoImpl.this.database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    StepDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Loads hourly rows into the lists already in hourRelation, keyed by creatorDate, and returns
     * nothing. Callers must put a list under each key first.
     */
    private void fetchHoursForDays(LongSparseArray hourRelation) {
        // With no day keys there is nothing to match, so no query runs.
        if (hourRelation.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks to stay within SQLite's bind argument limit
        if (hourRelation.size() > 999) {
            // The lambda sends each chunk back through fetchHoursForDays to load its rows.
            RelationUtil.recursiveFetchLongSparseArray(hourRelation, true, (newDayRelation) -> {
                return loadHourRelationsTask((LongSparseArray) newDayRelation);
            });
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // Matches hour rows by creatorDate against the day timestamps, not against their own date
        // column.
        stringBuilder.append("SELECT `date`,`hour`,`creatorDate`,`totalSteps` FROM `StepHourObject` WHERE `creatorDate` IN (");
        int parameterCount = hourRelation.size();
        StringUtil.appendPlaceholders(stringBuilder, parameterCount);
        stringBuilder.append(")");
        String sql = stringBuilder.toString();
        // The argument count equals the number of keys, and the loop binds the keys at positions 1
        // to size(). With 3 keys they land at 1, 2 and 3.
        int argCount = 0 + parameterCount;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, argCount);
        int argIndex = 1;
        for (int i = 0; i < hourRelation.size(); i++) {
            statement.bindLong(argIndex, hourRelation.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int dateIndex = CursorUtil.getColumnIndex(cursor, "creatorDate");
            // Without a creatorDate column no row can be matched, so the lists stay empty; the
            // finally still closes the cursor.
            if (dateIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long creatorDateKey = cursor.getLong(dateIndex);
                ArrayList stepHourObjects = (ArrayList) hourRelation.get(creatorDateKey);
                // Rows whose creatorDate is not a requested key are skipped.
                if (stepHourObjects != null) {
                    // Read by position, which follows the SELECT order: date 0, hour 1,
                    // creatorDate 2, totalSteps 3.
                    Long timestamp = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
                    Date parsedDate = this.converter.toDate(timestamp);
                    int hour = cursor.getInt(1);
                    Long creatorTimestamp = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                    Date creatorDate = this.converter.toDate(creatorTimestamp);
                    int totalSteps = cursor.getInt(3);
                    StepHourObject stepHourObject = new StepHourObject(parsedDate, hour, creatorDate, totalSteps);
                    stepHourObjects.add(stepHourObject);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Used on the chunked path. It runs fetchHoursForDays on one chunk and returns Unit.INSTANCE.
     */
    private Unit loadHourRelationsTask(LongSparseArray hourRelation) {
        fetchHoursForDays(hourRelation);
        return Unit.INSTANCE;
    }
}
