package garverix

import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat

// Kotlin forms of OrientationUtils and InsetsUtils, for callers that use them as extensions.

fun AppCompatActivity.isLandscape(): Boolean = OrientationUtils.isLandscape(this)

fun AppCompatActivity.lockSensorLandscape(crossfade: Boolean = true) =
    OrientationUtils.lockSensorLandscape(this, crossfade)

fun AppCompatActivity.lockSensorPortrait(crossfade: Boolean = true) =
    OrientationUtils.lockSensorPortrait(this, crossfade)

/**
 * block gets the view, its insets and the padding the view had when this was called, and returns
 * the insets to pass on.
 */
fun View.applyInsetsPadding(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) =
    InsetsUtils.applyInsetsPadding(this, block)
