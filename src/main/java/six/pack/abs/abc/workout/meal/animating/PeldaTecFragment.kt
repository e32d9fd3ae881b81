package six.pack.abs.abc.workout.meal.animating

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.lannera.trainer.fit.views.viewBinding
import six.pack.abs.abc.workout.meal.R
import six.pack.abs.abc.workout.meal.databinding.FragmentPeldaTecBinding
import weight.watcher.ppm.BannerAdProvider

@AndroidEntryPoint
class PeldaTecFragment : Hilt_PeldaTecFragment(R.layout.fragment_meal_animating) {

    private val viewModel: PeldaTecViewModel by viewModels()
    private val binding by viewBinding(FragmentPeldaTecBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the 400 ms fade is in place when the fragment enters.
        enterTransition = Fade(Fade.IN).apply {
            duration = 400
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mark the animation as finished after a fixed delay
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so leaving before 7000 ms cancels it and
            // markMealAnimated is never called.
            delay(7000)
            viewModel.markMealAnimated()
        }

        BannerAdProvider(requireActivity()).getBannerView()
            .onEach { bannerAd ->
                binding.adContainerView.removeAllViews()
                if (bannerAd != null) {
                    // Detach the banner from any previous container before adding it here
                    (bannerAd.parent as? ViewGroup)?.removeAllViews()
                    binding.adContainerView.addView(bannerAd)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
