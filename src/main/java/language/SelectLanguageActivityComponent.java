package language;

import six.pack.abs.abc.workout.ui.selectlanguage.SelectLanguageActivity;

public interface SelectLanguageActivityComponent {
    /**
     * SelectLanguageBaseActivity casts its component to this to fill a SelectLanguageActivity.
     */
    void injectSelectLanguageActivity(SelectLanguageActivity activity);
}
