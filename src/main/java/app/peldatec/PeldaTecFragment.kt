/*
 * Shows a screen that fades in over 400 ms and, 7 seconds after its view is created, tells the
 * view model that the meal has been animated. The wait runs in the view's lifecycle scope, so it
 * is cancelled, and nothing is marked, if the view is destroyed first. A recreated view waits the
 * full 7 seconds again.
 */
package app.peldatec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.elrono.show.repository.util.viewBinding
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.meal.animating.PeldaTecViewModel
import six.pack.abs.abc.workout.meal.databinding.FragmentPeldaTecBinding

class PeldaTecFragment : BaseFragment(R.layout.fragment_meal_animating) {
    private val viewModel by viewModels<PeldaTecViewModel>()
    private val binding by viewBinding(FragmentPeldaTecBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = Fade(Fade.IN).apply {
            duration = 400
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(7_000)
            viewModel.markMealAnimated()
        }
    }
}
