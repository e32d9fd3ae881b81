/*
 * Shows the meal settings screen by swapping a new child fragment into the container for each tab
 * the view model emits. Collection is bound to the view lifecycle scope, so it stops when the view
 * is destroyed and restarts with the next view.
 */
package six.pack.abs.abc.workout.meal.container

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import six.pack.abs.abc.workout.R

@AndroidEntryPoint
class MealContainerFragment : BaseMealContainerFragment(R.layout.fragment_meal_container) {

    private val viewModel by viewModels<MealContainerViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getSettingsFlow()
            // Skip the first tab when the state is being restored
            .drop(if (savedInstanceState != null) 1 else 0)
            .onEach { tab ->
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, tab.createFragment(), "children_tag")
                    .commit()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
