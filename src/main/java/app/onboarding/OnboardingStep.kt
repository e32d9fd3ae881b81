/*
 * Names the onboarding steps, each paired with a display label.
 */
package app.onboarding

enum class OnboardingStep(val label: String, private val showProgress: Boolean = false) {
    WELCOME("Welcome"),
    GENDER("Gender"),
    TRAINING_LEVEL("Level"),
    ANIMATING("Loading"),
}
