package six.pack.abs.abc.workout.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.UnitSystem;
import app.core.UserProfile;
import app.level.LevelNames;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetListSettingsLabel;
import six.pack.abs.abc.workout.ui.widget.NumberPicker;
import six.pack.abs.abc.workout.ui.widget.list.RecyclerListView;

/** The height and level picked from the profile's rows land in the profile and its rows follow. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void pickedHeightLandsInTheProfileAndTheMassIndexRowFollows() throws Exception {
        UserProfile profile = UserProfile.Companion.getInstance();
        profile.setWeightMetrics(UnitSystem.CI);
        profile.setHeightMetrics(UnitSystem.CI);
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
        idle();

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
        sheet.findViewById(R.id.layoutHigh).performClick();
        sheet.findViewById(R.id.buttonDone).performClick();
        idle();

        assertEquals(Integer.valueOf(2), UserProfile.Companion.getInstance().getLevelSubject().getValue());
        assertEquals(LevelNames.titleOf(2), value(list, activity.getLevelRow()));
    }

    /** Taps the row at position and returns the sheet it opens, once its views are bound. */
    private static Dialog tap(RecyclerListView list, int position) {
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String value(RecyclerListView list, int position) {
        list.scrollToPosition(position);
        idle();
        return ((WidgetListSettingsLabel) list.findViewHolderForAdapterPosition(position)).getMWidgetLabel().getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
