/*
 * Shows the details of one scheduled snack. newInstance stores the schedule id in the argument
 * bundle, onCreate reads it back, and onViewCreated passes it to the view model's suspending
 * loadSnackDetails. The result fills an image loaded by Glide, a caption and a body text. The
 * binding exists only between onCreateView and onDestroyView.
 */
package six.pack.abs.abc.workout.meal.content.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.reactivex.disposables.CompositeDisposable
import six.pack.abs.abc.workout.meal.databinding.FragmentSnackDetailsBinding

@AndroidEntryPoint
class SnackDetailsFragment : Hilt_SnackDetailsFragment() {

    /**
     * Non-null only while the view exists; reading binding outside that window throws a
     * NullPointerException.
     */
    private var _binding: FragmentSnackDetailsBinding? = null

    private var scheduleId = 0

    private val disposable = CompositeDisposable()

    private val binding: FragmentSnackDetailsBinding
        get() = _binding!!

    private val viewModel: SnackDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments bundle; a missing key yields 0.
        scheduleId = requireArguments().getInt(ARG_SCHEDULE_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSnackDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // clear() disposes the held subscriptions but leaves the container usable if the view is
        // created again.
        disposable.clear()
        super.onDestroyView()
        // The fragment can outlive its view, so the old view hierarchy must not stay referenced.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle scope is cancelled in onDestroyView, so code after loadSnackDetails never
        // reaches a binding that has been nulled.
        viewLifecycleOwner.lifecycleScope.launch {
            val meal = viewModel.loadSnackDetails(scheduleId)

            // Stop if the coroutine was cancelled while loading
            if (!currentCoroutineContext().isActive)
                return@launch

            // Passing the view to Glide.with ties the request to that view's lifecycle.
            Glide.with(binding.imageView)
                .asDrawable()
                .load(meal.product.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageView)

            binding.captionLabel.text = getString(meal.schedule.dailySchedule.titleRes)
            binding.bodyLabel.text = meal.translation.name
        }
    }

    companion object {

        /**
         * The same key is written by newInstance and read in onCreate.
         */
        private const val ARG_SCHEDULE_ID = ":arg:schedule:id"

        /**
         * The id goes in the arguments bundle because arguments are restored when the system
         * recreates the fragment.
         */
        fun newInstance(scheduleId: Int): SnackDetailsFragment {
            val fragment = SnackDetailsFragment()
            val args = Bundle()
            args.putInt(ARG_SCHEDULE_ID, scheduleId)
            fragment.arguments = args
            return fragment
        }
    }
}
