/*
 * Checks that formatDescription splits a description at semicolons into numbered lines joined by
 * newlines. Each number gets a typeface span, and each number gets a color span only when a color
 * is given. App is initialized with the application context before formatting.
 */
package garverix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.test.core.app.ApplicationProvider;

import com.elrono.show.repository.util.CustomTypefaceSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.App;

/** The numbered exercise and workout descriptions the detail screens show. */
@RunWith(RobolectricTestRunner.class)
public class DescriptionFormatterTest {

    @Test
    public void numbersEachPartAndStylesTheNumbers() {
        Context context = ApplicationProvider.getApplicationContext();
        App.INSTANCE.initialize(context);

        Spanned text = (Spanned) DescriptionFormatter.formatDescription("Lie down;Lift your legs", context, Color.RED);

        assertEquals("1. Lie down\n2. Lift your legs", text.toString());
        CustomTypefaceSizeSpan[] numbers = text.getSpans(0, text.length(), CustomTypefaceSizeSpan.class);
        // "1. Lie down\n" is 12 characters long, so the first number span starts at 0 and the
        // second at 12.
        assertArrayEquals(new int[]{0, 12}, new int[]{text.getSpanStart(numbers[0]), text.getSpanStart(numbers[1])});
        // Two parts with a color give two color spans.
        assertEquals(2, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);

        // Text without a semicolon is still numbered as part 1, and a null color adds no color
        // spans.
        Spanned uncolored = (Spanned) DescriptionFormatter.formatDescription("Rest", context, null);
        assertEquals("1. Rest", uncolored.toString());
        assertEquals(0, uncolored.getSpans(0, uncolored.length(), ForegroundColorSpan.class).length);
    }
}
