package analytics;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class CompositeTrackerTest {
    private Application app;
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
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = new String[]{"android.permission.INTERNET"};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
    }

    // setApiKey (AppsFlyer) is left out: AppsFlyerLib.init fails on the JVM for want of the Xiaomi
    // referrer classes, and its track does nothing.
    private ConfigBuilder builder() {
        return AnalyticsManager.factory.createBuilder(app)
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

        assertEquals(4, reads);
    }

    @Test
    public void nothingIsSentWhenTheBuilderIsMarkedImportant() {
        AnalyticsManager manager = builder().setImportant(true).build();
        manager.initialize(app);

        manager.getTracker().track(event);

        assertEquals(0, reads);
    }
}
