/*
 * Text input field that draws a suffix just after the typed text, using its own paint. The
 * constructors set that paint up with the view's text size, left alignment and a font resource.
 * setSuffix stores the suffix with a leading space. onDraw lets the superclass draw first, then
 * measures the current text and paints the suffix at that x offset in the current text colour.
 * getHint reads the TextView hint field by reflection and falls back to the superclass value if
 * that fails.
 */
package six.pack.abs.abc.workout.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

public class SuffixEditText extends TextInputEditText {

    /**
     * Kept separate from the view's own paint so the suffix can use its own typeface. Its size is
     * copied from getTextSize() only once, at construction.
     */
    private TextPaint mTextPaint = new TextPaint();
    /**
     * Empty until setSuffix runs, so nothing visible is drawn after the text before then.
     */
    private String mSuffix = "";

    public SuffixEditText(Context context) {
        super(context);
        build();
    }

    public SuffixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public SuffixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    private void build() {
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        // Font resource used for the suffix
        mTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), 2131296284));
    }

    public void setSuffix(String suffix) {
        // The leading space separates the suffix from the text: setSuffix("kg") draws " kg".
        mSuffix = " " + suffix;
    }

    private Rect textBounds = new Rect();

    private CharSequence getMeizuHintHack() throws NoSuchFieldException, IllegalAccessException {
        // Any lookup or access failure here throws, and getHint then falls back to
        // super.getHint().
        Field field = TextView.class.getDeclaredField("mHint");
        field.setAccessible(true);
        Object result = field.get(this);
        return (CharSequence) result;
    }

    @Override
    public CharSequence getHint() {
        try {
            return getMeizuHintHack();
        } catch (Exception e) {
            return super.getHint();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Any exception during drawing, including from the superclass draw, is swallowed; a
        // failure leaves the frame partly drawn instead of propagating.
        try {
            super.onDraw(canvas);
            String str = getText().toString();
            // No suffix is drawn on empty text, so the hint is never followed by one.
            if (str.length() == 0) {
                return;
            }
            // The x position is the text's width under mTextPaint plus the left padding. It
            // matches the drawn text only while mTextPaint and the view's own paint give the text
            // the same width.
            int drawPosition = (int) mTextPaint.measureText(str) + getPaddingLeft();
            mTextPaint.setColor(getCurrentTextColor());
            mTextPaint.getTextBounds(str, 0, str.length(), textBounds);

            //Draw the suffix right after the text:
            canvas.drawText(mSuffix, (float) drawPosition, getPaddingTop() + getMeasuredHeight() / 2.0F + 2.0F,
                    mTextPaint);
        } catch (Exception ignored) {
        }
    }
}
