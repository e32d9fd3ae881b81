/*
 * Opens MainActivity on its workout tab and works on the course RecyclerView. Its adapter is a
 * ListDelegationAdapter of CourseItem rows: a Header at position 0, then Day rows. The days arrive
 * from Room off the main thread, so openCourse and the second test poll through waitForRoom: sleep
 * 50 ms and idle the main looper, up to 100 times, about five seconds. Completed days are written
 * to the "personal-database" file before the activity starts, so the screen reads them on its
 * first load.
 */
package six.pack.abs.abc.workout.ui.main.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.core.LocaleRepository;
import app.core.UserProfile;
import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto;
import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.main.MainActivity;
import six.pack.abs.abc.workout.ui.preloading.PreloadingActivity;

/**
 * The workout tab lists the program's days from the content database; a day opens preloading, and
 * Continue opens the day after the last one done.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {

    @Test
    public void showsTheDaysAndADayOpensPreloading() {
        // German: every language the app offers has the program's exercises.
        new LocaleRepository(ApplicationProvider.getApplicationContext()).setLanguage("de");
        MainActivity activity = openCourse();
        RecyclerView days = activity.findViewById(R.id.recyclerView);

        // Position 1 is the first Day row after the Header.
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PreloadingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterTwoDaysContinueOpensTheThird() throws InterruptedException {
        // Days 01 and 02 of the beginner program (level 0, id 1) played, stored as the player stores them.
        UserProfile.Companion.getInstance().setLevel(0);
        // A separate Room instance writes the rows and is closed before the activity starts, so
        // the app opens a file that already holds them.
        PersonalDatabase db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PersonalDatabase.class,
                "personal-database").allowMainThreadQueries().build();
        // insertDays is a suspend function, so from Java runBlocking's lambda passes the
        // continuation c explicitly.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.getStepDao().insertDays(new DayCompletedDto[]{
                new DayCompletedDto(0, 0, 1, 0, new Date(1000)), new DayCompletedDto(0, 0, 1, 1, new Date(2000))}, c));
        db.close();
        MainActivity activity = openCourse();
        RecyclerView days = activity.findViewById(R.id.recyclerView);
        // The list can appear before completion state is applied, so polling continues until the
        // first Day row reports completed.
        for (int i = 0; i < 100 && !((CourseItem.Day) items(days).get(1)).isCompleted(); i++) waitForRoom();

        List<CourseItem> items = items(days);
        // Worked case: days with index 0 and 1 are done, so the active day is 2. With the header
        // at position 0, that is the Day row at position 3. Continue passes the same 2 as
        // ":arg:day".
        assertEquals(2, ((CourseItem.Header) items.get(0)).getActiveDay());
        assertTrue(((CourseItem.Day) items.get(1)).isCompleted() && ((CourseItem.Day) items.get(2)).isCompleted());
        assertTrue(((CourseItem.Day) items.get(3)).isActive() && !((CourseItem.Day) items.get(2)).isActive());
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_continue).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, Shadows.shadowOf(activity).getNextStartedActivity().getIntExtra(":arg:day", -1));
    }

    private static MainActivity openCourse() {
        UserProfile.Companion.getInstance().updateFirstStart(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView days = activity.findViewById(R.id.recyclerView);
        // the days come from Room on its own threads
        for (int i = 0; i < 100 && days.getAdapter().getItemCount() <= 1; i++) waitForRoom();
        // Measuring and laying out in a 1080 by 20000 box binds enough rows that view holders
        // exist for the positions clicked.
        days.measure(0, 0);
        days.layout(0, 0, 1080, 20000);
        // Fails if, after polling, the adapter still holds only the header.
        assertTrue(days.getAdapter().getItemCount() > 1);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<CourseItem> items(RecyclerView days) {
        // The cast assumes the course adapter is a ListDelegationAdapter over a list of
        // CourseItem.
        return ((ListDelegationAdapter<List<CourseItem>>) days.getAdapter()).getItems();
    }

    private static void waitForRoom() {
        // An interrupt becomes an AssertionError, so callers need no checked exception for the
        // sleep.
        try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        ShadowLooper.idleMainLooper();
    }
}
