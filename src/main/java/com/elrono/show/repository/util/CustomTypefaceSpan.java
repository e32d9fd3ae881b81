/*
 * Text span that replaces the paint's typeface with a given one, for both measuring and drawing.
 * It fakes any bold or italic that the previous typeface had and the new one lacks. Unlike
 * CustomTypefaceSizeSpan, it leaves the text size alone.
 */
package com.elrono.show.repository.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface oldTypeface = paint.getTypeface();
        int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
        // Styles the old typeface had that the new one lacks are faked on the paint.
        int style = (~typeface.getStyle()) & oldStyle;
        // Fake bold and skew are only switched on here, never cleared; a skew of -0.25 slants the
        // glyphs as a synthetic italic.
        if ((style & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((style & 2) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }
}
