/*
 * Robolectric test of the rate screen. rate() opens a fresh activity, checks that the send button
 * stays hidden until a star is tapped, taps the star and then send, and returns the data of the
 * intent that was started. The test first calls shouldShowRate until the helper reports the prompt
 * as due. It then checks that a five-star rating opens the store page and switches the prompt off,
 * while two stars open the survey form.
 */
package six.pack.abs.abc.workout.ui.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core.AppLinks;
import app.core.LocaleRepository;
import app.core.UserProfile;
import app.core2.RateAppHelper;
import six.pack.abs.abc.workout.R;

/** The rate screen: five stars send to the store page, fewer to the feedback form; either marks the app rated. */
@RunWith(RobolectricTestRunner.class)
public class AppRatingActivityTest {

    private static String rate(int star) {
        // Each call builds a new activity, so the hidden-send check starts from a fresh screen
        // every time.
        AppRatingActivity activity = Robolectric.buildActivity(AppRatingActivity.class).setup().get();
        // Send shows only once a star is picked.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.clickSend).getVisibility());
        activity.findViewById(star).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clickSend).getVisibility());
        activity.findViewById(R.id.clickSend).performClick();
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        return sent.getDataString();
    }

    @Test
    public void fiveStarsGoToTheStoreFewerToTheFormAndTheAppIsMarkedRated() {
        Context context = ApplicationProvider.getApplicationContext();
        UserProfile.Companion.getInstance().updateFirstStart(false);
        LocaleRepository locale = new LocaleRepository(context);
        locale.setLanguage("en");
        // Two calls come first, and the third is expected to report the prompt as due.
        for (int launch = 0; launch < 2; launch++) RateAppHelper.INSTANCE.shouldShowRate(context);
        assertTrue(RateAppHelper.INSTANCE.shouldShowRate(context));

        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + context.getPackageName(), rate(R.id.star5));
        // After the five-star rating the prompt is no longer due.
        assertFalse(RateAppHelper.INSTANCE.shouldShowRate(context));
        assertEquals(new AppLinks(context, locale).getSurveyFormUrl(), rate(R.id.star2));
    }
}
