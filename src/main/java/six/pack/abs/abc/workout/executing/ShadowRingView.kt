/*
 * Draws a blurred ring with round caps inside the view, in a colour that can be set directly or
 * faded to a new value. Setting shadowBlurColor forces a fixed alpha, rebuilds the paint and
 * redraws. animateShadowBlurColor drives that setter from a tracked ValueAnimator, so a later fade
 * or detaching cancels the earlier one. onSizeChanged sets the ring bounds from dimension insets,
 * and onDraw then strokes the full circle.
 */
package six.pack.abs.abc.workout.executing

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.core.graphics.ColorUtils
import app.core.App
import six.pack.abs.abc.workout.R

class ShadowRingView(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        if (isInEditMode) {
            App.initialize(context)
        }
    }
    
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The 20 px radius applies to every paint rebuild, and NORMAL blurs both inside and outside
     * the stroke edge.
     */
    private val blurFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
    private val animators = mutableListOf<Animator>()

    /**
     * Stays all zeros until the first size change, so nothing visible is drawn before layout.
     */
    private val arcBounds = RectF()
    
    private fun cancelAnimators() {
        for (animator in animators) {
            animator.cancel()
        }
        animators.clear()
    }
    
    fun animateShadowBlurColor(color: Int, duration: Int = 500) {
        // Stops any running fade, so only one animator writes the colour and the new fade starts
        // from the colour already reached.
        cancelAnimators()
        // Each frame passes through the setter, so the alpha from the animation is replaced by 70.
        val animator = ValueAnimator.ofArgb(shadowBlurColor, color).apply {
            addUpdateListener {
                shadowBlurColor = it.animatedValue as Int
            }
            setDuration(duration.toLong())
            interpolator = LinearInterpolator()
            start()
        }
        animators.add(animator)
    }
    
    
    var shadowBlurColor: Int = 0
        @Keep
        set(value) {
            // Alpha becomes 70 of 255; for example, opaque red 0xFFFF0000 becomes 0x46FF0000.
            field = ColorUtils.setAlphaComponent(value, 70)
            applyPaintStyle()
            invalidate()
        }
    
    private fun applyPaintStyle() {
        paint.apply {
            color = shadowBlurColor
            maskFilter = blurFilter
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.layout_fourth).toFloat()
        }
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // BlurMaskFilter is rendered only in software before Android P, so a software layer is
        // used there and a hardware layer from P on.
        val layerType = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) LAYER_TYPE_SOFTWARE else LAYER_TYPE_HARDWARE
        setLayerType(layerType, Paint(Paint.ANTI_ALIAS_FLAG))
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the layer and stops fades, so no animator keeps calling the setter once the view
        // is detached.
        setLayerType(LAYER_TYPE_NONE, null)
        cancelAnimators()
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcBounds, -90f, 360f, false, paint)
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        arcBounds.apply {
            // Each side has its own inset. For example, w=300 with layout_third=16 px gives
            // right=284.
            left = context.resources.getDimensionPixelSize(R.dimen.layout_second).toFloat()
            right = w - context.resources.getDimensionPixelSize(R.dimen.layout_third).toFloat()
            top = context.resources.getDimensionPixelSize(R.dimen.layout_second).toFloat()
            bottom = h - context.resources.getDimensionPixelSize(R.dimen.layout_first).toFloat()
        }
    }
}
