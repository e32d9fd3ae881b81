package six.pack.abs.abc.workout.ui.rating;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.LocaleRepository;
import app.core.UserProfile;
import six.pack.abs.abc.workout.R;

/** The rate screen: tapping a star shows the send button. */
@RunWith(RobolectricTestRunner.class)
public class AppRatingActivityTest {

    @Test
    public void aStarShowsTheSendButton() {
        Context context = ApplicationProvider.getApplicationContext();
        UserProfile.Companion.getInstance().updateFirstStart(false);
        new LocaleRepository(context).setLanguage("en");
        AppRatingActivity activity = Robolectric.buildActivity(AppRatingActivity.class).setup().get();

        activity.findViewById(R.id.star4).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clickSend).getVisibility());
    }
}
