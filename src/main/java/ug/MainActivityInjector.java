package ug;

import six.pack.abs.abc.workout.ui.main.MainActivity;

/**
 * MainActivityBase.inject casts its activity component to this to fill MainActivity.
 */
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
