package player

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Makes the ExoPlayer instances that show exercise videos; each caller releases its own.
 */
class SimplePlayerFactory(private val context: Context) {
    fun create(): SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()
}
