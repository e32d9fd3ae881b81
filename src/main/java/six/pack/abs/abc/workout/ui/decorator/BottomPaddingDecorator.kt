/*
 * Adds offset pixels, cut to Int, below the adapter's last item and nothing below any other item.
 */
package six.pack.abs.abc.workout.ui.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomPaddingDecorator(
    var offset: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // bottom
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                // A one-item list matches 0 first, so its only row is padded here.
                if ((parent.adapter?.itemCount ?: 0) - 1 == 0) outRect.bottom = offset.toInt()
                return
            }
            (parent.adapter?.itemCount ?: 0) - 1 -> {
                // Skips NO_POSITION (-1), which equals itemCount - 1 when the adapter is empty.
                if (parent.getChildAdapterPosition(view) > 0) outRect.bottom = offset.toInt()
                return
            }
        }
    }
}
