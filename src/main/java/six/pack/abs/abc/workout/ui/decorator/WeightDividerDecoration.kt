/*
 * Spaces and draws an inset divider under each item from mStartPosition onward, as
 * DefaultDividerDecoration does, but the last item gets extra bottom space. onDrawOver still
 * paints the line at the bottom of the decorated bounds, so on the last row that extra space lies
 * between the content and its line.
 */
package six.pack.abs.abc.workout.ui.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import six.pack.abs.abc.workout.R

/**
 * RecyclerView divider decoration that adds [mLastPositionOffset]
 * below the last element.
 */
class WeightDividerDecoration : RecyclerView.ItemDecoration {

    private var mStartPosition = 0
    private val mDivider: Drawable?
    private var mContext: Context
    private var mBounds: Rect = Rect()
    /**
     * Public and 0 by default; it is read each time offsets are computed, so a new value applies
     * on the next layout pass.
     */
    var mLastPositionOffset = 0
    private var mDefaultPadding = 0

    constructor(context: Context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.vertical_item_divider)
        mContext = context
        mDefaultPadding = context.resources.getDimensionPixelSize(R.dimen.margin_xsmall)
    }

    constructor(context: Context, startPosition: Int) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.vertical_item_divider)
        mContext = context
        mDefaultPadding = context.resources.getDimensionPixelSize(R.dimen.margin_xsmall)
        mStartPosition = startPosition
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Rows before mStartPosition get setEmpty, which also wipes any offset the superclass set.
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // do not apply to before start position items
        if (childAdapterPosition < mStartPosition) outRect.setEmpty() else {
            // bottom
            if (childAdapterPosition > 0 && (parent.adapter?.itemCount ?: 0) - 1 == childAdapterPosition) {
                // Reached only for the last row past position 0, so a one-item list gets just the
                // divider; with 5 items, position 4 gets height plus mLastPositionOffset.
                outRect.bottom = (mDivider?.intrinsicHeight?: 0) + mLastPositionOffset
                return
            }

            // middle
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
        // clipToPadding decides whether lines are bounded and clipped by the padding or span the
        // full width.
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

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // do not apply to before start position items
            if (parent.getChildLayoutPosition(child) < mStartPosition) continue
            // The reused mBounds bottom includes the offsets set above, so each line fills the
            // last divider-height pixels of its gap.
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val bottom = mBounds.bottom
            val top = bottom - mDivider.intrinsicHeight
            mDivider.setBounds(left + mDefaultPadding, top, right - mDefaultPadding, bottom)
            mDivider.draw(c)
        }
        c.restore()
    }
}
