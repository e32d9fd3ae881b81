/*
 * Builds SharingFinishedViewModel from a real AppLinks and LocaleRepository and from a tracker
 * whose methods do nothing. It then checks the app name the dialog shares and one label resolved
 * through getLocalizedString. The current context is put on AppContext before any of these objects
 * is built.
 */
package six.pack.abs.abc.workout.executing.sharing;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import analytics.EventProvider;
import analytics.PropertyProvider;
import analytics.TrackerBase;

import app.core.AppContext;
import app.core.AppLinks;
import app.core.LocaleRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import six.pack.abs.abc.workout.R;

/** The sharing dialog's view model: the text it shares and its localized labels. */
@RunWith(RobolectricTestRunner.class)
public class SharingFinishedViewModelTest {
    /**
     * Robolectric's test application context.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void sharedTextIsTheAppNameAndLabelsAreLocalized() {
        AppContext.Companion.setCurrentContext(context); // as the application does at start
        LocaleRepository locale = new LocaleRepository(context);
        // The anonymous tracker drops every event and property, because the test checks only
        // strings.
        SharingFinishedViewModel viewModel = new SharingFinishedViewModel(new AppLinks(context, locale), locale,
                new TrackerBase() {
                    @Override
                    public void track(EventProvider event) {
                    }

                    @Override
                    public void trackProperties(PropertyProvider properties) {
                    }
                });

        assertEquals("Six Pack Abs Workout", viewModel.getAppName());
        // The label is looked up through the view model rather than read straight from resources.
        assertEquals("Share", viewModel.getLocalizedString(R.string.sharing_share));
    }
}
