/*
 * Shows a full-screen dimmed dialog that counts a calories label up from 0 to 50 over three
 * seconds and offers to share a link as plain text. Its texts come from the view model's localized
 * strings. Animators started with the view are tracked in a list and cancelled when the view is
 * destroyed.
 */
package six.pack.abs.abc.workout.executing.sharing

import analytics.AnalyticsEvent
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import extensions.fromHtml
import java.util.concurrent.TimeUnit
import six.pack.abs.abc.workout.executing.R
import six.pack.abs.abc.workout.executing.databinding.FragmentFinishedSharingBinding

@AndroidEntryPoint
class SharingFinishedFragment : DialogFragment() {

    /**
     * Both suppliers get this fragment as the owner, so the view model lives in this dialog's own
     * ViewModelStore.
     */
    private val viewModel by FragmentSupplier(this).let { fragmentSupplier ->
        createViewModelLazy(SharingFinishedViewModel::class,
            ViewModelStoreSupplier(fragmentSupplier), ViewModelFactorySupplier(fragmentSupplier, this))
    }
    private val animatorsList = mutableListOf<Animator>()

    private var _binding: FragmentFinishedSharingBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any other access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which builds the dialog with this frameless style.
        setStyle(STYLE_NO_FRAME, R.style.a)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Makes the dialog full screen and stretches it to the parent in both directions, with the
        // content behind it dimmed to 45 percent.
        dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window?.attributes?.dimAmount = 0.45f
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentFinishedSharingBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        // Releases the binding and cancels the animators; clearing the list gives a recreated view
        // a fresh set.
        _binding = null
        animatorsList.forEach { it.cancel() }
        animatorsList.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.congratulationsLabel.text = fromHtml(viewModel.getLocalizedString(R.string.m))
        binding.congratulationDetailsLabel.text = viewModel.getLocalizedString(R.string.n)
        binding.buttonShare.text = viewModel.getLocalizedString(R.string.d)
        binding.caloriesStaticLabel.text = viewModel.getLocalizedString(R.string.j)

        // Writes each integer from 0 to 50 as text into the calories label; the decelerating
        // interpolator makes the count slow as it nears 50.
        val valueAnimator = ValueAnimator.ofInt(0, 50).apply {
            addUpdateListener { binding.caloriesLabel.text = "${it.animatedValue}" }
        }
        // The set's three seconds, 3000 ms, override the child animator's own duration.
        animatorsList += AnimatorSet().apply {
            playTogether(valueAnimator)
            duration = TimeUnit.SECONDS.toMillis(3)
            interpolator = DecelerateInterpolator()
            start()
        }
        animatorsList.add(valueAnimator)

        // Shares the view model's link through a chooser with a localized title. The event is
        // logged as soon as the chooser launches, whether or not the user completes a share.
        binding.buttonShare.setOnClickListener {
            with(Intent()) {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, viewModel.getCaloriesSharingLink())
                type = "text/plain"
                startActivity(Intent.createChooser(this, viewModel.getLocalizedString(R.string.i)))
                viewModel.logEvent(AnalyticsEvent.Sharing.CALORIES_SHARED)
                dismiss()
            }
        }
        binding.buttonClose.text = viewModel.getLocalizedString(R.string.b)
        binding.buttonClose.setOnClickListener { dismiss() }
        binding.buttonDismiss.setOnClickListener { dismiss() }
        // Taps on the background outside the card also close the dialog.
        binding.root.setOnClickListener { dismiss() }
        // Swallows clicks so taps on the card don't reach the root and dismiss the dialog
        binding.cardView.setOnClickListener {  }
    }
}
