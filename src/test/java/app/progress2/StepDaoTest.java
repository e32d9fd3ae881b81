/*
 * Checks the step DAO of the personal database, which the database hands out as getWeightDao. A
 * day's steps are written twice on the same date, and one hour row is added by raw SQL. The day is
 * then read with getStepDay and observeStepDay, each returning the day together with its hours.
 */
package app.progress2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.StepDayObject;
import ru.lannera.trainer.fit.db.old.personal.entity.StepHourObject;
import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

@RunWith(RobolectricTestRunner.class)
public class StepDaoTest {
    private PersonalDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void stepDayIsReadWithItsHoursAndReplacedOnSameDate() {
        StepDao dao = db.getWeightDao();
        // One day after the epoch, in milliseconds. Date 0 is used later as a day with no row.
        Date day = new Date(86_400_000L);
        dao.insertSteps(new StepObject(day, 500));
        // Same date as the 500-step row, so reading back gives a single day with 1200 steps.
        dao.insertSteps(new StepObject(day, 1200));
        // An hour row belongs to the day whose date equals its creatorDate.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO StepHourObject (date, hour, creatorDate, totalSteps) VALUES (?, ?, ?, ?)",
                new Object[]{day.getTime() + 3_600_000L, 1, day.getTime(), 300});

        StepDayObject stepDay = (StepDayObject) dao.getStepDay(day).blockingGet();
        // Only the later total of 1200 remains for the date.
        assertEquals(new StepObject(day, 1200), stepDay.getStepObject());
        assertEquals(1, stepDay.getHours().size());
        StepHourObject hour = stepDay.getHours().get(0);
        assertEquals(300, hour.getTotalSteps());
        assertEquals(day, hour.getCreatorDate());

        // The observing query emits the same day and hours as the one-shot read.
        assertEquals(stepDay, dao.observeStepDay(day).blockingFirst());
        // A Maybe with no matching row completes empty, so blockingGet returns null.
        assertNull(dao.getStepDay(new Date(0)).blockingGet());
    }
}
