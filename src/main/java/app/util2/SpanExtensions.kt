package app.util2

import android.text.SpannableString

/**
 * Kotlin form of [SpanRangeUtilsKt.applySpanToText]: spans the first match of onText.
 */
fun SpannableString.applySpanToText(span: Any, onText: String) =
    SpanRangeUtilsKt.applySpanToText(this, span, onText)
