/*
 * Supplies the onboarding pages to a ViewPager. Position i gets a new fragment chosen by the step
 * at list[i], and the page count is the list size, so the list sets both the order and the number
 * of pages. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the
 * resumed state.
 */
package six.pack.abs.abc.workout.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.onboarding.OnboardingStep
import app.onboarding.OnboardingStep.ANIMATING
import app.onboarding.OnboardingStep.GENDER
import app.onboarding.OnboardingStep.TRAINING_LEVEL
import app.onboarding.OnboardingStep.WELCOME

class OnboardingPagesAdapter(
    val list: List<OnboardingStep>,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // The when expression covers the four steps, so it needs no else branch; a position
        // outside the list throws IndexOutOfBoundsException.
        return when (list[position]) {
            WELCOME -> {
                OnboardingNewWelcomeFragment()
            }
            GENDER -> {
                OnboardingGenderFragment()
            }
            ANIMATING -> {
                OnboardingAnimatingFragment()
            }
            TRAINING_LEVEL -> {
                OnboardingTrainingLevelFragment()
            }
        }
    }

    override fun getCount(): Int {
        return list.size
    }
}
