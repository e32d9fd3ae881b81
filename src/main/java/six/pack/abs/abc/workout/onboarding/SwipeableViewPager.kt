/*
 * Gates both touch paths of ViewPager on one flag. While pagingEnabled is false,
 * onInterceptTouchEvent and onTouchEvent both return false, so no drag is started or taken from
 * child views. The flag starts true.
 */
package six.pack.abs.abc.workout.onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off. Pages still change through setCurrentItem.
 */
class SwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var pagingEnabled = true

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    /**
     * The && short-circuits, so ViewPager sees no part of the gesture while paging is disabled.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        pagingEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        pagingEnabled && super.onTouchEvent(ev)
}
