package di;

import six.pack.abs.abc.workout.ui.preloading.PreloadingActivity;

/**
 * Injects dependencies into a PreloadingActivity.
 */
public interface PreloadingActivityInjector {
    void injectPreloadingActivity(PreloadingActivity preloadingActivity);
}
