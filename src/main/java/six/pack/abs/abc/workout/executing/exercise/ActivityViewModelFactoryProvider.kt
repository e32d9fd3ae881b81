/*
 * Returns the default ViewModel factory of the activity hosting the given fragment, looked up each
 * time it is invoked.
 */
package six.pack.abs.abc.workout.executing.exercise

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
