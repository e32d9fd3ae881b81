/*
 * Checks WeightRepository over an in-memory PersonalDatabase. Weights are saved through the
 * repository's suspend invoke at chosen days and hours. They are read back with observeWeights,
 * whose argument limits how many come back. The test expects one weight per calendar day, newest
 * day first, with each date cut to the start of its day.
 */
package app.progress;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.db.impl.WeightDaoImpl;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

/** Weights over the personal database (WeightDaoImpl over its Room DAO). */
@RunWith(RobolectricTestRunner.class)
public class WeightRepositoryTest {
    private PersonalDatabase db;
    private WeightRepository repository;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        repository = new WeightRepository(new WeightDaoImpl(db.getLevelDao()));
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * The date is today minus daysAgo at the given hour. Minutes and seconds stay at the current
     * time, which only matters within the day.
     */
    private void save(float weight, int daysAgo, int hour) throws InterruptedException {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        Date date = calendar.getTime();
        // invoke is a suspend method, so Java passes runBlocking's continuation as its last
        // argument and runBlocking waits for the save.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.invoke(weight, date, cont));
    }

    @Test
    public void oneWeightPerDayLatestFirst() throws InterruptedException {
        save(72f, 2, 9);
        save(71f, 0, 8);
        // Later the same day: replaces the morning's weight.
        save(70.5f, 0, 20);

        // Three saves fall on two days, and the limit of 10 is larger than that, so two weights
        // come back, newest first.
        List<WeightDto> weights = (List<WeightDto>) repository.observeWeights(10).blockingFirst();
        assertEquals(2, weights.size());
        assertEquals(70.5f, weights.get(0).getWeight(), 0f);
        // The 20:00 save is stored at the start of today. That shared date is what lets it replace
        // the 8:00 weight.
        assertEquals(DateUtils.instance.startOfDay(new Date()), weights.get(0).getDate());
        assertEquals(72f, weights.get(1).getWeight(), 0f);

        // A limit of 1 keeps only the newest day's weight.
        List<WeightDto> latest = (List<WeightDto>) repository.observeWeights(1).blockingFirst();
        assertEquals(1, latest.size());
        assertEquals(70.5f, latest.get(0).getWeight(), 0f);
    }
}
