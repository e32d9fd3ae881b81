/*
 * Checks that RateAppHelper offers a rating from the third call on, with each call counted as a
 * launch, and stops once the app is marked as rated.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateAppHelperTest {

    @Test
    public void offersRatingFromTheThirdLaunchUntilRated() {
        Context context = ApplicationProvider.getApplicationContext();
        List<Boolean> answers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            answers.add(RateAppHelper.INSTANCE.shouldShowRate(context));
        }
        // The first two calls return false; the third and fourth return true.
        assertEquals(List.of(false, false, true, true), answers);

        // Marking the app as rated overrides the launch count, so no more rating offers are made.
        RateAppHelper.INSTANCE.setRated(context, true);

        assertFalse(RateAppHelper.INSTANCE.shouldShowRate(context));
    }
}
