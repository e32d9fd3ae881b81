/*
 * Shows one exercise in a bottom sheet: its name, its formatted description and a video widget
 * driven by status updates. newInstance stores a position and a session string in the fragment
 * arguments, which are read lazily once the fragment needs them. onViewCreated passes both to the
 * view model, then collects two of its flows for as long as the view exists. Tapping the play
 * button hides it and asks the view model to bindImage. The binding exists only between
 * onCreateView and onDestroyView.
 */
package six.pack.abs.abc.workout.ui.preloading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.binding.GymnasticBottomBinding
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import garverix.DescriptionFormatter.formatExerciseDescription
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import java.util.UUID

@AndroidEntryPoint
class PreloadingBottomSheet : PreloadingHiltBottomSheet() {

    companion object FACTORY {

        /**
         * The keys used here are the same ones the lazy properties read, so an instance made this
         * way always has both arguments set.
         */
        fun newInstance(positioning: Long, session: String): PreloadingBottomSheet {
            val fragment = PreloadingBottomSheet()
            val arguments = Bundle().apply {
                putLong(PreloadingBottomSheet.ARG_POSITION, positioning)
                putString(PreloadingBottomSheet.ARG_UUID, session)
            }
            fragment.arguments = arguments
            return fragment
        }

        private const val ARG_POSITION = ":param:positioning"
        private const val ARG_UUID = ":param:uuid"
    }

    private var binding: GymnasticBottomBinding? = null
    /**
     * Falls back to 0 if the position argument is missing.
     */
    private val positioning: Long by lazy { requireArguments().getLong(ARG_POSITION, 0) }
    /**
     * If no session string was stored, a random UUID is generated on first access and kept for
     * this instance.
     */
    private val sessionUuid by lazy { requireArguments().getString(ARG_UUID, UUID.randomUUID().toString()) }
    private val viewModel by viewModels<PreloadingBottomSheetViewModel>()
    private val disposables = DisposableBag()

    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private val bindingOf: GymnasticBottomBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GymnasticBottomBinding.inflate(inflater, container, false)
        return bindingOf.root
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectSession(sessionUuid)
        viewModel.loadExerciseById(positioning)
        // only non-null exercises are shown
        viewModel.exercise
            .filter { it != null }
            .map { it!! }
            .onEach { dto -> bindExercise(dto) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Launched in the view lifecycle scope, so collection stops when the view is destroyed and
        // bindingOf is never read while null.
        viewModel.exerciseFlow
            .onEach { status -> bindingOf.videoWidget.setNewStatus(status) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        bindingOf.playButton.setOnClickListener(::onCloseClick)
    }

    /////////////////////////
    // event handling
    /////////////////////////

    private fun onCloseClick(view: View) {
        bindingOf.playButton.visibility = View.GONE
        viewModel.bindImage()
    }

    /////////////////////////
    // views manipulating
    /////////////////////////

    private fun bindExercise(dto: ExerciseQueryDto) {
        bindingOf.gymnasticNameLabel.text = dto.name
        // Formats the description from the whole DTO using the host activity, with null as the
        // third argument.
        bindingOf.instructionLabel.text = formatExerciseDescription(dto, requireActivity(), null)
    }
}
