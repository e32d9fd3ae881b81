package di.donetask;

import six.pack.abs.abc.workout.executing.done.DoneTaskActivity;

/**
 * DoneTaskActivityBase casts the object from generatedComponent() to this type and injects the
 * activity through it.
 */
public interface DoneTaskInjector {
    void inject(DoneTaskActivity activity);
}
