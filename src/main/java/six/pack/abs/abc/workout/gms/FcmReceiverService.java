/*
 * Receives Firebase push messages and token refreshes and hands each one to the message handler
 * taken from the app's Hilt entry point.
 */
package six.pack.abs.abc.workout.gms;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.work.ResultSink;
import dagger.hilt.EntryPoints;
import messaging.MessagingComponent;

public final class FcmReceiverService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "p0");
        super.onMessageReceived(message);
        // The handler is looked up from the application context on every message instead of being
        // cached in a field.
        ResultSink handler = (EntryPoints.get(FcmReceiverService.this.getApplicationContext(), 
            MessagingComponent.class)).getMessageHandler();
        // Only the message's data map is passed on; no other part of the message reaches the
        // handler.
        Map data = message.getData();
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
        handler.handleMessage(data);
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "p0");
        super.onNewToken(token);
        (EntryPoints.get(this.getApplicationContext(), MessagingComponent.class)).getMessageHandler().handleToken(token);
    }
}
