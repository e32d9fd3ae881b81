package six.pack.abs.abc.workout.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core.LocaleRepository;
import payroll.PayrollRepository;
import six.pack.abs.abc.workout.R;

/**
 * The paywall as the meal plan's button opens it: the heading broken after its first word, the
 * price, close, and the subscribe button's purchase flow.
 */
@RunWith(RobolectricTestRunner.class)
public class DesignSubscriptionActivityTest {

    private static DesignSubscriptionActivity open() {
        Context context = ApplicationProvider.getApplicationContext();
        new LocaleRepository(context).setLanguage("en");
        return Robolectric.buildActivity(DesignSubscriptionActivity.class).setup().get();
    }

    @Test
    public void showsTheHeadingAndPriceAndCloses() {
        DesignSubscriptionActivity activity = open();

        assertEquals("Go\nPro Now", ((TextView) activity.findViewById(R.id.heightView)).getText().toString());
        assertEquals("Then $4.99 per month", ((TextView) activity.findViewById(R.id.valueView)).getText().toString());
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void subscribingRunsThePurchaseFlowAndCloses() {
        DesignSubscriptionActivity activity = open();

        // The button shows; the store's stand-in ends the flow unpaid (Failure): the screen closes,
        // premium stays off.
        View button = activity.findViewById(R.id.panelView);
        assertTrue(button.getHeight() > 0);
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertFalse(new PayrollRepository().getSubscription().getValue());
    }
}
