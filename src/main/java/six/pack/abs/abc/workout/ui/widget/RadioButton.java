package six.pack.abs.abc.workout.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round radio mark: a ring in the first colour and, while checked, a dot in the second. A state
 * change can grow or shrink the dot.
 */
public class RadioButton extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Dot size from 0 (unchecked) to 1 (checked). */
    private float progress;
    private ValueAnimator animator;

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setColors(int ringColor, int dotColor) {
        ringPaint.setColor(ringColor);
        dotPaint.setColor(dotColor);
        invalidate();
    }

    public void setState(boolean checked, boolean animated) {
        if (animator != null) {
            animator.cancel();
        }
        float target = checked ? 1f : 0f;
        if (animated) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        if (progress > 0) {
            // The dot fills half the ring at full size.
            canvas.drawCircle(cx, cy, radius / 2f * progress, dotPaint);
        }
    }
}
