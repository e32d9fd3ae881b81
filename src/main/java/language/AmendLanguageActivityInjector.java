package language;

import six.pack.abs.abc.workout.ui.amendlanguage.AmendLanguageActivity;

public interface AmendLanguageActivityInjector {
    /**
     * AmendLanguageBaseActivity casts its component to this to fill an AmendLanguageActivity.
     */
    void injectAmendLanguageActivity(AmendLanguageActivity activity);
}
