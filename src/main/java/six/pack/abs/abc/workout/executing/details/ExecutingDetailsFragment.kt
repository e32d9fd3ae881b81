/*
 * Bottom sheet that shows an exercise's title, description and video widget for the id passed
 * through newInstance. onViewCreated asks the view model to load the exercise, then collects two
 * flows in the view's lifecycle scope, so collection stops when the view is destroyed. Non-null
 * exercise states fill the text views, and view states go to the video widget. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package six.pack.abs.abc.workout.executing.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import garverix.DescriptionFormatter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import app.binding2.VideoDescriptionBinding

class ExecutingDetailsFragment : BottomSheetDialogFragment() {

    companion object {
        private const val PARAM_ID = ":param:positioning"

        fun newInstance(itemId: Long): ExecutingDetailsFragment {
            val fragment = ExecutingDetailsFragment()
            fragment.arguments = Bundle().apply { putLong(PARAM_ID, itemId) }
            return fragment
        }
    }

    private var _binding: VideoDescriptionBinding? = null

    /**
     * Throws if accessed before onCreateView or after onDestroyView, because _binding is null
     * then.
     */
    private val binding: VideoDescriptionBinding
        get() = _binding!!

    /**
     * Read lazily from the arguments on first use. It falls back to 0 if the fragment was not
     * created through newInstance.
     */
    private val itemId by lazy { requireArguments().getLong(PARAM_ID, 0) }
    private val viewModel: ExecutingDetailsViewModel by viewModels()
    private val disposable = CompositeDisposable()

    private fun setItem(item: ExerciseQueryDto) {
        binding.titleText.text = item.name
        binding.descriptionText.text = DescriptionFormatter.formatExerciseDescription(item, requireActivity(), null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VideoDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposable.clear()
        // The fragment can outlive its view, so clearing this stops the destroyed view hierarchy
        // from being held.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadExercise(itemId)
        // The filter drops nulls, so the !! in the next map cannot fail.
        viewModel.exerciseState.filter { it != null }
            .map { it!! }
            .onEach(::setItem)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.viewStateFlow
            .onEach { binding.videoWidget.setNewStatus(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.previewImage.setOnClickListener {
            // Disabling the preview stops repeated taps from asking the view model for the video
            // again while it loads.
            binding.previewImage.isEnabled = false
            viewModel.loadVideo()
        }
    }
}
