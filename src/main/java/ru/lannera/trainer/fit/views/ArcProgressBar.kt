/*
 * Draws a circular progress ring as two arcs, a secondary one with the primary drawn over it. Both
 * start at the top and sweep clockwise in proportion to their value over max. Every property
 * setter repaints the view, and the border width setters also recompute the arc bounds.
 * setAnimated fades the primary color through that property's setter. Running animators are
 * tracked so they are cancelled by a new animation or on detach.
 */
package ru.lannera.trainer.fit.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import app.core.App
import garverix.ThemeColors
import app.util2.DimensionUtils

open class ArcProgressBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attributeSet, defStyleAttr) {

    var progress: Int = 0
        @Keep set(value) {
            field = value
            invalidate()
        }
    var secondaryProgress: Int = 0
        @Keep set(value) {
            field = value
            invalidate()
        }

    var max: Int = 100
        @Keep set(value) {
            field = value
            invalidate()
        }

    var mSecondaryBorderWidth: Float = DimensionUtils.dpToPx(2f)
        @Keep set(value) {
            field = value
            secondaryPaint.setStrokeWidth(value)
            // The arc inset depends on the stroke width, so both rects are recomputed at the
            // current measured size.
            onSizeChanged(measuredWidth, measuredHeight, measuredWidth, measuredHeight)
            invalidate()
        }

    var mPrimaryBorderWidth: Float = DimensionUtils.dpToPx(5f)
        @Keep set(value) {
            field = value
            mPrimaryPaint.setStrokeWidth(value)
            onSizeChanged(measuredWidth, measuredHeight, measuredWidth, measuredHeight)
            invalidate()
        }

    var mPrimaryBorderColor: Int = ThemeColors.primary
        @Keep set(value) {
            field = value
            mPrimaryPaint.color = value
            invalidate()
        }

    var mSecondaryBorderColor: Int = ThemeColors.accent
        @Keep set(value) {
            field = value
            secondaryPaint.color = value
            invalidate()
        }

    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val mPrimaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val animators = ArrayList<Animator>()
    private val primaryRect = RectF()
    private val secondaryRect = RectF()

    /**
     * Property initializers assign fields without running their setters, so the initial widths and
     * colors are copied into the paints here.
     */
    init {
        with(secondaryPaint) {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.MITER
            style = Paint.Style.STROKE
            strokeWidth = mSecondaryBorderWidth
            strokeMiter = DimensionUtils.dpToPx(10f)
            color = mSecondaryBorderColor
        }

        with(mPrimaryPaint) {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.MITER
            style = Paint.Style.STROKE
            strokeWidth = mPrimaryBorderWidth
            strokeMiter = DimensionUtils.dpToPx(10f)
            color = mPrimaryBorderColor
        }

        // Only in the layout editor preview is the app initialized from here.
        if (isInEditMode) {
            App.initialize(context)
        }

        clipToOutline = false


    }

    private fun cancelAnimators() {
        // Cancelling first stops an older color fade from overwriting a newer one.
        animators.forEach { it.cancel() }
        animators.clear()
    }

    fun setAnimated(
        color: Int,
        durationMs: Int = 500
    ) {
        with(this) {
            cancelAnimators()

            // ofArgb blends each channel from the current color to the target. Each frame goes
            // through the mPrimaryBorderColor setter, which recolors the paint and redraws.
            ValueAnimator
                .ofArgb(
                    mPrimaryBorderColor,
                    color
                )
                .apply {
                    addUpdateListener {
                        mPrimaryBorderColor = it
                            .animatedValue as Int
                    }
                }
                .apply {
                    duration = durationMs.toLong()
                    interpolator = LinearInterpolator()
                    start()
                    // Kept so the next call or onDetachedFromWindow can cancel it.
                    animators.add(this)
                }
        }
    }

    override fun draw(canvas: Canvas) {
        with(canvas) {
            super.draw(this)

            // Sweep in degrees, e.g. progress 25 with max 100 gives 90, a quarter ring; progress
            // equal to max closes the circle.
            val secondaryAngle = 360f * (secondaryProgress.toFloat() / max.toFloat())
            val primaryAngle = 360f * (progress.toFloat() / max.toFloat())

            // Drawn first so the primary arc covers it where they overlap. Starting at -90 puts
            // the start at the top.
            drawArc(
                secondaryRect,
                -90f,
                secondaryAngle,
                false,
                secondaryPaint
            )

            drawArc(
                primaryRect,
                -90f,
                primaryAngle,
                false,
                mPrimaryPaint
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setLayerType(LAYER_TYPE_HARDWARE, Paint(Paint.ANTI_ALIAS_FLAG))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setLayerType(LAYER_TYPE_NONE, null)
        // Ends any running fade so it stops updating a detached view.
        cancelAnimators()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Both rects use the wider stroke, so the two arcs share one path and the thicker one
        // stays inside the view.
        val borderWidth = mPrimaryBorderWidth.coerceAtLeast(
            mSecondaryBorderWidth
        )

        primaryRect.apply {
            // The inset is half the stroke plus half a pixel, e.g. a 100 px wide view with a 5 px
            // stroke gives left 3 and right 97.
            left = borderWidth / 2f + 0.5f
            right = w.toFloat() - borderWidth / 2f - 0.5f
            top = 0f + borderWidth / 2f + 0.5f
            bottom = h.toFloat() - borderWidth / 2f - 0.5f
        }

        secondaryRect.apply {
            left = borderWidth / 2f + 0.5f
            right = w.toFloat() - borderWidth / 2f - 0.5f
            top = 0f + borderWidth / 2f + 0.5f
            bottom = h.toFloat() - borderWidth / 2f - 0.5f
        }
    }

}
