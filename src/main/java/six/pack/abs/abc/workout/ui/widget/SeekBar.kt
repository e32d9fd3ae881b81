/*
 * A custom horizontal slider that draws a thin track, a filled progress segment and a circular
 * thumb that the user can drag. Its state is progressFraction, from 0 to 1, which the progress
 * property maps onto the range given to setRange. Dragging changes the fraction directly and
 * notifies the listener on every move. updateProgress clamps a value into the range and notifies
 * only when globalEvent is true. The listener receives the view's tag cast to Int, so the tag must
 * hold an Int whenever a listener can fire.
 */
package six.pack.abs.abc.workout.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import garverix.ThemeColors
import app.util2.DimensionUtils

/**
 * Simple seek bar without any complexity.
 */
class SeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    //region > INTERFACE
    interface ProgressListener {
        /**
         * Progress change event.<br></br>
         * It is fired while dragging, and on progress updates when `globalEvent` is true.
         * @param tag The seek bar tag.
         * @param progress The new value.
         */
        fun onProgressChanged(tag: Int, progress: Int)
    }
    //endregion

    //region > MEMBERS
    private var touchOffset = 0
    /**
     * Set only when ACTION_DOWN lands in the thumb's hit area; otherwise move and up events are
     * ignored.
     */
    private var dragging = false
    private var minValue = 0
    private var maxValue = 0
    private val trackPaint = Paint()
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbSize = DimensionUtils.dpToPx(16)
    /**
     * Thumb position along the track, from 0 at the left end to 1 at the right end.
     */
    private var progressFraction = 0f
    private var listener: ProgressListener? = null
    //endregion

    //region > CONSTRUCTORS
    init {
        initPaints(context)
    }
    //endregion

    //region > PRIVATE METHODS
    private fun initPaints(context: Context) {
        trackPaint.color = ThemeColors.accent
        trackPaint.strokeJoin = Paint.Join.MITER
        trackPaint.strokeCap = Paint.Cap.ROUND
        thumbPaint.color = ThemeColors.primary
        thumbPaint.strokeJoin = Paint.Join.MITER
        thumbPaint.strokeCap = Paint.Cap.ROUND
    }
    //endregion

    //region > PUBLIC METHODS
    fun updateProgress(value: Int, globalEvent: Boolean) {
        var progressValue = value
        // Clamps into the range: with range 0 to 10, a value of 15 becomes 10 and gives fraction
        // 1.
        if (progressValue < minValue) {
            progressValue = minValue
        } else if (progressValue > maxValue) {
            progressValue = maxValue
        }
        // Needs maxValue greater than minValue; with range -5 to 5, a value of 0 gives 5 / 10 =
        // 0.5.
        progressFraction = (progressValue - minValue).toFloat() / (maxValue - minValue)
        invalidate()

        listener?.let {
            if (globalEvent) {
                it.onProgressChanged(tag as Int, progress)
            }
        }
    }

    /**
     * Neither recomputes the fraction nor redraws, so the current fraction is read against the new
     * bounds.
     */
    fun setRange(min: Int, max: Int) {
        minValue = min
        maxValue = max
    }

    /**
     * Derived from the fraction and truncated toward zero: with range -5 to 5 and fraction 0.33,
     * -5 + 3.3 = -1.7, which gives -1. Assigning it always notifies the listener.
     */
    var progress: Int
        get() = (minValue + progressFraction * (maxValue - minValue)).toInt()
        set(value) = updateProgress(value, true)
    //endregion

    //region > OVERRIDDEN METHODS
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With the circle's y below, this puts the thumb centre at (measuredHeight - thumbSize) /
        // 2 + thumbSize / 2; with height 48 px and thumb 16 px, that is 24.
        val height = ((measuredHeight - thumbSize) / 2) + thumbSize
        val width = measuredWidth
        val draw = width
        // Left edge of the thumb; with width 216, thumb 16 and fraction 0.5 it is 100, so the
        // thumb spans 100 to 116.
        val cX = ((draw - thumbSize) * progressFraction).toInt().toFloat()
        // Half-thickness: the track and the fill are 2dp tall, centred vertically.
        val thick = DimensionUtils.dpToPx(1)
        // main track
        canvas.drawRect(
            thumbSize / 2f,
            ((measuredHeight / 2) - thick).toFloat(),
            measuredWidth - thumbSize / 2f,
            ((measuredHeight / 2) + thick).toFloat(),
            trackPaint
        )
        // progress
        if (minValue == 0) { // simple progress from left to right
            canvas.drawRect(
                thumbSize / 2f,
                ((measuredHeight / 2) - thick).toFloat(),
                cX,
                ((measuredHeight / 2) + thick).toFloat(),
                thumbPaint
            )
        } else { // progress starts from middle of the track
            // A fraction of exactly 0.5 takes the left branch. Each branch draws a tick as tall as
            // the thumb at the centre, plus a fill from the centre to the thumb.
            if (progressFraction > 0.5f) { // draw progress to the right
                canvas.drawRect(
                    ((measuredWidth / 2) - thick).toFloat(),
                    (measuredHeight - thumbSize) / 2f,
                    measuredWidth / 2f,
                    (measuredHeight + thumbSize) / 2f,
                    thumbPaint
                )
                canvas.drawRect(
                    measuredWidth / 2f,
                    ((measuredHeight / 2) - thick).toFloat(),
                    cX,
                    ((measuredHeight / 2) + thick).toFloat(),
                    thumbPaint
                )
            } else { // draw progress to the left
                canvas.drawRect(
                    measuredWidth / 2f,
                    (measuredHeight - thumbSize) / 2f,
                    ((measuredWidth / 2) + thick).toFloat(),
                    (measuredHeight + thumbSize) / 2f,
                    thumbPaint
                )
                canvas.drawRect(
                    cX,
                    ((measuredHeight / 2) - thick).toFloat(),
                    measuredWidth / 2f,
                    ((measuredHeight / 2) + thick).toFloat(),
                    thumbPaint
                )
            }
        }
        // thumb
        canvas.drawCircle(
            cX + thumbSize / 2f,
            (height - thumbSize).toFloat() + thumbSize / 2f,
            thumbSize / 2f,
            thumbPaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val thumbX = (measuredWidth - thumbSize) * progressFraction
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The hit area is the thumb widened on each side by (measuredHeight - thumbSize) /
                // 2, over the full view height; height 48 and thumb 16 add 16 px on each side.
                if (thumbX - ((measuredHeight - thumbSize) / 2).toFloat() <= x && x <= thumbSize + thumbX + ((measuredHeight - thumbSize) / 2).toFloat() && y >= 0 && y <= measuredHeight) {
                    dragging = true
                    // Finger offset from the thumb's left edge, subtracted while moving so the
                    // thumb does not jump under the finger.
                    touchOffset = (x - thumbX).toInt()
                    // Keeps parent views from intercepting the rest of the gesture.
                    parent.requestDisallowInterceptTouchEvent(true)
                    invalidate()
                    return true
                }
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    var thumbXValue = x - touchOffset
                    val barEnd = measuredWidth - thumbSize.toFloat()
                    if (thumbXValue < 0) {
                        thumbXValue = 0f
                    } else if (thumbXValue > barEnd) {
                        thumbXValue = barEnd
                    }
                    // barEnd is the largest possible left edge; dividing by it maps the clamped
                    // position into 0 to 1 without going through updateProgress.
                    progressFraction = thumbXValue / barEnd
                    listener?.onProgressChanged(tag as Int, progress)
                    invalidate()
                    return true
                }
                return false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    invalidate()
                    return true
                }
                return false
            }
        }
        return false
    }
    //endregion

    //region > GETTER/SETTER

    fun setDelegate(delegate: ProgressListener?) {
        listener = delegate
    }
    //endregion
}
