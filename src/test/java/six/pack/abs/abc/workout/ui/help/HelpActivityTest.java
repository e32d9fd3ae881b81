/*
 * Starts HelpActivity under Robolectric, clicks one of its two buttons and reads the intent
 * Robolectric recorded instead of launching a screen. Both cases also require Help to finish
 * itself after starting the next activity. The expected URL comes from the activity's own app
 * repository, so the test checks the wiring rather than a fixed address.
 */
package six.pack.abs.abc.workout.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.harmful.HarmfulProductsActivity;

/** Help's two links: the cancel-subscription form in a browser, and the harmful products screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void cancelLinkOpensTheFeedbackFormAndClosesHelp() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();

        activity.findViewById(R.id.buttonCancelSub).performClick();

        // getNextStartedActivity returns what the click passed to startActivity. If the click
        // started nothing it returns null and the next line throws.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getAppRepository().getFeedbackFormUrl(), opened.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loseWeightButtonOpensHarmfulProducts() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();

        activity.findViewById(R.id.buttonSharper).performClick();

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HarmfulProductsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
