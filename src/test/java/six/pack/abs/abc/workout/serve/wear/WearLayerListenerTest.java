package six.pack.abs.abc.workout.serve.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.wearable.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import six.pack.abs.abc.workout.onboarding.OnboardingActivity;

/**
 * The manifest's Wear listener: a watch's "/setup_request" is answered with a data item put through
 * the Wearable data client (WearSetupSender). Play services are absent here, so the client's
 * GoogleApiManager reports the wearable service missing: that report shows the answer was sent.
 * A "/setup_setting" opens onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class WearLayerListenerTest {

    private static MessageEvent message(String path) {
        return new MessageEvent() {
            @Override public int getRequestId() { return 1; }
            @Override public String getPath() { return path; }
            @Override public String getSourceNodeId() { return "watch-node"; }
            @Override public byte[] getData() { return new byte[0]; }
        };
    }

    private static boolean dataLayerAsked() {
        return ShadowLog.getLogsForTag("GoogleApiManager").stream()
                .anyMatch(item -> item.msg.contains("com.google.android.gms.wearable"));
    }

    @Test
    public void setupRequestIsAnsweredThroughTheWearDataLayer() throws InterruptedException {
        WearLayerListener service = Robolectric.buildService(WearLayerListener.class).create().get();

        service.onMessageReceived(message("/setup_request"));

        // GoogleApiManager works on its own thread: wait for its answer.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!dataLayerAsked() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(dataLayerAsked());
        // A setup request opens no screen.
        assertNull(shadowOf(service.getApplication()).getNextStartedActivity());
    }

    @Test
    public void setupSettingOpensOnboarding() {
        WearLayerListener service = Robolectric.buildService(WearLayerListener.class).create().get();

        service.onMessageReceived(message("/setup_setting"));

        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(service.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
