/*
 * Reads the old exercise database through its training DAO, on an in-memory Room database seeded
 * with raw SQL before each test. Setup writes two exercises with English translations and three
 * TrainingDto rows under training 0 and level 1. Each test then reads a DAO's RxJava stream with
 * blockingFirst or blockingGet. allowMainThreadQueries keeps Room from rejecting those reads on
 * the test thread.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.ExercisesDb;
import ru.lannera.trainer.fit.db.old.entity.ExerciseSelectionDto;
import ru.lannera.trainer.fit.db.old.entity.TrainingDayExerciseDto;
import ru.lannera.trainer.fit.db.old.entity.TrainingDto;

/** The old exercise database through ExercisesDb_Impl and TrainingDaoImpl. */
@RunWith(RobolectricTestRunner.class)
public class TrainingDaoImplTest {
    private ExercisesDb db;
    private TrainingDao dao;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        // An in-memory database starts empty and is gone once closed, so every test sees only the
        // rows seeded here.
        db = Room.inMemoryDatabaseBuilder(context, ExercisesDb.class).allowMainThreadQueries().build();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        for (int id = 1; id <= 2; id++) {
            // Only exercise 2 gets is_time 1. The first test relies on this when it checks isTime
            // on the first row of day 1.
            sql.execSQL("INSERT INTO ExerciseDto (id, is_time, image_url, video_uri) VALUES (?, ?, ?, ?)",
                    new Object[]{id, id == 2 ? 1 : 0, "img" + id, "vid" + id});
            sql.execSQL("INSERT INTO ExerciseTranslationDto (id, language, name, instruction) VALUES (?, ?, ?, ?)",
                    new Object[]{id, "en", "Plank " + id, "do " + id});
        }
        // training 0, level 1: day 1 has exercise 2 (sequence 1) and 1 (sequence 2); day 2 has 1
        Object[][] rows = {{1, 2, 1}, {1, 1, 2}, {2, 1, 1}};
        for (Object[] r : rows) {
            // Each row is {day, exercise, sequence}. Training 0, level 1 and repeating 15 are the
            // same for every row.
            sql.execSQL("INSERT INTO TrainingDto (training, level, day, exercise, sequence, repeating) VALUES (?, ?, ?, ?, ?, ?)",
                    new Object[]{0, 1, r[0], r[1], r[2], 15});
        }
        dao = db.trainingDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void dayExercisesJoinExerciseAndTranslationInSequenceOrder() {
        // Exercise 2 comes first in day 1 because its sequence is 1, though its id is the larger
        // one.
        List<TrainingDayExerciseDto> day1 = (List<TrainingDayExerciseDto>) dao.getTrainingDayExercises(0, 1, 1, "en").blockingFirst();
        assertEquals(2, day1.size());
        assertEquals(2, day1.get(0).getId());
        assertTrue(day1.get(0).isTime());
        assertEquals("Plank 2", day1.get(0).getName());
        assertEquals(1, day1.get(1).getId());
        // The repeating value seeded for every row reaches the nested training-day part of the
        // result.
        assertEquals(15, day1.get(1).getTrainingDay().getRepeating());
        // No "fr" translation rows exist, so the join drops every row and the list is empty,
        // rather than holding rows with no name.
        assertTrue(((List<?>) dao.getTrainingDayExercises(0, 1, 1, "fr").blockingFirst()).isEmpty());

        // Across both days of training 0 at level 1 there are 2 + 1 = 3 rows.
        assertEquals(3, ((List<?>) dao.getTrainingExercises(0, 1, "en").blockingFirst()).size());
    }

    @Test
    public void daysAndDayCount() {
        // Training 0 at level 1 has days 1 and 2, so the count is 2. Level 2 has no rows at all,
        // so it counts 0.
        assertEquals(2, dao.countTrainingDays(0, 1).blockingFirst());
        assertEquals(0, dao.countTrainingDays(0, 2).blockingFirst());
        // Each list filters one column: training in {0}, level in {1, 2} and day in {2}. Only the
        // seeded row {2, 1, 1} passes all three, which is why the result is exercise 1.
        List<TrainingDto> day2 = (List<TrainingDto>) dao.getTrainingDays(
                Collections.singletonList(0), Arrays.asList(1, 2), Collections.singletonList(2)).blockingFirst();
        assertEquals(1, day2.size());
        assertEquals(1, day2.get(0).getExercise());
    }

    @Test
    public void exerciseSelectionByIdAndLanguage() {
        ExerciseSelectionDto selection = (ExerciseSelectionDto) dao.getExerciseSelection(1, "en").blockingGet();
        assertEquals("Plank 1", selection.getName());
        assertEquals("vid1", selection.getVideoUri());
        try {
            // A Room RxJava Single with no matching row fails with EmptyResultSetException, so
            // reaching fail means a row was found.
            dao.getExerciseSelection(1, "fr").blockingGet();
            fail("no translation in fr");
        } catch (EmptyResultSetException expected) {
        }
    }
}
