/*
 * Defines the storage operations for daily streak rows, each holding a day and whether that day's
 * steps and training were completed. The nested Resolver holds the read-then-write logic behind
 * resolve. It looks a day up with getByDate and then calls insert or update on the same DAO, so an
 * implementation's resolve, getByDate, insert and update must agree on how a day is stored.
 */
package app.progress2;

import java.util.Date;

import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto;

import app.streak.StreakStatus;

import app.util2.DateUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface StreakDao {
    StreakStatus resolve(Date supposedDate, Boolean stepsCompleted, Boolean trainingCompleted);

    Single observeLatest();

    StreakDto getByDate(Date forDate);

    StreakDto getLatestStepsCompleted();

    Flowable observeStepsCompleted();

    void insert(StreakDto... streaks);

    void update(StreakDto... streaks);

    void deleteByDate(Date date);

    void deleteOlderThan(Date date);

    /**
     * The shared body of resolve. StreakDaoImpl.resolve calls it between __db.beginTransaction() and __db.endTransaction(), so
     * the read and the write run as one step.
     */
    abstract class Resolver {
        // Creates the streak for the day of the given date, or updates the flags of an existing one
        public static StreakStatus resolve(StreakDao dao, Date supposedDate, Boolean stepsCompleted, Boolean trainingCompleted) {
            // Truncating first matters because getByDate matches the date exactly. A mid-day time
            // would not find the stored start-of-day row, and a second row would be inserted for
            // the same day.
            Date supposedDate0 = DateUtils.instance.startOfDay(supposedDate);
            StreakDto streak = dao.getByDate(supposedDate0);
            StreakStatus status;
            if (streak == null) {
                // A new row is passed id 0, and a null flag is stored as false. The result is
                // Created even when both given flags are true.
                dao.insert(new StreakDto(0, supposedDate0,
                        stepsCompleted != null ? stepsCompleted : false,
                        trainingCompleted != null ? trainingCompleted : false));
                status = StreakStatus.Created.INSTANCE;
            } else {
                // A day with both flags set is final here, so later calls cannot clear either
                // flag.
                if (streak.isStepsCompleted() && streak.isTrainingCompleted()) {
                    return StreakStatus.Up_To_Date.INSTANCE;
                }
                boolean updated = false;
                // A null argument leaves that flag as stored. For example, a stored (false, false)
                // row with stepsCompleted true and trainingCompleted null becomes (true, false),
                // is written, and yields All_Completed(false).
                if (stepsCompleted != null && !stepsCompleted.equals(streak.isStepsCompleted())) {
                    streak.setStepsCompleted(stepsCompleted);
                    updated = true;
                }
                if (trainingCompleted != null && !trainingCompleted.equals(streak.isTrainingCompleted())) {
                    streak.setTrainingCompleted(trainingCompleted);
                    updated = true;
                }
                if (updated) {
                    dao.update(streak);
                    status = new StreakStatus.All_Completed(streak.isStepsCompleted() && streak.isTrainingCompleted());
                } else {
                    status = StreakStatus.Up_To_Date.INSTANCE;
                }
            }
            return status;
        }
    }
}
