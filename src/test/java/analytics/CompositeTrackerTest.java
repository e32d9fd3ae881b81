/*
 * Checks how analytics events fan out to the trackers an AnalyticsManager builds. The event
 * provider counts each read, so the count shows how many trackers consumed the event. One test
 * builds its own manager, one uses the manager the application already holds, and one marks the
 * builder important. setUp first gives the SDKs the app id, the client token and the permission
 * they need.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.FacebookSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import six.pack.abs.abc.workout.TrainingApplication;

@RunWith(RobolectricTestRunner.class)
public class CompositeTrackerTest {
    private Application app;
    /**
     * Each tracker that reads the event adds one here; JUnit makes a new instance per test, so
     * each test starts at zero.
     */
    private int reads;
    private final EventProvider event = () -> {
        reads++;
        return new EventPrototype("Level Up: Start", Collections.singletonMap("level", "2"), true);
    };

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // What the app's manifest would give the SDKs: a Facebook app id and client token, and the
        // INTERNET permission without which MixpanelAPI.getInstance returns null.
        FacebookSdk.setApplicationId("1234");
        FacebookSdk.setClientToken("token");
        // Robolectric's package info is edited in place, so later permission checks in this
        // process see INTERNET as granted.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = new String[]{"android.permission.INTERNET"};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
    }

    private ConfigBuilder builder() {
        return AnalyticsManager.factory.createBuilder(app)
                .setApiKey("appsflyer-key")       // AppsFlyer
                .setDebug(true)                   // Facebook
                .reset()                          // Firebase
                .setUserId("flurry-key")          // Flurry
                .setProperty("mixpanel-token", "user-1"); // Mixpanel
    }

    @Test
    public void eventReachesEveryTrackerTheBuilderCreates() {
        AnalyticsManager manager = builder().build();
        manager.initialize(app);

        manager.getTracker().track(event);

        // AppsFlyer's track sends nothing; the other four read the event.
        assertEquals(4, reads);
    }

    @Test
    public void theAppsAnalyticsHoldsAllFiveTrackers() {
        // This cast relies on the test application being TrainingApplication, whose
        // analyticsGateway is an AnalyticsManager2.
        AnalyticsManager2 manager = (AnalyticsManager2) ((TrainingApplication) app).analyticsGateway;

        for (Provider provider : new Provider[]{Provider.APPSFLYER, Provider.FACEBOOK, Provider.FIREBASE, Provider.FLURRY, Provider.MIXPANEL}) {
            // The provider's identifier doubles as the failure message, which names any tracker
            // that is missing.
            assertNotNull(provider.getIdentifier(), manager.getTracker(provider.getIdentifier()));
        }
        manager.getTracker().track(event);
        // The application's manager gives the same four reads as a manager built in the test.
        assertEquals(4, reads);
    }

    @Test
    public void nothingIsSentWhenTheBuilderIsMarkedImportant() {
        AnalyticsManager manager = builder().setImportant(true).build();
        manager.initialize(app);

        manager.getTracker().track(event);

        // No reads at all: with important set, no tracker touches the event.
        assertEquals(0, reads);
    }
}
