/*
 * Runs one workout screen. It reads training, level and day indices and a data-source id from the
 * launch intent, starts the workout in the view model and then reacts to view model flows. Each
 * executor state swaps the fragment in the content container, and volume changes redraw the
 * toolbar menu. An emission on resumeFlow leads to the done screen, and one on getTaskFlow shows
 * an error toast and closes the screen. The orientation coordinator is started in onCreate and
 * closed in onDestroy, and its locked state is saved back as the view model's paused flag.
 */
package six.pack.abs.abc.workout.executing

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import app.core.AppContext
import app.countdown.WorkoutExecutionFragment
import app.datasource.Gender
import app.binding2.ToolbarLayoutBinding
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import app.workout.executing.WorkoutExecutingFragment
import app.ui.ExecutionState
import app.ui.OrientationLock
import six.pack.abs.abc.workout.R
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui2.ExecutingFragment
import volume.VolumeState
import six.pack.abs.abc.workout.executing.done.DoneTaskActivity
import garverix.applyInsetsPadding
import garverix.isLandscape
import garverix.lockSensorLandscape
import garverix.lockSensorPortrait

class TaskExecutorActivity : TrainingActivityBase() {

    companion object Launcher {

        /**
         * Builds the launch intent. The extra keys must match the ones onCreate reads, and the
         * Gender is sent as its id, which onCreate turns back into a value by matching ids.
         */
        fun createIntent(
            context: Context,
            trainingIndex: Int,
            levelIndex: Int,
            dayIndex: Int,
            dataSourcesProvider: Gender
        ): Intent = Intent(context, TaskExecutorActivity::class.java)
            .putExtra(":executor:training:index", trainingIndex)
            .putExtra(":executor:level:index", levelIndex)
            .putExtra(":executor:day:index", dayIndex)
            .putExtra(":param:data:source", dataSourcesProvider.id)
    }

    private val viewModel: TaskExecutionViewModel by viewModels()

    lateinit var binding: ToolbarLayoutBinding

    private var trainingIndex: Int = 0
    private var levelIndex: Int = 0
    private var dayIndex: Int = 0

    private val subscriptions = DisposableBag()

