package tg;

import six.pack.abs.abc.workout.ui.help.HelpActivity;

/**
 * Injects dependencies into a HelpActivity.
 */
public interface HelpActivityInjector {
    void inject(HelpActivity helpActivity);
}
