/*
 * Keeps a StateFlow of the music stream's volume in step with the device. start() registers a
 * receiver that re-reads the level on each volume-change broadcast, and release() unregisters it.
 * restore() toggles mute: it saves the current level in AudioController before applying 0, or
 * applies the saved level when the stream is muted, and then publishes the new state. Observers
 * only get live updates between start() and release().
 */
package volume

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import app.core.AudioController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows the music stream volume for the workout player between start() and release().
 * restore() is the player's volume button: it mutes, or brings back the volume kept in
 * AudioController.
 */
class VolumeController(
    private val context: Context,
    private val audioController: AudioController
) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * The flow starts from the level read at construction, so observers have a value before
     * start() runs.
     */
    private val volume = MutableStateFlow(currentState())
    private var receiver: BroadcastReceiver? = null

    private fun currentState(): VolumeState {
        val level = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        return if (level == 0) VolumeState.Muted else VolumeState.Level(level)
    }

    fun observeVolume(): StateFlow<VolumeState> = volume

    fun start() {
        // A second start() before release() returns here, so at most one receiver is registered at
        // a time.
        if (receiver != null) return
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                volume.value = currentState()
            }
        }
        context.registerReceiver(receiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
        // Reading again after registering catches any change made between construction and start.
        volume.value = currentState()
    }

    fun restore() {
        when (val state = currentState()) {
            is VolumeState.Level -> {
                // Example: at level 7, the value 7 is stored and the stream goes to 0; the next
                // restore finds Muted and applies 7 again.
                audioController.setVolume(state.value)
                audioController.applyVolume(0)
            }
            VolumeState.Muted -> {
                val stored = audioController.getVolume()
                // When no positive level is stored, half the maximum is used, for example 7 when
                // the maximum is 15.
                audioController.applyVolume(if (stored > 0) stored else audioController.getMaxVolume() / 2)
            }
        }
        // Publishing here means observers see the new state without waiting for the broadcast.
        volume.value = currentState()
    }

    fun release() {
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}
