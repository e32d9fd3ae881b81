/*
 * Opens the settings screen under Robolectric with English set and the first start marked done,
 * and checks that it lists more than five rows. It then lays the list out at a fixed size and
 * gathers all the text it shows, looking for the row that shows the stored rest time.
 */
package six.pack.abs.abc.workout.ui.settings;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.LocaleRepository;
import app.core.UserProfile;
import six.pack.abs.abc.workout.R;

/** The settings screen lists its rows; the rest row shows the stored rest time. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void showsTheSettingRows() {
        Context context = ApplicationProvider.getApplicationContext();
        UserProfile.Companion.getInstance().updateFirstStart(false);
        new LocaleRepository(context).setLanguage("en");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        assertTrue(rows.getAdapter().getItemCount() > 5);
        // Lay every row out, then read them: the rest row tells the stored rest time in seconds.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        // Sets a fixed size of 320 by 5000 pixels; without measure and layout the list would have
        // no bound child views to read.
        rows.layout(0, 0, 320, 5000);
        StringBuilder texts = new StringBuilder();
        collectTexts(rows, texts);
        // The expected text, for example "40 seconds" when the stored rest is 40; the English word
        // matches the language set above.
        String rest = UserProfile.Companion.getInstance().getRestSet() + " seconds";
        assertTrue(texts.toString(), texts.toString().contains(rest));
    }

    /**
     * Depth-first walk that appends each TextView's text followed by a bar. The joined string also
     * serves as the failure message above.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
