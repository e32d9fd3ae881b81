/*
 * A LinearLayout that, after its normal onDraw, draws a 1-pixel anti-aliased line along its bottom
 * edge in the decorated_settings_background color. A flag decides whether the line spans the full
 * width or is inset by the horizontal padding.
 */
package six.pack.abs.abc.workout.ui.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import six.pack.abs.abc.workout.R;

public final class DecoratedLinearLayout extends LinearLayout {
    private Paint linePaint;
    private boolean disableClipToPadding;

    public DecoratedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.linePaint = new Paint(1);
        this.disableClipToPadding = true;
        initPaint();
    }

    private void initPaint() {
        linePaint.setStrokeWidth(1.0F);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.decorated_settings_background));
    }

    public boolean getDisableClipToPadding() {
        return disableClipToPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When the flag is false the line is inset. For example, with width 400 and 16 px padding
        // at each end, x runs from 16 to 384. In both cases y goes from height - 1 to height.
        if (!disableClipToPadding)
            canvas.drawLine(getPaddingStart(), getHeight() - 1.0F, getWidth() - getPaddingEnd(), getHeight(), linePaint);
        else
            canvas.drawLine(0.0F, getHeight() - 1.0F, getWidth(), getHeight(), linePaint);
    }

    /**
     * This does not call invalidate, so the new setting shows only on the next redraw.
     */
    public void setDisableClipToPadding(boolean disableClipToPadding) {
        this.disableClipToPadding = disableClipToPadding;
    }
}
