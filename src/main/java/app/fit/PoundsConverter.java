/*
 * Converts kilograms to pounds: 1 / 0.45359236 ≈ 2.2046 lb.
 */
package app.fit;

public final class PoundsConverter {
    public static final PoundsConverter INSTANCE = new PoundsConverter();

    private PoundsConverter() {
    }

    public final float kgToPounds(float kg) {
        return kg / 0.45359236F;
    }
}
