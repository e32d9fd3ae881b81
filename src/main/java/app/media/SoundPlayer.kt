/*
 * Plays the bundled ding sound once through a MediaPlayer as a suspend call. The player is set to
 * media audio and started. It is torn down either by its completion listener or by coroutine
 * cancellation.
 */
package app.media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import six.pack.abs.abc.workout.R
import kotlinx.coroutines.suspendCancellableCoroutine

class SoundPlayer(private val context: Context) {

    suspend fun play() {
        playSound()
    }

    // Suspends until cancelled; the player is released on completion or on cancellation, whichever comes first.
    private suspend fun playSound() =
        suspendCancellableCoroutine<Unit> { continuation ->
            var isDone = false
            // MediaPlayer.create returns an already prepared player, so start can follow without a
            // prepare call.
            val mediaPlayer = MediaPlayer.create(context, R.raw.ding)
            mediaPlayer.apply {

                // Media usage with the legacy STREAM_MUSIC type ties playback to the music volume.
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )

                // Both handlers share isDone, so stop and release run at most once, whichever of
                // completion or cancellation comes first.
                setOnCompletionListener {
                    if (!isDone) {
                        it.stop()
                        it.release()
                    }
                    isDone = true
                }

                start()
            }
            // A cancellation after playback finished finds isDone set and leaves the released
            // player alone.
            continuation.invokeOnCancellation {
                if (!isDone) {
                    mediaPlayer.stop()
                    mediaPlayer.release()
                }
                isDone = true
            }
        }
}
