/*
 * Contract a component implements to inject a TrainingApplication; ComponentApplication calls it
 * once.
 */
package app.di;

import six.pack.abs.abc.workout.TrainingApplication;

public interface ApplicationInjector {
    void injectApplication(TrainingApplication application);
}
