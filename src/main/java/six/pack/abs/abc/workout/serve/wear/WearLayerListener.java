package six.pack.abs.abc.workout.serve.wear;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.wearable.WearableListenerService;

import kc.l_2;

import wear.WearSetupSender;

import y6.d_2;
import y6.e_2;
import y6.h_2;
import y6.i_2;
import y6.k_2;

public final class WearLayerListener extends WearableListenerService {
    @Override
    public void onDataChanged(e_2 dataEvents) {
        // super sees the events before the null check, including null.
        super.onDataChanged(dataEvents);
        if (dataEvents == null) {
            return;
        }
        Log.d("WearLayerListener", "received");
        for (d_2 dataEvent : (Iterable<d_2>) dataEvents) {
            if (dataEvent.e().isDataValid()) {
                String uri = dataEvent.e().getUri().toString();
                l_2.e(uri, "toString(...)");
                // Only the add and remove gulp paths are handled; any other valid item is skipped.
                if (sc.l_2.J(uri, "/add_gulp_phone", false, 2, null)) {
                    h_2 dataMap = i_2.a(dataEvent.e()).b();
                    // This returns from the whole method, not only the loop, so later events in
                    // the same batch are not examined.
                    if (l_2.a(dataMap.d(":request:layer:where:from", "request:from:smartphone"), "request:from:smartphone")) {
                        return;
                    } else {
                        // Writes the current time into the map read from this event.
                        dataMap.b("timestamp", System.currentTimeMillis());
                    }
                } else {
                    // Same origin rule as the add path.
                    if (sc.l_2.J(uri, "/remove_gulp_phone", false, 2, null)) {
                        if (l_2.a(i_2.a(dataEvent.e()).b().d(":request:layer:where:from", "request:from:smartphone"), "request:from:smartphone")) {
                            return;
                        } else {
                            i_2.a(dataEvent.e()).b().b("timestamp", System.currentTimeMillis());
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
    }

    @Override
    public void onMessageReceived(k_2 messageEvent) {
        boolean z;
        boolean z2 = false;
        try {
            super.onMessageReceived(messageEvent);
            Log.d("onMessageReceived", "reveived");
            String path;
            // Paths must match exactly. A null event or null path matches neither branch.
            if (messageEvent != null && (path = messageEvent.c()) != null && path.equals("/setup_request")) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                WearSetupSender.INSTANCE.send(this);
            } else if (messageEvent != null && (path = messageEvent.c()) != null && path.equals("/setup_setting")) {
                // Only set when the path is not /setup_request, so at most one of the two actions
                // runs per message.
                z2 = true;
            }
            if (z2) {
                Intent intent = new Intent(this, Class.forName("ru.lannera.trainer.fit.abs.ui.AbsOnboardingActivity"));
                intent.setFlags(335577092);
                startActivity(intent);
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, reaches the caller unchanged.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static final <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T) ex;
    }
}
