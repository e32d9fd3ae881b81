package fg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable
import java.util.Calendar

/**
 * The current time each time the date changes (past midnight, or the clock set to another day).
 */
class DayWatcherRepository(private val context: Context) {
    fun observeDayChanges(): Observable<Calendar> = Observable.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                emitter.onNext(Calendar.getInstance())
            }
        }
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_DATE_CHANGED))
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }
}
