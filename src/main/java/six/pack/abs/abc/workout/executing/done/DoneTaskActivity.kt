/*
 * Shows the workout-finished screen: a greeting with the user's name, five readiness-level buttons
 * that act as one single-choice group, and a close button that finishes the activity. The view
 * model supplies localized strings, the profile and streak streams, speech and event tracking. The
 * UserProfile singleton holds the chosen difficulty and the sharing-dialog flag. A button's
 * position in the list is used as its index into ReadinessLevel.values().
 */
package six.pack.abs.abc.workout.executing.done

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding2.WorkoutViewBinding
import app.core.UserProfile
import app.state.AppState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import six.pack.abs.abc.workout.R
import com.google.android.material.button.MaterialButton
import readiness.ReadinessLevel
import sharing.dialog.SharingFinishedDialog

class DoneTaskActivity : DoneTaskActivityBase() {

    /**
     * Collects every subscription made in onCreate, so onDestroy can cancel them together before
     * the views go away.
     */
    private val disposables = CompositeDisposable()

    private val viewModel: DoneTaskViewModel by viewModels()

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onButtonClick(
        checkingArray: ArrayList<MaterialButton>,
        viewButton: MaterialButton,
        v: View
    ) {
        selectButton(checkingArray, viewButton)
    }

    /**
     * Unchecks the other buttons, checks viewButton, and maps its list position to a level, both
     * tracking its label and saving it as the difficulty. For example, senaryButton at index 2
     * selects ReadinessLevel.values()[2].
     */
    private fun selectButton(checkingArray: ArrayList<MaterialButton>, viewButton: MaterialButton) {
        val deselectButtons = ArrayList<MaterialButton>()
        for (button in checkingArray) {
            if (viewButton != button)
                deselectButtons.add(button)
        }
        for (deselectButton in deselectButtons)
            deselectButton.setIconResource(R.drawable.ic_option_unchecked)
        viewButton.setIconResource(R.drawable.ic_option_checked)

        viewModel.track(AppState.ComplexityChanged(ReadinessLevel.values()[checkingArray.indexOf(
            viewButton
        )].label))
        UserProfile.getInstance().difficulty = ReadinessLevel.values()[checkingArray.indexOf(viewButton)]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ui = WorkoutViewBinding.inflate(layoutInflater)
        setContentView(ui.root)
        // If loading the profile fails, the error handler shows the greeting without a name.
        viewModel.getUserProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showUserName(it, ui)
            }) {
                showUserName("", ui)
            }.let(disposables::plusAssign)

        ui.subtitleText.text = viewModel.getLocalizedString(R.string.done_greeting)
        ui.titleText.text = viewModel.getLocalizedString(R.string.done_title)

        ui.tertiaryButton.text = viewModel.getLocalizedString(R.string.readiness_level_1)
        ui.quinaryButton.text = viewModel.getLocalizedString(R.string.readiness_level_2)
        ui.senaryButton.text = viewModel.getLocalizedString(R.string.readiness_level_3)
        ui.quaternaryButton.text = viewModel.getLocalizedString(R.string.readiness_level_4)
        ui.secondaryButton.text = viewModel.getLocalizedString(R.string.readiness_level_5)
        ui.primaryButton.text = viewModel.getLocalizedString(R.string.done_close)

        ui.primaryButton.setOnClickListener(::onCloseClick)
        // The order here must match the declaration order of ReadinessLevel, since list positions
        // are used as enum indexes.
        val listButtons = arrayListOf(
            ui.tertiaryButton,
            ui.quinaryButton,
            ui.senaryButton,
            ui.quaternaryButton,
            ui.secondaryButton
        )
        val defaultIndex = ReadinessLevel.values().indexOf(UserProfile.getInstance().difficulty)
        // Preselects the saved level. This goes through selectButton, so opening the screen also
        // tracks a ComplexityChanged event and writes the same difficulty back.
        selectButton(listButtons, listButtons[defaultIndex])

        for (button in listButtons) {
            button.setOnClickListener {
                onButtonClick(listButtons, button, it)
            }
        }

        viewModel.speak(R.string.done_speech)

        // Results and errors are both ignored, so the subscription only makes the streak work run.
        viewModel.getStreak().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(
                NoOpResultConsumer, NoOpErrorConsumer
            ).let(disposables::plusAssign)

        // Show the sharing finished dialog only once
        if (!UserProfile.getInstance().shareDialog) {
            // The tag check stops a second dialog from being added while one with this tag is
            // still attached.
            if (supportFragmentManager.findFragmentByTag(FINISHING_FRAGMENT) == null) {
                SharingFinishedDialog().show(supportFragmentManager, FINISHING_FRAGMENT)
            }
            // The flag is set whether or not a dialog was added this time, so later openings skip
            // this block while it stays true.
            UserProfile.getInstance().shareDialog = true
        }
    }

    private fun showUserName(name: String, ui: WorkoutViewBinding) {
        // For example, the name Sam gives "Sam, " followed by the greeting.
        ui.subtitleText.text = when {
            name.isEmpty() -> viewModel.getLocalizedString(R.string.done_greeting)
            else -> "$name, ${viewModel.getLocalizedString(R.string.done_greeting)}"
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Speech stops when the screen really leaves, but not during a configuration change such
        // as rotation.
        if (!isChangingConfigurations) {
            viewModel.stopSpeaking()
        }
    }

    companion object {
        private const val FINISHING_FRAGMENT = "finishing_fragment"
    }
}
