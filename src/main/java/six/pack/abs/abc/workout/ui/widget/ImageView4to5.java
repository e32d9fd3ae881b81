/*
 * Image view that keeps its height at five quarters of its width. onMeasure picks a width from the
 * parent's measure spec and the last measured width, then derives the height from it. Unless both
 * values are within one pixel of the last measurement, it writes them into the layout params and
 * measures with exact specs. Each constructor requests a layout so the first pass already runs
 * through this sizing.
 */
package six.pack.abs.abc.workout.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Aspect ratio version of ImageView
 *
 */
public class ImageView4to5 extends AppCompatImageView {

    // Height = width * 5/4 = width * 1.25
    private static final float ASPECT_MULTIPLIER_WIDTH_TO_HEIGHT = 1.25f;

    public ImageView4to5(Context context, AttributeSet attrs) {
        super(context, attrs);
        requestLayout();
    }

    public ImageView4to5(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        requestLayout();
    }

    public ImageView4to5(Context context) {
        super(context);
        requestLayout();
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();

        int newWidth = desiredWidth;
        // EXACTLY keeps the spec size as given. AT_MOST caps it at the previous measured width.
        // UNSPECIFIED falls back to the previous measured width, which is 0 on a first pass.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                // Do not grow beyond the current measured width.
                newWidth = Math.min(desiredWidth, measuredWidth);
            } else {
                newWidth = measuredWidth;
            }
        }

        // The cast truncates: a 301 px width gives 376.25, which is stored as 376.
        int newHeight = (int) (newWidth * ASPECT_MULTIPLIER_WIDTH_TO_HEIGHT);
        // Differences under 2 px count as settled, so the layout params are not rewritten on every
        // pass; in that case the original specs are measured unchanged.
        if (Math.abs(newHeight - measuredHeight) < 2 && Math.abs(newWidth- measuredWidth) < 2) {
            //Do nothing, measurements are close enough
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Force the computed width and height.
            getLayoutParams().width = newWidth;
            // getLayoutParams() is dereferenced here, so this branch needs the view to already
            // have layout params from a parent.
            getLayoutParams().height = newHeight;
            super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
    }
}
