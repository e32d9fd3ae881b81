package app.chart;

import android.content.Context;
import android.view.View;

import app.util2.DimensionUtils;

/**
 * Spacer row of the settings-style lists (profile, settings): a full-width gap of fixed height
 * that separates groups of rows; it is never bound.
 */
public class ChartView extends View {

    public ChartView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DimensionUtils.dp(12), MeasureSpec.EXACTLY));
    }
}
