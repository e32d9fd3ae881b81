package app.util2;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Sets text sizes given in pixels, such as a dimension read with getDimensionPixelSize.
 */
public abstract class TextSizeUtils {

    public static void setTextSize(TextView textView, int pixelSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelSize);
    }
}
