package app.util2

/**
 * This many density-independent pixels in pixels, for Kotlin callers (`4.dpToPx()`).
 */
fun Int.dpToPx(): Float = DimensionUtils.dpToPx(toFloat())
