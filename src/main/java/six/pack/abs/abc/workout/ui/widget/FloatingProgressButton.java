/*
 * Draws a spinning progress arc over a floating action button. While animating is set, each onDraw
 * paints the arc and then steps its angles, and that step calls invalidate, so drawing keeps
 * scheduling the next frame until the flag is cleared, as detaching from the window does. The arc
 * alternately grows and shrinks, with startAngle, sweepAngle, elapsedTime and expanding carried
 * between frames; onSizeChanged sets the square it is drawn in.
 */
package six.pack.abs.abc.workout.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util2.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FloatingProgressButton extends FloatingActionButton {
    private boolean animating;
    private float startAngle;
    private float sweepAngle;
    private float strokeWidth;
    private float animationDuration;
    private boolean expanding;
    private float elapsedTime;
    private float rotationPeriod;
    private Paint paint = new Paint();
    private RectF arcBounds = new RectF();
    private int color;
    private float progress;
    private long lastFrameTime;
    private AccelerateInterpolator accelerateInterpolator;
    private DecelerateInterpolator decelerateInterpolator;

    public FloatingProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (this.animating) {
            RectF bounds = this.arcBounds;
            float start = this.startAngle;
            float sweep = this.sweepAngle;
            Paint arcPaint = this.paint;
            if (arcPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPaint");
            }

            canvas.drawArc(bounds, start, sweep, false, arcPaint);
            this.advanceAnimation();
        }

    }

    private final void advanceAnimation() {
        if (this.animating) {
            long currentTime = System.currentTimeMillis();
            // lastFrameTime starts at 0, so the first delta is the whole clock value; the cap
            // below cuts it, and any long pause, to 17 ms.
            long delta = currentTime - this.lastFrameTime;
            // Cap the step to roughly one frame at 60 fps
            if (delta > 17L) {
                delta = 17L;
            }

            this.lastFrameTime = currentTime;
            // With rotationPeriod 2000 ms and delta 17 ms, the start advances 360 * 17 / 2000 =
            // 3.06 degrees.
            this.startAngle += (float)((long)360 * delta) / this.rotationPeriod;
            // Removes whole turns so the angle stays below 360: 725 becomes 725 - 2 * 360 = 5.
            this.startAngle -= (float)(int)(this.startAngle / (float)360) * 360;
            this.elapsedTime += (float)delta;
            // Clamping lets elapsedTime equal animationDuration exactly, which the phase-switch
            // test below relies on.
            if (this.elapsedTime >= this.animationDuration) {
                this.elapsedTime = this.animationDuration;
            }

            if (this.expanding) {
                // Growing phase: the sweep runs from 4 degrees at the start to 4 + 266 = 270 at
                // the end.
                this.sweepAngle = (float)4 + (float)266 * this.accelerateInterpolator.getInterpolation(this.elapsedTime / this.animationDuration);
            } else {
                // Shrinking phase: the sweep runs from 4 - 270 = -266 up to 4; a negative sweep is
                // drawn counter-clockwise from startAngle.
                this.sweepAngle = (float)4 - (float)270 * (1.0F - this.decelerateInterpolator.getInterpolation(this.elapsedTime / this.animationDuration));
            }

            // Switch between growing and shrinking the arc once a phase is complete
            if (this.elapsedTime == this.animationDuration) {
                if (this.expanding) {
                    // Moving the start to the arc's far end and sweeping back 266 degrees keeps
                    // nearly the same arc on screen, so shrinking begins without a jump.
                    this.startAngle += (float)270;
                    this.sweepAngle = (float)-266;
                }

                this.expanding = !this.expanding;
                this.elapsedTime = (float)0;
            }

            this.invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With the flag cleared, advanceAnimation stops invalidating, which ends the frame loop.
        this.animating = false;
    }

    public final int getMColor() {
        return this.color;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final void setMColor(int color) {
        this.color = color;
        Paint arcPaint = this.paint;
        if (arcPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaint");
        }

        arcPaint.setColor(color);
        this.invalidate();
    }

    @Keep
    public final void setProgress(float progress) {
        this.progress = progress;
        this.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A getSize() of 1 is the mini button size, drawn 40 dp across; any other size uses 56 dp.
        float size = (float)this.getSize() == (float)1 ? DimensionUtils.dpToPxFloat(40.0F) : DimensionUtils.dpToPxFloat(56.0F);
        float xOffset = (float)w / 2.0F;
        float yOffset = (float)h / 2.0F;
        RectF bounds = this.arcBounds;
        // Insetting by half the stroke plus 0.5 px keeps the stroke inside the circle: for w = h =
        // 160 px, size 112 px and strokeWidth 8, left = 80 - 56 + 4 + 0.5 = 28.5 and right =
        // 131.5.
        bounds.left = xOffset - size / 2.0F + this.strokeWidth / 2.0F + 0.5F;
        bounds.right = xOffset + size / 2.0F - this.strokeWidth / 2.0F - 0.5F;
        bounds.top = yOffset - size / 2.0F + this.strokeWidth / 2.0F + 0.5F;
        bounds.bottom = yOffset + size / 2.0F - this.strokeWidth / 2.0F - 0.5F;
    }

    public final void setAccentColor(int color) {
        // Tints only the button background; the arc color comes from setMColor.
        this.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
