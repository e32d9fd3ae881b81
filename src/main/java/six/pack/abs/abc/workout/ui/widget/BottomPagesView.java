/*
 * Measures itself as a strip of page slots, each pageWidth wide, plus 3 dp, at the stored height.
 * It keeps the current page and a horizontal canvas translation, and changing either requests a
 * redraw; drawing itself only checks that the canvas is non-null.
 */
package six.pack.abs.abc.workout.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import app.util2.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class BottomPagesView extends View {
    private float canvasTranslationX;
    private Rect bounds = new Rect();
    private int currentPage;
    private int height;
    private int pageWidth;

    public BottomPagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Keep
    private final void setCanvasTranslationX(float value) {
        if (canvasTranslationX == value) {
            return;
        }
        canvasTranslationX = value;
        invalidate();
    }

    public final PageDelegate getDelegate() {
        return null;
    }

    public final void setDelegate(PageDelegate pageDelegate) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // coerceAtMost(1, 5) returns the smaller value, 1, so the width is one pageWidth plus 3
        // dp: with pageWidth 100 px and 3 dp as 9 px, that is 109 px.
        int pagesCount = RangesKt.coerceAtMost(1, 5);
        this.setMeasuredDimension(pagesCount * this.pageWidth + DimensionUtils.dpToPx(3), this.height);
        this.bounds.set(0, 0, pagesCount * this.pageWidth + DimensionUtils.dpToPx(3), this.height);
        // The height spec is built from the stored height, not from the incoming spec
        super.onMeasure(MeasureSpec.makeMeasureSpec(pagesCount * this.pageWidth + DimensionUtils.dpToPx(3), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(this.height), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
    }

    public final void setCurrentPage(int page) {
        this.currentPage = page;
        // postInvalidateOnAnimation defers the redraw to the next animation frame rather than
        // invalidating at once.
        this.postInvalidateOnAnimation();
    }
}
