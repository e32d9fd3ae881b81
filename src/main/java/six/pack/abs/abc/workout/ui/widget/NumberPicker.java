package six.pack.abs.abc.workout.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Platform number wheel whose two selection lines are drawn in a colour of the caller's choice.
 */
public class NumberPicker extends android.widget.NumberPicker {
    /** Distance between the lines, as the platform wheel lays them out (48dp). */
    private static final int DIVIDERS_DISTANCE_DP = 48;
    private final Paint dividerPaint = new Paint();

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerPaint.setColor(0);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dividerPaint.getColor() == 0) {
            return;
        }
        int lineHeight = getSelectionDividerHeight();
        int distance = (int) (DIVIDERS_DISTANCE_DP * getResources().getDisplayMetrics().density);
        // The same places the platform gives its lines: around the middle row.
        int top = (getHeight() - distance) / 2 - lineHeight;
        int bottom = top + 2 * lineHeight + distance;
        canvas.drawRect(0, top, getWidth(), top + lineHeight, dividerPaint);
        canvas.drawRect(0, bottom - lineHeight, getWidth(), bottom, dividerPaint);
    }
}
