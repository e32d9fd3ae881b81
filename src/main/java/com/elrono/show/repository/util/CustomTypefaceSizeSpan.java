/*
 * Text span that applies a given typeface and a fixed text size to the text it covers, in the same
 * way when the text is measured and when it is drawn. The size is read once from a dimension
 * resource at construction and kept as a float.
 */
package com.elrono.show.repository.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import app.core.App;

public class CustomTypefaceSizeSpan extends TypefaceSpan {
    private final Typeface typeface;
    private float textSize;

    public CustomTypefaceSizeSpan(String family, Typeface typeface, int textResId) {
        super(family);
        this.typeface = typeface;
        // getDimensionPixelSize rounds the dimension to whole pixels.
        this.textSize = (float) App.context.getResources().getDimensionPixelSize(textResId);
    }

    private static void applyTypefaceAndSize(Paint paint, Typeface typeface, float textSize) {
        Typeface oldTypeface = paint.getTypeface();
        // A paint with no typeface counts as plain style 0.
        int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
        // Styles the old typeface had that the new one lacks are faked on the paint.
        int style = (~typeface.getStyle()) & oldStyle;
        paint.setTextSize(textSize);
        // Bit 1 is Typeface.BOLD and bit 2 Typeface.ITALIC; for example an old bold-italic style 3
        // with a new bold typeface gives ~1 & 3 = 2, so only italic is faked.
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
        applyTypefaceAndSize(textPaint, typeface, textSize);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypefaceAndSize(textPaint, typeface, textSize);
    }
}
