package app.core2

import app.core.UnitSystem
import app.core.UserProfile
import app.fit.UnitConverter

/**
 * Body mass index (kg / m²) of the profile's weight and height, whichever units they are kept in,
 * with its general and detailed bands and the normal range for the user's age. A band holds the
 * values from its minimum up to, not including, its maximum.
 */
class BmiCalculator private constructor() {

    companion object {

        fun getBmi(): Float {
            val profile = UserProfile.getInstance()
            val kg = if (profile.weightMetrics == UnitSystem.IMPERIAL) UnitConverter.INSTANCE.lbsToKg(profile.weight) else profile.weight
            // An unset height (0) counts as 170 cm, as elsewhere in the app.
            val cm = when {
                profile.height == 0f -> 170f
                profile.heightMetrics == UnitSystem.IMPERIAL -> UnitConverter.INSTANCE.feetToCm(profile.height)
                else -> profile.height
            }
            val meters = cm / 100f
            return kg / (meters * meters)
        }

        fun getGeneralStatus(): BmiCategory {
            val bmi = getBmi()
            return BmiCategory.values().firstOrNull { bmi < it.maxValue } ?: BmiCategory.OBESITY
        }

        fun getDetailsStatus(): AdultBmiCategory {
            val bmi = getBmi()
            return AdultBmiCategory.values().firstOrNull { bmi < it.maxValue } ?: AdultBmiCategory.OBESITY_THIRD
        }

        fun getAgeFitnessLevel(): AgeFitnessLevel {
            val age = UserProfile.getInstance().age
            return AgeFitnessLevel.values().first { age >= it.minAge && age <= it.maxAge }
        }
    }
}
