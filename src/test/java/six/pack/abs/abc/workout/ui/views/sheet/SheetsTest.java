/*
 * Tests four bottom-sheet views. Each sheet's layout is inflated with a Material theme and
 * attached to a plain Robolectric activity, and the main looper is idled so the sheet's posted
 * binding runs. Each test first writes values into the UserProfile singleton, then reads the
 * pickers or labels the sheet shows. Where the sheet has a delegate, the test changes a picker and
 * taps the button to see which value is handed on. initApp initialises App and sets AppContext
 * before every test.
 */
package six.pack.abs.abc.workout.ui.views.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.App;
import app.core.AppContext;
import app.core.UnitSystem;
import app.core.UserProfile;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.widget.NumberPicker;

/** The bottom sheets the profile and settings screens open show the profile's values and store the picked ones. */
@RunWith(RobolectricTestRunner.class)
public class SheetsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void initApp() {
        App.INSTANCE.initialize(context);
        AppContext.Companion.setCurrentContext(context);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T inflate(int layout) {
        // The Material theme wrapper lets the Material widgets in the layouts inflate. The parent
        // is null, so the inflated sheet is the root view.
        T sheet = (T) LayoutInflater.from(new ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light_NoActionBar))
                .inflate(layout, null);
        // The sheets bind their views in a message posted to run once they are shown.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(sheet);
        // Runs the posted bind message before the sheet is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void restSheetShowsTheStoredRestAndHandsOnThePickedOne() {
        UserProfile.Companion.getInstance().setRestSet(40);
        SheetRestSet sheet = inflate(R.layout.sheet_rest_set);
        NumberPicker picker = sheet.findViewById(R.id.numberPicker);
        assertEquals(40, picker.getValue());

        // A one-element array lets the lambda write the delivered value back to the test.
        int[] picked = {0};
        sheet.setDelegate(value -> picked[0] = value);
        picker.setValue(25);
        sheet.findViewById(R.id.buttonDone).performClick();
        assertEquals(25, picked[0]);
    }

    @Test
    public void levelSheetStoresTheTappedLevel() {
        UserProfile.Companion.getInstance().setLevel(0);
        SheetChangeLevel sheet = inflate(R.layout.sheet_change_level);
        boolean[] done = {false};
        sheet.setDelegate(() -> done[0] = true);

        // Tapping the high row sets level 2 in the profile at once, before done is pressed.
        sheet.findViewById(R.id.layoutHigh).performClick();
        assertEquals(Integer.valueOf(2), UserProfile.Companion.getInstance().getLevelSubject().getValue());
        sheet.findViewById(R.id.buttonDone).performClick();
        assertTrue(done[0]);
    }

    @Test
    public void heightSheetShowsTheStoredHeightAndHandsOnThePickedOne() {
        UserProfile profile = UserProfile.Companion.getInstance();
        profile.setHeightMetrics(UnitSystem.CI);
        profile.updateHeight(175.5f);
        SheetHeightPicker sheet = inflate(R.layout.sheet_height_picker);
        NumberPicker whole = sheet.findViewById(R.id.pickerPrimaryHeight);
        NumberPicker tenths = sheet.findViewById(R.id.pickerFloatHeight);
        // Metric wheel positions start at 50 cm.
        assertEquals(125, whole.getValue());
        // The tenths wheel holds the decimal, 5 for 175.5; the whole wheel showed 175 - 50 = 125.
        assertEquals(5, tenths.getValue());

        float[] picked = {0};
        sheet.setDelegate(value -> picked[0] = value);
        whole.setValue(130);
        sheet.findViewById(R.id.buttonSelectedHeight).performClick();
        // Wheel position 130 is 130 + 50 = 180 cm, and the unchanged 5 tenths make 180.5.
        assertEquals(180.5f, picked[0], 0.001f);
    }

    @Test
    public void bodyIndexSheetShowsTheProfilesIndexAndItsBands() throws InterruptedException {
        UserProfile profile = UserProfile.Companion.getInstance();
        profile.setWeightMetrics(UnitSystem.IMPERIAL);
        profile.setHeightMetrics(UnitSystem.CI);
        // updateWeight is a suspend function, so it is called through runBlocking with a callback
        // that does nothing. With imperial weight units the 178.57 is taken in pounds.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> profile.updateWeight(178.57f, (weight, date, c) -> Unit.INSTANCE, continuation));
        profile.updateHeight(200f);
        // Age 30 falls in the 25 to 34 band that the age label below is judged by.
        profile.setAge(30);
        SheetBodyIndex sheet = inflate(R.layout.sheet_body_index);

        // 178.57 lb = 81 kg over 2 m squared
        assertEquals(String.format("%.2f", 20.25f), label(sheet, R.id.primeLabel));
        // 20.25 falls in the band the general label calls normal.
        assertEquals(context.getString(R.string.weight_index_normal), label(sheet, R.id.generalStatusLabel));
        // 25 to 34 years: 20 to 25 is the normal range
        assertEquals(context.getString(R.string.weight_is_okay), label(sheet, R.id.ageStatusLabel));
    }

    private static String label(View sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }
}
