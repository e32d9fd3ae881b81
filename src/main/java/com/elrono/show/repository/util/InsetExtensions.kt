package com.elrono.show.repository.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the view's top margin at the status bar's height plus offset (px) as the insets change.
 */
fun View.applyTopInset(offset: Int) = applyInsetMargin { params, bars ->
    params.topMargin = bars.top + offset
}

/**
 * Keeps the view's bottom margin at the navigation bar's height plus offset (px) as the insets
 * change.
 */
fun View.applyBottomInset(offset: Int) = applyInsetMargin { params, bars ->
    params.bottomMargin = bars.bottom + offset
}

private fun View.applyInsetMargin(
    update: (ViewGroup.MarginLayoutParams, androidx.core.graphics.Insets) -> Unit,
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        update(params, insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        view.layoutParams = params
        insets
    }
}
