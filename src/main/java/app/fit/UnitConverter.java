/*
 * Singleton of unit conversions and derived factors. The plain converters between kilograms and
 * pounds, feet and centimetres, metres and feet, and miles and kilometres are pure. The suffix
 * methods pick a string resource from the profile's unit system. computeRatio chains
 * getHeightFactor, which reads the profile through getHeightCm, with computeBodyFactor, which uses
 * computeBmiFactor.
 */
package app.fit;

import app.core.AppContext;
import app.core.UnitSystem;
import app.core.UserProfile;

import six.pack.abs.abc.workout.R;

public final class UnitConverter {
    public static final UnitConverter INSTANCE = new UnitConverter();

    private UnitConverter() {}

    public final float computeBmiFactor(float weightKg) {
        // Example: 80 kg gives 0.37 + 80 / 100 / 4 = 0.57.
        return 0.37F + weightKg / 100.0F / 4.0F;
    }

    public final float computeBodyFactor(float weightKg) {
        float bmiFactor = computeBmiFactor(weightKg);
        // The bmiFactor cancels out, so any nonzero factor yields 1000 × milesToKm(1) ≈ 1609.34; a
        // zero factor gives NaN.
        return bmiFactor / (bmiFactor / (1000 * milesToKm(1.0F)));
    }

    public final float computeRatio(float weightKg) {
        // Example: with the 154.324 fallback, 0.57 × 154.324 ≈ 87.96, and 87.96 / 1609.34 ≈
        // 0.0547.
        return getHeightFactor() / computeBodyFactor(weightKg);
    }

    public final float getHeightCm() {
        UserProfile instance = UserProfile.Companion.getInstance();
        float height;
        // A stored weight of zero or less falls back to 154.324. Otherwise the weight goes through
        // kgToLbs, so 70 gives about 154.32.
        if (instance.getWeight() <= 0.0F) {
            height = 154.324F;
        } else {
            height = kgToLbs(UserProfile.Companion.getInstance().getWeight());
        }
        return height;
    }

    public final float getHeightFactor() {
        return 0.57F * getHeightCm();
    }

    public final float getHeightOrDefault() {
        UserProfile instance = UserProfile.Companion.getInstance();
        boolean heightUnset = false;
        // Only exactly 0 counts as unset and yields 170; any other stored value, negative
        // included, is returned as is.
        if (instance.getHeight() == 0.0F) {
            heightUnset = true;
        }
        return !heightUnset ? UserProfile.Companion.getInstance().getHeight() : 170.0F;
    }

    public final String getHeightSuffix() {
        int resId;
        // Both suffix methods check getWeightMetrics, so IMPERIAL gives the feet and pounds
        // strings together.
        if (UserProfile.Companion.getInstance().getWeightMetrics() == UnitSystem.IMPERIAL) {
            resId = R.string.suffix_foot;
        } else {
            resId = R.string.suffix_centimiter;
        }
        return AppContext.Companion.getString(resId);
    }

    public final String getWeightSuffix() {
        int resId;
        if (UserProfile.Companion.getInstance().getWeightMetrics() == UnitSystem.IMPERIAL) {
            resId = R.string.suffix_pounds;
        } else {
            resId = R.string.suffix_kilograms;
        }
        return AppContext.Companion.getString(resId);
    }

    public final float feetToCm(float feet) {
        return 30.48F * feet;
    }

    public final float kgToLbs(float kg) {
        return kg / 0.453592F;
    }

    public final float lbsToKg(float lbs) {
        return 0.453592F * lbs;
    }

    public final float metersToFeet(float meters) {
        return 3.2808F * meters;
    }

    public final float milesToKm(float miles) {
        return miles / 0.621371F;
    }
}
