package six.pack.abs.abc.workout.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.LocaleRepository;
import six.pack.abs.abc.workout.R;

/** The paywall as the meal plan's button opens it: the heading broken after its first word, and close. */
@RunWith(RobolectricTestRunner.class)
public class DesignSubscriptionActivityTest {

    @Test
    public void showsTheHeadingAndCloses() {
        Context context = ApplicationProvider.getApplicationContext();
        new LocaleRepository(context).setLanguage("en");
        DesignSubscriptionActivity activity = Robolectric.buildActivity(DesignSubscriptionActivity.class).setup().get();

        assertEquals("Go\nPro Now", ((TextView) activity.findViewById(R.id.heightView)).getText().toString());
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
