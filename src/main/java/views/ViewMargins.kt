package views

import android.view.View
import android.view.ViewGroup

/**
 * Sets one margin of a view whose layout params have margins, in pixels, and lays it out again.
 */
fun View.setTopMargin(px: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = px
    layoutParams = params
}

fun View.setBottomMargin(px: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = px
    layoutParams = params
}
