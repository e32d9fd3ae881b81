/*
 * Builds the female content database in memory and fills its tables with raw SQL rather than
 * through the DAOs. The seed is one exercise type, a program with id 7 named after BEGINNER_ABS,
 * two exercises with English translations only, and three workout rows. The tests then read
 * through FemaleProgramRepository. They check day workouts in sequence order, filtering by
 * language, the day count, a query across several programs and days, a single exercise lookup and
 * the program id lookup.
 */
package program.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.captug.FemaleDatabase;
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto;
import ru.lannera.trainer.fit.db.captug.entities.ProgramType;
import ru.lannera.trainer.fit.db.captug.entities.RepeatsType;
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto;
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity;

/** The female content database through FemaleDatabase_Impl, its two DAOs and the repository. */
@RunWith(RobolectricTestRunner.class)
public class FemaleProgramRepositoryTest {
    private FemaleDatabase db;
    private FemaleProgramRepository repository;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        db = Room.inMemoryDatabaseBuilder(context, FemaleDatabase.class).allowMainThreadQueries().build();
        // Writing through the open helper inserts rows without entity objects, and the inserts use
        // the tables' column names directly.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO exercise_type_table (e_t_id, type_name) VALUES (?, ?)", new Object[]{1, "abs"});
        // The program row's name is the BEGINNER_ABS value, and id 7 is what fetchRepeats returns
        // later.
        sql.execSQL("INSERT INTO program_table (p_id, program_name) VALUES (?, ?)", new Object[]{7, ProgramType.BEGINNER_ABS.getValue()});
        for (int id = 1; id <= 2; id++) {
            // Exercises 1 and 2 have previews p1 and p2 and translations "Crunch 1" and "Crunch 2"
            // in en only, so every de lookup finds nothing.
            sql.execSQL("INSERT INTO exercise_table (id, preview_url, video_url, short_name, exercise_type_id) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{id, "p" + id, "v" + id, "e" + id, 1});
            sql.execSQL("INSERT INTO exercise_translation_entity (name, description, parent_id, lang) VALUES (?, ?, ?, ?)",
                    new Object[]{"Crunch " + id, "d" + id, id, "en"});
        }
        // day 1: exercise 2 then 1; day 2: exercise 1
        Object[][] workouts = {{1, 2, 1}, {2, 1, 1}, {1, 1, 2}};
        // Each triple is {sequence, exercise_id, day}, so {1, 2, 1} puts exercise 2 first on day
        // 1.
        for (Object[] w : workouts) {
            // The repeats JSON has from 10, type REPEATS and 3 sets but no "to" key.
            sql.execSQL("INSERT INTO workout_entity (repeats, exercise_id, program_id, sequence, day) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{"{\"from\":10,\"repeatType\":\"REPEATS\",\"sets\":3}", w[1], 7, w[0], w[2]});
        }
        repository = new FemaleProgramRepository(db.programDao(), db.exerciseDao());
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void dayWorkoutsComeInSequenceOrderWithExerciseAndTranslation() {
        List<WorkoutDto> day1 = (List<WorkoutDto>) repository.observeByTypeIndexName(ProgramType.BEGINNER_ABS, 1, "en").blockingFirst();
        assertEquals(2, day1.size());
        // The first item has id 2, the exercise in the sequence-1 row, even though exercise 1 was
        // inserted first.
        assertEquals(2, day1.get(0).getId());
        assertEquals("Crunch 2", day1.get(0).getName());
        assertEquals(RepeatsType.REPEATS, day1.get(0).getWorkout().getRepeats().getRepeatType());
        assertEquals(3, day1.get(0).getWorkout().getRepeats().getSets());
        // The absent "to" key reads back as 0.
        assertEquals(0, day1.get(0).getWorkout().getRepeats().getTo());
        assertEquals(1, day1.get(1).getId());
        // The same day in de gives an empty list, so workouts without a translation in that
        // language are dropped.
        assertTrue(((List<?>) repository.observeByTypeIndexName(ProgramType.BEGINNER_ABS, 1, "de").blockingFirst()).isEmpty());

        List<WorkoutDto> all = (List<WorkoutDto>) repository.observeByTypeAndName(ProgramType.BEGINNER_ABS, "en").blockingFirst();
        // Without a day filter all three workout rows of the program come back.
        assertEquals(3, all.size());
    }

    @Test
    public void dayCountAndWorkoutsByProgramsAndDays() {
        // Days 1 and 2 give a count of 2; TEST_WORKOUT has no program row and gives 0 rather than
        // an error.
        assertEquals(2, repository.observeByType(ProgramType.BEGINNER_ABS).blockingFirst());
        assertEquals(0, repository.observeByType(ProgramType.TEST_WORKOUT).blockingFirst());
        // ADVANCED_ABS has no program row, so only the beginner row for day 2 matches.
        List<WorkoutEntity> day2 = (List<WorkoutEntity>) repository.observeByIds(
                Arrays.asList(ProgramType.BEGINNER_ABS, ProgramType.ADVANCED_ABS), Collections.singletonList(2)).blockingFirst();
        assertEquals(1, day2.size());
        assertEquals(1, day2.get(0).getExerciseId());
    }

    @Test
    public void exerciseByIdAndLanguage() {
        ExerciseQueryDto found = (ExerciseQueryDto) repository.findByIdAndName(1, "en").blockingGet();
        assertEquals("Crunch 1", found.getName());
        // The image URL comes from the exercise's preview_url column.
        assertEquals("p1", found.getImageUrl());
        try {
            // With no de translation, the lookup ends in EmptyResultSetException, which
            // blockingGet rethrows.
            repository.findByIdAndName(1, "de").blockingGet();
            fail("no translation in de");
        } catch (EmptyResultSetException expected) {
        }
    }

    @Test
    public void programIdByName() throws InterruptedException {
        // Java runs the suspend call through runBlocking; it returns the program row id for the
        // type, 7 here and null for TEST_WORKOUT, which has no row.
        Object id = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.fetchRepeats(ProgramType.BEGINNER_ABS, continuation));
        assertEquals(7, id);
        Object none = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.fetchRepeats(ProgramType.TEST_WORKOUT, continuation));
        assertNull(none);
    }
}
