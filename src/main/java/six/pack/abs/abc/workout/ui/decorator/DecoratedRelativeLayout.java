/*
 * The RelativeLayout twin of DecoratedLinearLayout. After its normal onDraw it draws a 1-pixel
 * anti-aliased bottom line, full width or inset by the horizontal padding, in a fixed color.
 */
package six.pack.abs.abc.workout.ui.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class DecoratedRelativeLayout extends RelativeLayout {
    private Paint linePaint;
    private boolean disableClipToPadding;

    public DecoratedRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.linePaint = new Paint(1);
        this.disableClipToPadding = true;
        initPaint();
    }

    private void initPaint() {
        linePaint.setStrokeWidth(1.0F);
        // The color is a packed ARGB int literal and is not read from resources.
        linePaint.setColor(-2500135);
    }

    public boolean getDisableClipToPadding() {
        return disableClipToPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With the default value true the line spans 0 to getWidth(). When the flag is false it
        // runs from paddingStart to width - paddingEnd.
        if (!disableClipToPadding)
            canvas.drawLine(getPaddingStart(), getHeight() - 1.0F, getWidth() - getPaddingEnd(), getHeight(), linePaint);
        else
            canvas.drawLine(0.0F, getHeight() - 1.0F, getWidth(), getHeight(), linePaint);
    }

    public void setDisableClipToPadding(boolean disableClipToPadding) {
        this.disableClipToPadding = disableClipToPadding;
    }
}
