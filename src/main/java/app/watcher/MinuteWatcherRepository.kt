package app.watcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable
import java.util.Calendar

/**
 * The current time at once and then at every minute's tick, and when the clock or time zone is
 * changed.
 */
class MinuteWatcherRepository(private val context: Context) {
    fun observeMinutes(): Observable<Calendar> = Observable.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                emitter.onNext(Calendar.getInstance())
            }
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        context.registerReceiver(receiver, filter)
        emitter.setCancellable { context.unregisterReceiver(receiver) }
        emitter.onNext(Calendar.getInstance())
    }
}
