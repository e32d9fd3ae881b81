package player

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

/**
 * Media sources for a single video file or address (the downloaded exercise videos are local
 * files, given as file:// URIs).
 */
class ProgressiveMediaSourceFactory(private val context: Context) {
    fun create(url: String): MediaSource =
        ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItem.fromUri(url))
}
