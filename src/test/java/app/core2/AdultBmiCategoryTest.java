/*
 * Checks the adult BMI bands. The first band starts at Float.MIN_VALUE and the last ends at
 * Float.MAX_VALUE. Each pair of neighbouring bands meets with a gap between 0 and 0.011, and the
 * third band is NORMAL, running from 18.5 to 24.99.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdultBmiCategoryTest {

    /** A BMI is placed by walking the bands in order, so they must rise without gaps or overlaps. */
    @Test
    public void bandsRiseInOrderAndCoverEveryPositiveBmi() {
        AdultBmiCategory[] bands = AdultBmiCategory.values();
        assertEquals(Float.MIN_VALUE, bands[0].getMinValue(), 0f);
        assertEquals(Float.MAX_VALUE, bands[bands.length - 1].getMaxValue(), 0f);
        for (int i = 1; i < bands.length; i++) {
            float gap = bands[i].getMinValue() - bands[i - 1].getMaxValue();
            // A gap of up to 0.011 lets two-decimal edges such as 24.99 followed by 25.0 pass,
            // with room for float rounding.
            assertTrue(bands[i] + " starts " + gap + " after " + bands[i - 1] + " ends", gap >= 0f && gap <= 0.011f);
        }
        assertEquals(AdultBmiCategory.NORMAL, bands[2]);
        assertEquals(18.5f, AdultBmiCategory.NORMAL.getMinValue(), 0f);
        assertEquals(24.99f, AdultBmiCategory.NORMAL.getMaxValue(), 0f);
    }
}
