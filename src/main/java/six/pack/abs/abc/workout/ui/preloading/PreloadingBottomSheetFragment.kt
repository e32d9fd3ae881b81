/*
 * Shows one exercise in a bottom sheet: its name, its formatted instructions and a video widget
 * whose status comes from the view model. newInstance stores the item id and session string as
 * arguments. Each time the view is created, the fragment passes them to the view model and
 * collects two flows scoped to the view lifecycle. The binding is valid only between onCreateView
 * and onDestroyView.
 */
package six.pack.abs.abc.workout.ui.preloading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import garverix.DescriptionFormatter.formatExerciseDescription
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import six.pack.abs.abc.workout.databinding.FragmentPreloadingBottomBinding

@AndroidEntryPoint
class PreloadingBottomSheetFragment : BottomSheetDialogFragment() {

	companion object {

		private const val PARAM_ID = ":param:positioning"
		private const val PARAM_UUID = ":param:uuid"

		fun newInstance(
			itemId: Long,
			session: String,
		) = PreloadingBottomSheetFragment()
			.apply {
				arguments = Bundle().also {
					it.putLong(PARAM_ID, itemId)
					it.putString(PARAM_UUID, session)
				}
			}
	}

	private var _binding: FragmentPreloadingBottomBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView.
	 */
	private val binding get() = _binding!!
	/**
	 * Falls back to 0 when no id was stored.
	 */
	private val itemId by lazy { this.requireArguments().getLong(PARAM_ID, 0) }
	/**
	 * Lazy, so a missing session gets one random UUID that is kept for this fragment instance.
	 */
	private val sessionUuid by lazy { this.requireArguments().getString(PARAM_UUID, UUID.randomUUID().toString()) }
	private val viewModel: PreloadingBottomSheetViewModel by viewModels()
	private val disposable = CompositeDisposable()

	private fun setItem(item: ExerciseQueryDto) {
		binding.gymnasticNameLabel.text = item.name
		binding.instructionLabel.text = formatExerciseDescription(item, requireActivity(), null)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentPreloadingBottomBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		disposable.dispose()
		super.onDestroyView()
		// Cleared last so the destroyed view is no longer held.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs on every view creation, so a recreated view requests the same id and session again.
		viewModel.selectSession(sessionUuid)
		viewModel.loadExerciseById(itemId)
		// Nulls are skipped until the exercise arrives, and collection stops with the view, so
		// binding is never read after it is cleared.
		viewModel.exercise.filterNotNull().onEach { item -> setItem(item) }.launchIn(viewLifecycleOwner.lifecycleScope)
		viewModel.exerciseFlow.onEach { binding.tftVideoWidget.setNewStatus(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
		binding.playButton.setOnClickListener {
			// Hiding the button prevents further taps on it.
			binding.playButton.isVisible = false
			viewModel.bindImage()
		}
	}
}