    /**
     * Created lazily on its first use, which is coordinator.start() in onCreate, so it takes the
     * view model's paused flag at that moment. onDestroy writes coordinator.isLocked back through
     * setPaused, so a recreated activity starts from the last lock state.
     */
    private val coordinator by lazy {
        OrientationLock(this, viewModel.isPaused())
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * Opens DoneTaskActivity and removes the tagged executor fragment with a slide animation. It
     * then marks the run FINISHED, so back and home both route to closeActivity. Finally it syncs
     * user data in lifecycleScope and finishes only after syncUserData returns; if the activity is
     * destroyed first, the scope is cancelled and that finish is not reached.
     */
    private fun showDoneScreen() {
        startActivity(Intent(this, DoneTaskActivity::class.java))
        val executingFragment = supportFragmentManager.findFragmentByTag("executorFragment")
        if (executingFragment != null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                .remove(executingFragment)
                .commit()
        }

        viewModel.setState(ExecutionState.FINISHED)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = AppContext.getString(R.string.executor_done_caption_text)
        lifecycleScope.launch {
            viewModel.syncUserData()
            finish()
        }
    }

    /**
     * Every branch replaces the content under the tag "executorFragment", which showDoneScreen
     * looks up later. Idle has no custom animation. For the other states, forward=true picks
     * pop_in/pop_out and false picks the slides; onCreate passes the negation of
     * isMovingForward(). The rest branch builds its fragment from the activity's own index fields
     * and the state's nextPosition.
     */
    private fun showExecutorFragment(forward: Boolean, state: ExecutorState) {
        when (state) {
            is ExecutorState.ExecutorIdle -> {
                val r = WorkoutExecutionFragment.createFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.contentContainer, r, "executorFragment")
                    .commit()
            }
            is ExecutorState.ExecutorData -> {
                val enterAnim = if (forward) R.anim.pop_in else R.anim.slide_in_left
                val exitAnim = if (forward) R.anim.pop_out else R.anim.slide_out_right
                val r = WorkoutExecutingFragment.newInstance(state.trainingIndex, state.levelIndex, state.dayIndex)
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim)
                    .replace(R.id.contentContainer, r, "executorFragment")
                    .commit()
            }
            is ExecutorState.ExecutorRest -> {
                val enterAnim = if (forward) R.anim.pop_in else R.anim.slide_in_left
                val exitAnim = if (forward) R.anim.pop_out else R.anim.slide_out_right
                val r = ExecutingFragment.FACTORY(trainingIndex, levelIndex, dayIndex, state.nextPosition)
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim)
                    .replace(R.id.contentContainer, r, "executorFragment")
                    .commit()
            }
        }
        viewModel.resume()
    }

    /**
     * Every finish, including the ones from onPause and the error flow, plays the close
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
    }

    /**
     * Until the run is FINISHED, the default back handling runs with the close transition; after
     * that the activity just finishes.
     */
    override fun onBackPressed() {
        if (viewModel.getState() != ExecutionState.FINISHED) {
            super.onBackPressed()
            overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
        } else {
            closeActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Added before super.onCreate so the screen stays on for the whole workout.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // mutate() gives this icon its own state, so tinting it white does not change other
        // drawables loaded from the same resource.
        val backIcon: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)
            ?.mutate()?.also {
                DrawableCompat.setTint(it, ContextCompat.getColor(this, R.color.white))
            }
        supportActionBar?.setHomeAsUpIndicator(backIcon)

        // A missing extra defaults to 0.
        trainingIndex = intent.getIntExtra(":executor:training:index", 0)
        levelIndex = intent.getIntExtra(":executor:level:index", 0)
        dayIndex = intent.getIntExtra(":executor:day:index", 0)
        // first() throws if no Gender id matches. A missing extra yields 0, so the lookup then
        // needs a Gender whose id is 0.
        val dataSources = Gender.values().first { it.id == intent.getIntExtra(":param:data:source", 0) }

        viewModel.startWorkout(trainingIndex, levelIndex, dayIndex, dataSources)

        // Sets the app bar's top margin to the status-bar inset so the toolbar sits below it, and
        // returns the insets without consuming them.
        binding.appBar.applyInsetsPadding { view, insets, _ ->
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = insets.systemWindowInsetTop
            insets
        }

        coordinator.start()

        setTitle("")
        // When restoring from a saved state, the first emission is skipped
        viewModel.getCurrentTaskFlow()
            .drop(if (savedInstanceState == null) 0 else 1)
            .onEach { state: ExecutorState ->
                showExecutorFragment(!viewModel.isMovingForward(), state)
            }
            .launchIn(lifecycleScope)

        // Each volume emission invalidates the menu, so onCreateOptionsMenu runs again and picks
        // the matching icon.
        viewModel.getVolumeFlow()
            .onEach {
                invalidateOptionsMenu()
            }.launchIn(lifecycleScope)

        viewModel.resumeFlow
            .onEach { showDoneScreen() }
            .launchIn(lifecycleScope)

        // Any emission from this flow is treated as a server error and ends the screen.
        viewModel.getTaskFlow()
            .onEach {
                Toast.makeText(this, getString(R.string.error_server_response_text), Toast.LENGTH_LONG).show()
                finish()
            }
            .launchIn(lifecycleScope)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates only when the volume item is not there yet, so repeated calls do not add
        // duplicate items.
        if (menu?.findItem(R.id.item_volume) == null) {
            menuInflater.inflate(R.menu.menu_id, menu)
        }
        // With a null menu there is nothing to update, so this just returns the default result.
        val soundButton: MenuItem = menu?.findItem(R.id.item_volume) ?: return super.onCreateOptionsMenu(menu)
        // Level shows the volume-up icon and Muted shows volume-off.
        val soundRes = when (viewModel.getVolumeValue()) {
            is VolumeState.Level -> R.drawable.ic_volume_up_24
            is VolumeState.Muted -> R.drawable.ic_volume_off_24
        }
        val soundIcon: Drawable? = ContextCompat.getDrawable(this, soundRes)
            ?.mutate()?.also {
                it.setTint(ContextCompat.getColor(this, R.color.white))
            }

        menu.findItem(R.id.item_screen_orientation)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_screen_rotation_24)
            ?.mutate()?.also {
                it.setTint(ContextCompat.getColor(this, R.color.white))
            }

        soundButton.icon = soundIcon
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // During a configuration change the timer keeps running in the retained view model; it is
        // stopped only on a real destroy.
        if (!isChangingConfigurations) {
            viewModel.stopTimer()
        }
        viewModel.setPaused(coordinator.isLocked)
        subscriptions.dispose()
        coordinator.close()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Both branches end the activity; they differ only in the path taken.
            android.R.id.home -> if (viewModel.getState() != ExecutionState.FINISHED) {
                finish()
            } else {
                closeActivity()
            }
            R.id.item_volume -> viewModel.restoreVolume()
            // Toggles the lock to the other orientation, e.g. from landscape it locks sensor
            // portrait.
            R.id.item_screen_orientation -> if (isLandscape()) {
                lockSensorPortrait()
            } else {
                lockSensorLandscape()
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        super.onPause()
        // Rotation skips this block. A real pause sets PAUSE and stops the timer, and when
        // getCurrentIndex() is 0 the activity also finishes.
        if (!isChangingConfigurations) {
            viewModel.setState(ExecutionState.PAUSE)
            viewModel.stopTimer()
            if (viewModel.getCurrentIndex() == 0) {
                finish()
            }
        }
    }

}
