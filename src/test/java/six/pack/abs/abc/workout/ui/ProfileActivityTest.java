/*
 * Drives ProfileActivity through its RecyclerListView as a user would: touch events on a row open
 * a sheet or a date dialog, the test sets its wheels or date and confirms, then reads the shared
 * UserProfile and the rows' labels. Row positions come from the activity's getters. The private
 * helpers scroll a row into view and drain the main looper before reading it. Tests that depend on
 * the personal database or on observers poll with short sleeps, since that work finishes off the
 * main thread.
 */
package six.pack.abs.abc.workout.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.UnitSystem;
import app.core.UserProfile;
import app.core2.NotificationCenter;
import app.level.LevelNames;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetListSettingsLabel;
import six.pack.abs.abc.workout.ui.widget.NumberPicker;
import six.pack.abs.abc.workout.ui.widget.list.RecyclerListView;

/**
 * The height, level, weight and birthday picked from the profile's rows land in the profile and its
 * rows follow; the result rows show the stored weights and work; the account rows show.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void pickedHeightLandsInTheProfileAndTheMassIndexRowFollows() throws Exception {
        // The profile is a shared instance, so each test sets the units and values it relies on
        // before opening the screen.
        UserProfile profile = UserProfile.Companion.getInstance();
        profile.setWeightMetrics(UnitSystem.CI);
        profile.setHeightMetrics(UnitSystem.CI);
        // updateWeight suspends, so it runs inside runBlocking; the callback given to it does
        // nothing and returns Unit.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> profile.updateWeight(81f, (weight, date, c) -> Unit.INSTANCE, continuation));
        profile.updateHeight(180f);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerListView list = activity.findViewById(R.id.recyclerListView);

        Dialog sheet = tap(list, activity.getHeightRow());
        // Metric wheel positions start at 50 cm: 150 is 200 cm.
        ((NumberPicker) sheet.findViewById(R.id.pickerPrimaryHeight)).setValue(150);
        ((NumberPicker) sheet.findViewById(R.id.pickerFloatHeight)).setValue(0);
        sheet.findViewById(R.id.buttonSelectedHeight).performClick();
        // Confirming can post work to the main looper; idling runs that work before the asserts.
        idle();

        // The mass index row must recompute from the new 200 cm, not from the 180 cm set before
        // the screen opened.
        assertEquals(200f, profile.getHeight(), 0f);
        // 81 kg over 2 m squared
        assertEquals(String.format("%.1f", 20.25f) + " (" + activity.getString(R.string.weight_index_normal) + ")",
                value(list, activity.getMassIndexRow()));
    }

    @Test
    public void pickedLevelLandsInTheProfileAndItsRowShowsIt() {
        UserProfile.Companion.getInstance().setLevel(0);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerListView list = activity.findViewById(R.id.recyclerListView);

        Dialog sheet = tap(list, activity.getLevelRow());
        // Choosing layoutHigh and then done stores level 2, as the profile's level subject
        // reports.
        sheet.findViewById(R.id.layoutHigh).performClick();
        sheet.findViewById(R.id.buttonDone).performClick();
        idle();

        // The level subject holds a boxed Integer, so the expected value is boxed too.
        assertEquals(Integer.valueOf(2), UserProfile.Companion.getInstance().getLevelSubject().getValue());
        assertEquals(LevelNames.titleOf(2), value(list, activity.getLevelRow()));
    }

    @Test
    public void resultRowsShowTheStoredWeightsAndWorkAndTheAccountRowsShow() throws Exception {
        UserProfile.Companion.getInstance().setWeightMetrics(UnitSystem.CI);
        Context app = ApplicationProvider.getApplicationContext();
        // The app's own personal database: two weights, and a played day with two exercises done.
        PersonalDatabase db = Room.databaseBuilder(app, PersonalDatabase.class, "personal-database").allowMainThreadQueries().build();
        // Yesterday's 72.5 and today's 70 give a best of 70.0 and a worst of 72.5.
        Date yesterday = new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.getLevelDao().saveWeights(
                new WeightDto[]{new WeightDto(0, 72.5f, yesterday), new WeightDto(0, 70f, new Date())}, c));
        // One played day and two exercises give the days row 1 and the exercises row 2.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.getStepDao().insertDays(
                new DayCompletedDto[]{new DayCompletedDto(0, 0, 0, 0, new Date())}, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.getStepDao().insertExercises(new ExerciseCompletedDto[]{
                new ExerciseCompletedDto(0, 0, 0, 0, 0, new Date()), new ExerciseCompletedDto(0, 0, 0, 0, 1, new Date())}, c));
        db.close();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerListView list = activity.findViewById(R.id.recyclerListView);
        // The rows fill from the database off the main thread. Each value() call idles the looper,
        // and the loop polls up to 200 × 20 ms, about 4 s, for the exercises count.
        for (int i = 0; i < 200 && !value(list, activity.getExercisesRow()).equals("2"); i++) {
            Thread.sleep(20);
        }

        assertEquals("70.0 kg", value(list, activity.getBestRow()));
        assertEquals("72.5 kg", value(list, activity.getWorstRow()));
        assertEquals("1", value(list, activity.getDaysRow()));
        assertEquals("2", value(list, activity.getExercisesRow()));
        assertEquals(activity.getString(R.string.action_remove_account), title(list, activity.getRemoveAccountRow()));
        assertEquals(activity.getString(R.string.action_sign_out), title(list, activity.getSignOutRow()));
    }

    @Test
    public void weightsStoredByTheEarlierVersionStillShowAfterTheUpdate() throws Exception {
        UserProfile.Companion.getInstance().setWeightMetrics(UnitSystem.CI);
        Context app = ApplicationProvider.getApplicationContext();
        // The personal database as version 2 of the app left it: schedule and weight tables.
        SQLiteDatabase old = app.openOrCreateDatabase("personal-database", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE `PersonalScheduleEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL)");
        old.execSQL("CREATE UNIQUE INDEX `index_PersonalScheduleEntity_date` ON `PersonalScheduleEntity` (`date`)");
        old.execSQL("CREATE TABLE WeightDto (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL NOT NULL, `date` INTEGER NOT NULL)");
        // The unique index on date allows one row per date value.
        old.execSQL("CREATE UNIQUE INDEX `index_WeightDto_date` ON WeightDto (`date`)");
        long now = System.currentTimeMillis();
        // Dates are stored as epoch milliseconds: 72.5 a day ago and 70 now, the same as in the
        // previous test.
        old.execSQL("INSERT INTO WeightDto (weight, date) VALUES (?, ?), (?, ?)", new Object[]{72.5, now - 24L * 60 * 60 * 1000, 70.0, now});
        // setVersion writes SQLite's user_version, which Room reads as the file's schema version
        // when it opens it.
        old.setVersion(2);
        old.close();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerListView list = activity.findViewById(R.id.recyclerListView);
        for (int i = 0; i < 200 && !value(list, activity.getWorstRow()).equals("72.5 kg"); i++) {
            Thread.sleep(20);
        }

        assertEquals("70.0 kg", value(list, activity.getBestRow()));
        assertEquals("72.5 kg", value(list, activity.getWorstRow()));
    }

    @Test
    public void pickedWeightShowsAtOnceAndReachesTheWeightAddedObservers() throws Exception {
        UserProfile profile = UserProfile.Companion.getInstance();
        profile.setWeightMetrics(UnitSystem.CI);
        profile.setHeightMetrics(UnitSystem.CI);
        profile.updateHeight(180f);
        List<Object> added = new ArrayList<>();
        // An observer of EVENT_WEIGHT_ADDED that records the first argument of each post.
        NotificationCenter.Observer mainActivity = (id, args) -> added.add(args[0]);
        NotificationCenter.getInstance().addObserver(mainActivity, NotificationCenter.EVENT_WEIGHT_ADDED);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerListView list = activity.findViewById(R.id.recyclerListView);

        Dialog sheet = tap(list, activity.getWeightRow());
        // Metric wheel positions start at 20 kg: 48 is 68 kg.
        ((NumberPicker) sheet.findViewById(R.id.picker_primary)).setValue(48);
        ((NumberPicker) sheet.findViewById(R.id.picker_float)).setValue(0);
        sheet.findViewById(R.id.button_selected_weight).performClick();
        // The post arrives after background work, so the loop alternates short sleeps with
        // draining the main looper, for up to about 4 s.
        for (int i = 0; i < 200 && added.isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Removing the observer before the asserts keeps it off the shared NotificationCenter even
        // when an assert fails.
        NotificationCenter.getInstance().removeObserver(mainActivity, NotificationCenter.EVENT_WEIGHT_ADDED);

        // Exactly one post, carrying the picked 68 kg as a Float.
        assertEquals(Collections.singletonList(68f), added);
        // 68 / 3.24 ≈ 20.99, which shows as 21.0 under %.1f.
        assertEquals("68.0 kg", value(list, activity.getWeightRow()));
        // 68 kg over 1.8 m squared
        assertEquals(String.format("%.1f", 68f / (1.8f * 1.8f)) + " (" + activity.getString(R.string.weight_index_normal) + ")",
                value(list, activity.getMassIndexRow()));
    }

    @Test
    public void pickedBirthdaySetsTheAge() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerListView list = activity.findViewById(R.id.recyclerListView);
        // Born 30 years before tomorrow: 29 until then.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        born.add(Calendar.DAY_OF_YEAR, 1);

        DatePickerDialog picker = (DatePickerDialog) tap(list, activity.getBirthdayRow());
        // updateDate takes a 0-based month, and Calendar.MONTH already is one.
        picker.updateDate(born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(29, UserProfile.Companion.getInstance().getAge());
    }

    /** Taps the row at position and returns the sheet it opens, once its views are bound. */
    private static Dialog tap(RecyclerListView list, int position) {
        // Idling first lets the list lay out, so the holder at the position exists.
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the parent, so this is the row's centre in the list's
        // own coordinates, where the touch events are dispatched.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one point reach the list as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // getLatestDialog returns the most recently shown dialog: a sheet for the height, weight
        // and level rows, and a DatePickerDialog for the birthday row.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Scrolls first, because a row that is not laid out has no view holder and the lookup would
     * return null.
     */
    private static WidgetListSettingsLabel row(RecyclerListView list, int position) {
        list.scrollToPosition(position);
        idle();
        return (WidgetListSettingsLabel) list.findViewHolderForAdapterPosition(position);
    }

    private static String value(RecyclerListView list, int position) {
        return row(list, position).getMWidgetLabel().getText().toString();
    }

    private static String title(RecyclerListView list, int position) {
        return row(list, position).getMTitleLabel().getText().toString();
    }

    /**
     * Runs the tasks due on the main looper, so posted updates reach the views before they are
     * read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
