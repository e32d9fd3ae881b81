package wear

import android.content.Context
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable

/**
 * Answers a watch's "/setup_request": puts a "/setup_phone" data item that the watch receives as a
 * data change. It carries the origin mark WearLayerListener reads (":request:layer:where:from" =
 * "request:from:smartphone", so the phone skips its own items) and a timestamp, so every answer is
 * a new item even when nothing else changed.
 */
object WearSetupSender {
    fun send(context: Context) {
        val request = PutDataMapRequest.create("/setup_phone")
        request.dataMap.putString(":request:layer:where:from", "request:from:smartphone")
        request.dataMap.putLong("timestamp", System.currentTimeMillis())
        Wearable.getDataClient(context).putDataItem(request.asPutDataRequest().setUrgent())
    }
}
