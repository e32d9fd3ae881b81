/*
 * Pager adapter that turns a list of onboarding steps into pages, one per list entry. It creates a
 * new fragment for the step at each requested position.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    private final List steps;

    public OnboardingPagerAdapter(List list, FragmentManager fragmentManager) {
        // Passes FragmentStatePagerAdapter's behavior value 1, under which only the current page's
        // fragment reaches the resumed state.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.steps = list;
    }

    @Override
    public int getCount() {
        return this.steps.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment loadingFragment;
        // Elements must be OnboardingStep values, and any other type throws ClassCastException.
        // ANIMATING maps to LoadingFragment, and an unlisted constant reaches the default case and
        // throws.
        switch ((OnboardingStep) this.steps.get(position)) {
            case WELCOME:
                loadingFragment = new WelcomeFragment();
                break;
            case GENDER:
                loadingFragment = new GenderFragment();
                break;
            case ANIMATING:
                loadingFragment = new LoadingFragment();
                break;
            case TRAINING_LEVEL:
                loadingFragment = new TrainingLevelFragment();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return loadingFragment;
    }
}
