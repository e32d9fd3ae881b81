/*
 * Gives every item a divider's height of bottom space and draws the divider there, with the first
 * item also getting 8 dp above and 8 dp extra below. The line under layout position 0 starts
 * mDefaultPadding from the left; every other line starts at mGreatestFiniteLeftMargin, and all end
 * mDefaultPadding from the right. Every visible child is decorated, the last one included.
 */
package six.pack.abs.abc.workout.ui.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.DimensionUtils
import six.pack.abs.abc.workout.R

class ExercisesSetItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val mDivider: Drawable?
    private var mContext: Context = context
    private var mBounds: Rect = Rect()
    private var mGreatestFiniteLeftMargin = DimensionUtils.dpToPx(140)
    /**
     * init overwrites this with the margin_xsmall size before any drawing, so 16 dp is not the
     * padding used.
     */
    private var mDefaultPadding = DimensionUtils.dpToPx(16)

    init {
        mDivider = ContextCompat.getDrawable(context, R.drawable.vertical_item_divider)
        mContext = context
        mDefaultPadding = context.resources.getDimensionPixelSize(R.dimen.margin_xsmall)
        // Runs after the resource read above; for example, if dpToPx(140) returns 420 and the
        // margin is 12 px, the indent is 432 px.
        mGreatestFiniteLeftMargin += mDefaultPadding
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // the first item gets extra space above and below
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = DimensionUtils.dpToPx(8)
                // Because the line is drawn at the very bottom of the decorated bounds, this extra
                // 8 dp sits between the first item and its line.
                outRect.bottom = (mDivider?.intrinsicHeight ?: 0) + DimensionUtils.dpToPx(8)
            }
            else ->
                outRect.bottom = mDivider?.intrinsicHeight ?: 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (parent.layoutManager == null || mDivider == null) {
            return
        }

        c.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(
                left,
                parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        var i = 0
        val childCount = parent.childCount
        while (i < childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildLayoutPosition(child)

            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val bottom = mBounds.bottom
            val top = bottom - mDivider.intrinsicHeight

            val leftMargin = if (childPosition == 0) mDefaultPadding
            else mGreatestFiniteLeftMargin

            mDivider.setBounds(left + leftMargin, top, right - mDefaultPadding, bottom)
            mDivider.draw(c)
            i++
        }
        c.restore()
    }
}
