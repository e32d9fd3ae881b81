/*
 * Shows one exercise's title, description and video widget, loaded by a position passed in the
 * fragment arguments. newInstance writes that position into the arguments, and the lazy
 * positioning reads it back. onViewCreated asks the view model to load that exercise, then
 * collects its exercise and video-state flows into the binding while the view lives. Tapping the
 * preview image disables it and asks for the video.
 */
package app.workout.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.VideoDescriptionBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import six.pack.abs.abc.workout.executing.details.ExecutingDetailsViewModel
import garverix.DescriptionFormatter

class ExecutingDetailsFragment : BaseDetailsFragment() {

    private val cleanupHelper = CompositeDisposable()

    private var binding: VideoDescriptionBinding? = null

    /**
     * Throws IllegalStateException before onCreateView or after onDestroyView, when binding is
     * null.
     */
    private val requireBinding: VideoDescriptionBinding
        get() = checkNotNull(binding)

    /**
     * Позиция из аргументов фрагмента
     */
    private val positioning by lazy {
        // Key must match the one newInstance writes; without it the position falls back to 0, and
        // requireArguments throws if there is no arguments bundle at all.
        requireArguments().getLong(":param:positioning", 0L)
    }

    private val viewModel: ExecutingDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoDescriptionBinding.inflate(inflater, container, false)

        return requireBinding.root
    }


    override fun onDestroyView() {
        cleanupHelper.clear()
        // Drops the view references while the fragment instance may still be kept on the back
        // stack.
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation; both flows below are collected in the view lifecycle scope,
        // so they stop before binding becomes null.
        viewModel.loadExercise(positioning)

        // включить коллекцию упражнений
        viewModel.exerciseState
            .filterNotNull()
            .onEach(this::bindHeader)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        /**
         * Обновлять состояние видео-виджета
         */
        viewModel.viewStateFlow
            .onEach { requireBinding.videoWidget.setNewStatus(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        requireBinding.previewImage.setOnClickListener(::onFinishClicked)
    }

    /**
     * Обработка нажатия
     */
    private fun onFinishClicked(view: View) {
        // Stays disabled so repeated taps don't request the video again.
        requireBinding.previewImage.isEnabled = false

        viewModel.loadVideo()
    }


    /**
     * Заполнить заголовок
     */
    private fun bindHeader(dto: ExerciseQueryDto) = with(requireBinding) {
        titleText.text = dto.name
        descriptionText.text = DescriptionFormatter.formatExerciseDescription(dto, requireActivity(), null)
    }


    companion object FACTORY {
        /**
         * Storing the position in arguments lets it survive fragment recreation.
         */
        fun newInstance(positioning: Long): ExecutingDetailsFragment = ExecutingDetailsFragment().apply {
            this.arguments = Bundle().apply {
                putLong(":param:positioning", positioning)
           }
        }
    }
}
