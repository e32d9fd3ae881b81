/*
 * Returns the activity's ViewModelStore on each call, so ViewModels obtained through it share the
 * activity's scope.
 */
package six.pack.abs.abc.workout.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
