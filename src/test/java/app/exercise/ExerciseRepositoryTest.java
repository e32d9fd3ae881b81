/*
 * Builds an ExerciseRepository over two in-memory Room databases and checks how a program's days
 * come out of it. The old exercise database, seeded with raw SQL, feeds LocalExercisesSource. An
 * empty FemaleDatabase backs the female program repository. The test asks for Gender.EXERCISE with
 * training 0 and INTERMEDIATE_ABS. It then checks that the rows are grouped by day and ordered by
 * day and sequence, and that repeating turns into the workout's repeats.
 */
package app.exercise;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import app.core.LocaleRepository;
import app.datasource.Gender;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.captug.FemaleDatabase;
import ru.lannera.trainer.fit.db.captug.entities.ProgramType;
import ru.lannera.trainer.fit.db.captug.entities.WorkoutByDaysDto;
import ru.lannera.trainer.fit.db.old.ExercisesDb;

/** A program's days from the old content database, through LocalExercisesSource. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseRepositoryTest {
    private ExercisesDb exercisesDb;
    private FemaleDatabase femaleDb;
    private ExerciseRepository repository;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        exercisesDb = Room.inMemoryDatabaseBuilder(context, ExercisesDb.class).allowMainThreadQueries().build();
        femaleDb = Room.inMemoryDatabaseBuilder(context, FemaleDatabase.class).allowMainThreadQueries().build();
        // The old database's DAOs only read; its rows come in by SQL.
        SupportSQLiteDatabase sql = exercisesDb.getOpenHelper().getWritableDatabase();
        for (int id = 1; id <= 2; id++) {
            sql.execSQL("INSERT INTO ExerciseDto (id, is_time, image_url, video_uri) VALUES (?, ?, ?, ?)",
                    new Object[]{id, id == 2 ? 1 : 0, "img" + id, "vid" + id});
            sql.execSQL("INSERT INTO ExerciseTranslationDto (id, language, name, instruction) VALUES (?, ?, ?, ?)",
                    new Object[]{id, "en", "Plank " + id, "do " + id});
        }
        // Level 1 (the intermediate program): day 2 holds exercise 1; day 1 holds 1 then 2 by
        // sequence. Level 0 has a day of its own.
        Object[][] rows = {{1, 2, 1, 2}, {1, 1, 1, 1}, {1, 1, 2, 2}, {0, 1, 1, 1}};
        for (Object[] r : rows) {
            // Each row is {level, day, exercise, sequence}, while training 0 and repeating 12 are
            // fixed in the SQL. The day-2 row goes in first, so ordering by insertion would fail
            // the assertions.
            sql.execSQL("INSERT INTO TrainingDto (training, level, day, exercise, sequence, repeating) VALUES (0, ?, ?, ?, ?, 12)",
                    new Object[]{r[0], r[1], r[2], r[3]});
        }
        // The repository takes its language from this LocaleRepository, and "en" matches the only
        // translation rows seeded.
        LocaleRepository locale = new LocaleRepository(context);
        locale.setLanguage("en");
        // The app.exercise FemaleProgramRepository wraps the program.repository one of the same
        // name, which is built from the female database's DAOs.
        repository = new ExerciseRepository(
                new LocalExercisesSource(exercisesDb.trainingDao(), exercisesDb.exerciseDao()),
                new FemaleProgramRepository(new program.repository.FemaleProgramRepository(femaleDb.programDao(), femaleDb.exerciseDao())),
                locale);
    }

    @After
    public void tearDown() {
        exercisesDb.close();
        femaleDb.close();
    }

    @Test
    public void programExercisesAreListedByDayInSequence() {
        List<WorkoutByDaysDto> days = (List<WorkoutByDaysDto>) repository
                .getProgramExercises(Gender.EXERCISE, 0, ProgramType.INTERMEDIATE_ABS).blockingFirst();

        // Exactly two days come back, and day 1 holds two entries, not three. So level 0's own day
        // 1 row is left out.
        assertEquals(2, days.size());
        assertEquals(1, days.get(0).getDay());
        assertEquals(2, days.get(0).getWorkoutDto().size());
        // Exercise 1 (sequence 1) comes before exercise 2 (sequence 2) within day 1.
        assertEquals(1, days.get(0).getWorkoutDto().get(0).getId());
        assertEquals(2, days.get(0).getWorkoutDto().get(1).getId());
        assertEquals("Plank 2", days.get(0).getWorkoutDto().get(1).getName());
        // The seeded repeating 12 comes out as the lower bound of the workout's repeats.
        assertEquals(12, days.get(0).getWorkoutDto().get(1).getWorkout().getRepeats().getFrom());
        assertEquals(2, days.get(1).getDay());
        assertEquals(1, days.get(1).getWorkoutDto().size());
    }
}
