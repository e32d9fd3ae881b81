/*
 * Image view sized so that its height is three quarters of its width. Width comes from the
 * parent's spec or from the previous measured width, and height is derived from it. The layout
 * params are overwritten and the view is measured with exact specs only when either value moves by
 * 2 px or more. Constructors request a layout so this sizing applies from the first pass.
 */
package six.pack.abs.abc.workout.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Aspect ratio version of ImageView
 */
public class ImageViewTypes extends AppCompatImageView {

    // Height = width * 0.75
    private static final float ASPECT_MULTIPLIER_WIDTH_TO_HEIGHT = 0.75f;

    public ImageViewTypes(Context context, AttributeSet attrs) {
        super(context, attrs);
        requestLayout();
    }

    public ImageViewTypes(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        requestLayout();
    }

    public ImageViewTypes(Context context) {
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
        // With an AT_MOST spec of 800 and a previous measured width of 600, the width becomes 600.
        // An EXACTLY spec of 800 keeps 800.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                // Do not grow beyond the current measured width.
                newWidth = Math.min(desiredWidth, measuredWidth);
            } else {
                newWidth = measuredWidth;
            }
        }

        // A 600 px width gives a 450 px height. Fractional results truncate, so 301 * 0.75 =
        // 225.75 becomes 225.
        int newHeight = (int) (newWidth * ASPECT_MULTIPLIER_WIDTH_TO_HEIGHT);
        if (Math.abs(newHeight - measuredHeight) < 2 && Math.abs(newWidth- measuredWidth) < 2) {
            //Do nothing, measurements are close enough
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Force the computed width and height.
            getLayoutParams().width = newWidth;
            // Writing the params as well as measuring exactly means a later pass from the parent
            // asks for these sizes and lands in the tolerance branch.
            getLayoutParams().height = newHeight;
            super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
        }
    }
}
