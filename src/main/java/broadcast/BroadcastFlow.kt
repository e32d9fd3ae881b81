/*
 * Turns broadcasts that match the filter into a cold Flow of Intents. Each collection registers
 * its own IntentReceiver, which feeds intents into that collection's channel.
 */
package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class BroadcastFlow(
    private val context: Context,
    private val filter: IntentFilter
) {

    fun observe(): Flow<Intent> = callbackFlow {
        val receiver = IntentReceiver(this)
        context.registerReceiver(receiver, filter)
        // callbackFlow needs the block to suspend here. The receiver stays registered until the
        // collector cancels, and is then unregistered.
        awaitClose { context.unregisterReceiver(receiver) }
    }

    /**
     * The receiver is tied to a single collection's channel.
     */
    class IntentReceiver internal constructor(private val channel: ProducerScope<Intent>) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // trySend never suspends, so onReceive does not wait on the collector; null intents are
            // dropped.
            intent?.let(channel::trySend)
        }
    }
}
