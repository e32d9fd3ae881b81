/*
 * Reserves the divider drawable's height under each item from mStartPosition on and paints the
 * drawable into that gap, inset mDefaultPadding pixels from both sides. getItemOffsets makes the
 * space and onDrawOver fills it, so both skip the same leading items. With the one-argument
 * constructor mStartPosition stays 0 and every item is decorated.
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

class DefaultDividerDecoration : RecyclerView.ItemDecoration {

    private var mStartPosition = 0
    /**
     * May be null if the resource fails to load; then offsets are 0 and onDrawOver draws nothing.
     */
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
        mStartPosition = startPosition
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Rows before mStartPosition then get setEmpty, which also clears any offset the
        // superclass set here, so they sit flush.
        super.getItemOffsets(outRect, view, parent, state)
        // do not apply to before start position items
        if (parent.getChildAdapterPosition(view) < mStartPosition) outRect.setEmpty() else {
            outRect.bottom = mDivider?.intrinsicHeight ?: 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (parent.layoutManager == null || mDivider == null) {
            return
        }

        // save and restore keep the clip below from leaking into later drawing.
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

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // do not apply to before start position items
            if (parent.getChildLayoutPosition(child) < mStartPosition) continue
            // mBounds is reused for each child; its bottom already includes the offset from
            // getItemOffsets, so the line lands in that reserved gap.
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val bottom = mBounds.bottom
            val top = bottom - mDivider.intrinsicHeight
            // For example, a 1080 px parent without clipping and a 12 px inset gives a line from x
            // 12 to x 1068.
            mDivider.setBounds(left + mDefaultPadding, top, right - mDefaultPadding, bottom)
            mDivider.draw(c)
        }
        c.restore()
    }
}
