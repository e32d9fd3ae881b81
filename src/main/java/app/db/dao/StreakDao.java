/*
 * Abstract streak store plus two static helpers that fill in optional arguments before delegating
 * to the abstract methods. Each helper reads a bit mask in which a set bit means the caller left
 * that argument out and its default is used instead. A non-null marker is rejected with
 * UnsupportedOperationException before any default is applied.
 */
package app.db.dao;

import java.util.Date;

import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto;

import app.streak.StreakStatus;
import app.util2.DateUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;

public abstract class StreakDao {
    public abstract void deleteAll(Date date);

    public abstract StreakDto getStreak();

    public abstract Single observeStreaks();

    public abstract Flowable observeDays();

    public abstract void setLastDate(Date lastDate);

    // Fills in the default date (today) when bit 0 of the mask is set.
    public static void deleteAllWithDefaults(StreakDao dao, Date date, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteAll");
        }
        // Example: mask 1 replaces whatever date was passed with the start of the current day,
        // while mask 0 keeps the caller's date unchanged.
        if ((mask & 1) != 0) {
            date = DateUtils.instance.startOfDay(new Date());
        }
        dao.deleteAll(date);
    }

    // Fills in null for the optional flags whose mask bits are set.
    public static StreakStatus updateDayWithDefaults(StreakDao dao, Date date, Boolean isFreeze, Boolean isReturn, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateDay");
        }
        // Bit 0 (value 1) is not checked here, so date always passes through as given; mask 6 sets
        // both flags to null.
        if ((mask & 2) != 0) {
            isFreeze = null;
        }
        if ((mask & 4) != 0) {
            isReturn = null;
        }
        return dao.updateDay(date, isFreeze, isReturn);
    }

    public abstract StreakStatus updateDay(Date date, Boolean isFreeze, Boolean isReturn);
}
