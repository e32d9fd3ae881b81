/*
 * Returns the activity's default ViewModel factory each time it is called, for lazy ViewModel
 * lookup.
 */
package six.pack.abs.abc.workout.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
