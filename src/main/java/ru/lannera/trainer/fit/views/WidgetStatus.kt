/*
 * States the workout widget renders: a loading image with progress, an ExoPlayer video, or a still
 * image.
 */
package ru.lannera.trainer.fit.views

import com.google.android.exoplayer2.SimpleExoPlayer

sealed class WidgetStatus {
    data class Loading(
        val image: String,
        val progress: Float,
    ) : WidgetStatus()

    data class Video(val player: SimpleExoPlayer) : WidgetStatus()
    data class Image(val image: String) : WidgetStatus()
}
