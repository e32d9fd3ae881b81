/*
 * Declares two operations that each return a Google Play services Task.
 */
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task startTask(boolean useInitialTask);

    Task getId();
}
