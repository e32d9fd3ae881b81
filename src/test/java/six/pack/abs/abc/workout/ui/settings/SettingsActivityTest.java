package six.pack.abs.abc.workout.ui.settings;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.LocaleRepository;
import app.core.UserProfile;
import six.pack.abs.abc.workout.R;

/** The settings screen lists its rows. */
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
    }
}
