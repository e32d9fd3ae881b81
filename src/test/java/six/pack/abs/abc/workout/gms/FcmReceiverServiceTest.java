/*
 * Checks that FcmReceiverService passes message data and new tokens on to the ResultSink that the
 * application's component returns. @Config makes ComponentApp the test application. Its component
 * answers getMessageHandler with a RecordingHandler, which appends each payload to the static
 * received list. The test clears that list, feeds one message and then one token, and checks that
 * both arrived in that order.
 */
package six.pack.abs.abc.workout.gms;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.work.ResultSink;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import messaging.MessagingComponent;

@RunWith(RobolectricTestRunner.class)
@Config(application = FcmReceiverServiceTest.ComponentApp.class)
public class FcmReceiverServiceTest {

    /**
     * Static, so the new handler from each getMessageHandler call writes to the same list. The
     * list lives across tests, so each test clears it first.
     */
    static final List<Object> received = new ArrayList<>();

    /** Records what reaches it. */
    static final class RecordingHandler extends ResultSink {
        RecordingHandler(Context context) {
            super(context);
        }

        @Override
        public void handleMessage(Map data) {
            // The whole data map is stored as one entry.
            received.add(data);
        }

        @Override
        public void handleToken(String token) {
            received.add(token);
        }
    }

    /** Application whose component answers MessagingComponent, as the app's component must. */
    public static final class ComponentApp extends Application implements GeneratedComponentManager<Object> {
        /**
         * One component serves the application's whole life, but each getMessageHandler call
         * builds a new handler.
         */
        private final Object component = new Component();

        /**
         * An inner class, so it can hand the enclosing application to the handler as its context.
         */
        final class Component implements GeneratedComponent, MessagingComponent {
            @Override
            public ResultSink getMessageHandler() {
                return new RecordingHandler(ComponentApp.this);
            }
        }

        @Override
        public Object generatedComponent() {
            return component;
        }
    }

    @Test
    public void messageDataAndNewTokenReachTheHandler() {
        received.clear();
        // get() returns the service instance without running onCreate.
        FcmReceiverService service = Robolectric.buildService(FcmReceiverService.class).get();
        Bundle bundle = new Bundle();
        // A plain key in the bundle shows up in the message's data map.
        bundle.putString("title", "Workout time");

        service.onMessageReceived(new RemoteMessage(bundle));
        service.onNewToken("token-1");

        // Two entries, in call order: the map first, then the token string.
        assertEquals(2, received.size());
        assertEquals("Workout time", ((Map) received.get(0)).get("title"));
        assertEquals("token-1", received.get(1));
    }
}
