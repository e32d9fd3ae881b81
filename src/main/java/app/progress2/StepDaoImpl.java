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

import ru.lannera.trainer.fit.db.old.personal.entity.StepDayObject;
import ru.lannera.trainer.fit.db.old.personal.entity.StepHourObject;
import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

import wb.t_2;

/**
 * Implements StepDao over the given database. StepObject rows are joined to StepHourObject rows by
 * matching StepHourObject.creatorDate against StepObject.date.
 */
public final class StepDaoImpl implements StepDao {
    private final r_2 database;
    private final b1.j_2 stepObjectInsertionAdapter;
    private final b1.j_2 stepHourInsertionAdapter;
    private final b1.i_2 stepObjectUpdateAdapter;
    private final b1.i_2 stepHourUpdateAdapter;
    private final DateConverter converter = new DateConverter();

    public StepDaoImpl(r_2 database) {
        this.database = database;
        this.stepObjectInsertionAdapter = new b1.j_2(database) {
            @Override
            protected String e() {
                // With INSERT OR REPLACE, a row that conflicts on a constraint is deleted and this
                // row is written in its place.
                return "INSERT OR REPLACE INTO `StepObject` (`date`,`totalSteps`) VALUES (?,?)";
            }

            @Override
            protected void i(g1.k_2 statement, Object entity) {
                bindEntity(statement, (StepObject) entity);
            }

            protected void bindEntity(g1.k_2 statement, StepObject entity) {
                Long dateTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.m0(1);
                } else {
                    statement.M(1, dateTimestamp);
                }
                statement.M(2, entity.getTotalSteps());
            }
        };
        this.stepHourInsertionAdapter = new b1.j_2(database) {
            @Override
            protected String e() {
                // Same replace rule. Positions follow the column list: date, hour, creatorDate,
                // totalSteps.
                return "INSERT OR REPLACE INTO `StepHourObject` (`date`,`hour`,`creatorDate`,`totalSteps`) VALUES (?,?,?,?)";
            }

            @Override
            protected void i(g1.k_2 statement, Object entity) {
                bindEntity(statement, (StepHourObject) entity);
            }

            protected void bindEntity(g1.k_2 statement, StepHourObject entity) {
                Long dateTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.m0(1);
                } else {
                    statement.M(1, dateTimestamp);
                }
                statement.M(2, entity.getHour());
                Long creatorTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getCreatorDate());
                if (creatorTimestamp == null) {
                    statement.m0(3);
                } else {
                    statement.M(3, creatorTimestamp);
                }
                statement.M(4, entity.getTotalSteps());
            }
        };
        this.stepObjectUpdateAdapter = new b1.i_2(database) {
            @Override
            protected String e() {
                // getDate is bound twice, as the new value at 1 and as the WHERE key at 3. Because
                // both come from the same getter, an update never moves a row to another date.
                return "UPDATE OR REPLACE `StepObject` SET `date` = ?,`totalSteps` = ? WHERE `date` = ?";
            }

            @Override
            protected void i(g1.k_2 statement, Object entity) {
                bindEntity(statement, (StepObject) entity);
            }

            protected void bindEntity(g1.k_2 statement, StepObject entity) {
                Long dateTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.m0(1);
                } else {
                    statement.M(1, dateTimestamp);
                }
                statement.M(2, entity.getTotalSteps());
                Long keyTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (keyTimestamp == null) {
                    statement.m0(3);
                } else {
                    statement.M(3, keyTimestamp);
                }
            }
        };
        this.stepHourUpdateAdapter = new b1.i_2(database) {
            @Override
            protected String e() {
                // Positions 1 to 4 are the SET values. Position 5 repeats getDate as the WHERE
                // key.
                return "UPDATE OR REPLACE `StepHourObject` SET `date` = ?,`hour` = ?,`creatorDate` = ?,`totalSteps` = ? WHERE `date` = ?";
            }

            @Override
            protected void i(g1.k_2 statement, Object entity) {
                bindEntity(statement, (StepHourObject) entity);
            }

            protected void bindEntity(g1.k_2 statement, StepHourObject entity) {
                Long dateTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (dateTimestamp == null) {
                    statement.m0(1);
                } else {
                    statement.M(1, dateTimestamp);
                }
                statement.M(2, entity.getHour());
                Long creatorTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getCreatorDate());
                if (creatorTimestamp == null) {
                    statement.m0(3);
                } else {
                    statement.M(3, creatorTimestamp);
                }
                statement.M(4, entity.getTotalSteps());
                Long keyTimestamp = StepDaoImpl.this.converter.toTimestamp(entity.getDate());
                if (keyTimestamp == null) {
                    statement.m0(5);
                } else {
                    statement.M(5, keyTimestamp);
                }
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public void insertSteps(StepObject... steps) {
        this.database.d();
        this.database.e();
        try {
            // k() sits in finally, so it runs even if the insert throws. E() is reached only after
            // every step was handed to the adapter.
            this.stepObjectInsertionAdapter.k(steps);
            this.database.E();
        } finally {
            this.database.k();
        }
    }

    @Override
    public xa.c_2 observeStepDay(Date date) {
        final u_2 statement = u_2.d("SELECT * FROM stepobject WHERE date = ? LIMIT 1", 1);
        Long dateTimestamp = this.converter.toTimestamp(date);
        if (dateTimestamp == null) {
            statement.m0(1);
        } else {
            statement.M(1, dateTimestamp);
        }
        // Both table names are passed because the result is built from stepobject and
        // StepHourObject rows.
        return d1.e_2.e(this.database, true, new String[]{"StepHourObject", "stepobject"}, new Callable() {
            @Override
            public StepDayObject call() {
                StepDayObject result;
                // The step query and fetchHoursForDays both run between e() and k(). k() runs in
                // finally even when either of them throws.
                StepDaoImpl.this.database.e();
                try {
                    Cursor cursor = e1.b_2.c(StepDaoImpl.this.database, statement, true, null);
                    try {
                        int dateIndex = e1.a_2.e(cursor, "date");
                        int totalStepsIndex = e1.a_2.e(cursor, "totalSteps");
                        q.d_2 hourRelation = new q.d_2();
                        // Each distinct date becomes a key mapped to an empty list. Because of
                        // LIMIT 1 there is at most one key.
                        while (cursor.moveToNext()) {
                            long dateKey = cursor.getLong(dateIndex);
                            if (!hourRelation.d(dateKey)) {
                                hourRelation.n(dateKey, new ArrayList());
                            }
                        }
                        // The key loop leaves the cursor past the last row. Rewinding before
                        // moveToFirst makes the row read below start from a known position.
                        cursor.moveToPosition(-1);
                        StepDaoImpl.this.fetchHoursForDays(hourRelation);
                        // A date with no row gives null, not a StepDayObject with an empty list.
                        if (cursor.moveToFirst()) {
                            Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                            Date parsedDate = StepDaoImpl.this.converter.toDate(timestamp);
                            int totalSteps = cursor.getInt(totalStepsIndex);
                            StepObject stepObject = new StepObject(parsedDate, totalSteps);
                            // The lookup uses the same raw long that was used as the key, so the
                            // date's list is found even when no hours matched it.
                            ArrayList stepDays = (ArrayList) hourRelation.g(cursor.getLong(dateIndex));
                            result = new StepDayObject(stepObject, stepDays);
                        } else {
                            result = null;
                        }
                        StepDaoImpl.this.database.E();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    StepDaoImpl.this.database.k();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public xa.g_2 getStepDay(Date date) {
        final u_2 statement = u_2.d("SELECT * FROM stepobject WHERE date = ? LIMIT 1", 1);
        Long dateTimestamp = this.converter.toTimestamp(date);
        if (dateTimestamp == null) {
            statement.m0(1);
        } else {
            statement.M(1, dateTimestamp);
        }
        // Same read as observeStepDay, but wrapped by xa.g_2.d, and no table names are passed.
        return xa.g_2.d(new Callable() {
            @Override
            public StepDayObject call() {
                StepDayObject result;
                StepDaoImpl.this.database.e();
                try {
                    Cursor cursor = e1.b_2.c(StepDaoImpl.this.database, statement, true, null);
                    try {
                        int dateIndex = e1.a_2.e(cursor, "date");
                        int totalStepsIndex = e1.a_2.e(cursor, "totalSteps");
                        q.d_2 hourRelation = new q.d_2();
                        while (cursor.moveToNext()) {
                            long dateKey = cursor.getLong(dateIndex);
                            if (!hourRelation.d(dateKey)) {
                                hourRelation.n(dateKey, new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        StepDaoImpl.this.fetchHoursForDays(hourRelation);
                        if (cursor.moveToFirst()) {
                            Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                            Date parsedDate = StepDaoImpl.this.converter.toDate(timestamp);
                            int totalSteps = cursor.getInt(totalStepsIndex);
                            StepObject stepObject = new StepObject(parsedDate, totalSteps);
                            ArrayList stepDays = (ArrayList) hourRelation.g(cursor.getLong(dateIndex));
                            result = new StepDayObject(stepObject, stepDays);
                        } else {
                            result = null;
                        }
                        StepDaoImpl.this.database.E();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    StepDaoImpl.this.database.k();
                }
            }

            // The statement is released only when this callable is collected, so every run before
            // that reuses the bound date.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Fills the lists in hourRelation in place with StepHourObject rows whose creatorDate equals a
     * key. It returns nothing. Keys are StepObject dates as raw longs.
     */
    private void fetchHoursForDays(q.d_2 hourRelation) {
        if (hourRelation.k()) {
            return;
        }
        // Large key sets are loaded in chunks to stay within SQLite's bind argument limit
        if (hourRelation.s() > 999) {
            // Each chunk comes back into this method through loadHourRelationsTask. For example,
            // 1000 keys take this path, while 999 take the single query below.
            e1.d_2.a(hourRelation, true, (newDayRelation) -> {
                return loadHourRelationsTask((q.d_2) newDayRelation);
            });
            return;
        }
        StringBuilder stringBuilder = e1.e_2.b();
        stringBuilder.append("SELECT `date`,`hour`,`creatorDate`,`totalSteps` FROM `StepHourObject` WHERE `creatorDate` IN (");
        int parameterCount = hourRelation.s();
        e1.e_2.a(stringBuilder, parameterCount);
        stringBuilder.append(")");
        String sql = stringBuilder.toString();
        // The argument count equals the number of keys, and the loop binds the keys at positions 1
        // to s(). With 3 keys they land at 1, 2 and 3.
        int argCount = 0 + parameterCount;
        u_2 statement = u_2.d(sql, argCount);
        int argIndex = 1;
        for (int i = 0; i < hourRelation.s(); i++) {
            statement.M(argIndex, hourRelation.l(i));
            argIndex++;
        }
        Cursor cursor = e1.b_2.c(this.database, statement, false, null);
        try {
            int dateIndex = e1.a_2.d(cursor, "creatorDate");
            // A result of -1 returns early and leaves every list as empty as it was created.
            if (dateIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long creatorDateKey = cursor.getLong(dateIndex);
                ArrayList stepHourObjects = (ArrayList) hourRelation.g(creatorDateKey);
                // A creatorDate that is not among the keys gives null, and that row is skipped.
                if (stepHourObjects != null) {
                    // Columns 0 to 3 are read by position, so they must stay in the SELECT order:
                    // date, hour, creatorDate, totalSteps.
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
     * Used on the chunked path. It runs fetchHoursForDays on one chunk and returns t_2.a.
     */
    private t_2 loadHourRelationsTask(q.d_2 hourRelation) {
        fetchHoursForDays(hourRelation);
        return t_2.a;
    }
}
