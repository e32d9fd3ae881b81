package app.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TaskExecutionKeys implements Factory {
    public static String resolveKey() {
        // The cast throws ClassCastException if checkNotNullFromProvides returns a non-String.
        return (String) Preconditions.checkNotNullFromProvides(ViewModelNames.name());
    }
}
