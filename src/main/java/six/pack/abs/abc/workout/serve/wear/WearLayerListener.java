/*
 * Handles Wear OS data and message events. Data items whose URI contains /add_gulp_phone or
 * /remove_gulp_phone have their origin tag read from the item's DataMap. Items tagged as coming
 * from the smartphone, or with no tag, are skipped; the rest get a timestamp put into that
 * DataMap. A /setup_request message calls WearSetupSender.send, and a /setup_setting message opens
 * OnboardingActivity in a new task.
 */
package six.pack.abs.abc.workout.serve.wear;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.wearable.WearableListenerService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import six.pack.abs.abc.workout.onboarding.OnboardingActivity;

import wear.WearSetupSender;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;

public final class WearLayerListener extends WearableListenerService {
    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);
        // A null buffer ends the call only after the superclass has received it.
        if (dataEvents == null) {
            return;
        }
        Log.d("WearLayerListener", "received");
        for (DataEvent dataEvent : (Iterable<DataEvent>) dataEvents) {
            if (dataEvent.getDataItem().isDataValid()) {
                String uri = dataEvent.getDataItem().getUri().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                if (StringsKt.contains(uri, "/add_gulp_phone", false)) {
                    // A missing origin key falls back to the smartphone value, so untagged items
                    // are skipped just like phone-originated ones.
                    DataMap dataMap = DataMapItem.fromDataItem(dataEvent.getDataItem()).getDataMap();
                    // This skips only the current event; later events in the same batch are
                    // still examined.
                    if (Intrinsics.areEqual(dataMap.getString(":request:layer:where:from", "request:from:smartphone"), "request:from:smartphone")) {
                        continue;
                    } else {
                        dataMap.putLong("timestamp", System.currentTimeMillis());
                    }
                } else {
                    if (StringsKt.contains(uri, "/remove_gulp_phone", false)) {
                        if (Intrinsics.areEqual(DataMapItem.fromDataItem(dataEvent.getDataItem()).getDataMap().getString(":request:layer:where:from", "request:from:smartphone"), "request:from:smartphone")) {
                            continue;
                        } else {
                            DataMapItem.fromDataItem(dataEvent.getDataItem()).getDataMap().putLong("timestamp", System.currentTimeMillis());
                        }
                    } else {
                        // URIs matching neither segment are ignored.
                        continue;
                    }
                }
            }
        }
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        boolean isSetupRequest;
        // Starts false because it is assigned only when the path is not /setup_request.
        boolean isSetupSetting = false;
        try {
            super.onMessageReceived(messageEvent);
            Log.d("onMessageReceived", "reveived");
            String path;
            // A null event or a null path counts as neither request.
            if (messageEvent != null && (path = messageEvent.getPath()) != null && path.equals("/setup_request")) {
                isSetupRequest = true;
            } else {
                isSetupRequest = false;
            }
            if (isSetupRequest) {
                WearSetupSender.INSTANCE.send(this);
            } else if (messageEvent != null && (path = messageEvent.getPath()) != null && path.equals("/setup_setting")) {
                isSetupSetting = true;
            }
            if (isSetupSetting) {
                Intent intent = new Intent(this, OnboardingActivity.class);
                // NEW_TASK is required to start an activity from a service context; combined with
                // CLEAR_TASK, it clears any existing task of the activity before starting it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_FROM_BACKGROUND);
                startActivity(intent);
            }
        } catch (Throwable th) {
            // Every throwable, checked or not, leaves unchanged; the outer throw is never reached
            // because rethrowUnchecked always throws.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static final <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time, and the original
        // throwable propagates with its own type and stack trace.
        throw (T) ex;
    }
}
