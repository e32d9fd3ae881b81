/*
 * Behaves like DefaultDividerDecoration, line for line: items at or after mStartPosition get the
 * divider's intrinsic height as bottom space, and onDrawOver draws the divider across that space,
 * shortened by mDefaultPadding at each end. Rows before the start position get neither space nor
 * line.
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

class DefaultRecyclerListDecoration : RecyclerView.ItemDecoration {

    private var mStartPosition = 0
    private val mDivider: Drawable?
    private var mContext: Context
    private var mBounds: Rect = Rect()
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
        // Only this constructor sets a start; for example, 2 leaves rows 0 and 1 without space or
        // line.
        mStartPosition = startPosition
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // do not apply to before start position items
        if (parent.getChildAdapterPosition(view) < mStartPosition) outRect.setEmpty() else {
            // Falls back to 0 when the drawable is null, matching onDrawOver, which then returns
            // early.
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
        // When clipToPadding is set, lines stop at the padding and are clipped to the padded area;
        // otherwise they run edge to edge.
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
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val bottom = mBounds.bottom
            // top is measured up from the decorated bottom, so a 2 px drawable fills exactly the 2
            // px reserved in getItemOffsets.
            val top = bottom - mDivider.intrinsicHeight
            mDivider.setBounds(left + mDefaultPadding, top, right - mDefaultPadding, bottom)
            mDivider.draw(c)
        }
        // Undoes the clip set above so later decorations draw on an unclipped canvas.
        c.restore()
    }
}
