/*
 * Shows a pre-workout screen. It reads a program id and a day from the launching intent, passes
 * them to the view model, and then renders what the view model emits: a day header, a list of
 * items with their total duration, a continue button whose color animates with completion, a retry
 * dialog on errors, and an ad slot. Each flow is collected with launchIn on lifecycleScope, so
 * collection ends when the activity is destroyed. The extras keys are private, so only
 * putArguments can build an intent whose values onCreate will read back. Subclasses decide where
 * the details and continue actions navigate.
 */
package ru.lannera.trainer.fit.preloading.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrono.show.repository.util.DimensionUtils
import com.elrono.show.repository.util.recycler.ListDelegationAdapter
import exercises.DefaultItemDelegate
import exercises.PreloadingItem
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.lannera.trainer.fit.preloading.PreloadingDiffUtil
import ru.lannera.trainer.fit.preloading.R
import ru.lannera.trainer.fit.preloading.databinding.ActivityPreloadingBinding
import weight.watcher.ppm.AdsViewProvider

abstract class AbstractPreloadingActivity :
    AppCompatActivity() {

    private val viewModel: AbstractPreloadingViewModel by viewModels()

    /**
     * Holds every color animator started by the completion collector. onDestroy empties the list,
     * which drops the references but does not cancel an animator that is still running.
     */
    private val animators = mutableListOf<Animator>()

    private lateinit var binding: ActivityPreloadingBinding

    private val disposable = m9.b()

    companion object {

        private const val ARGUMENT_PROGRAM = ":arg:program"

        private const val ARGUMENT_DAY = ":arg:day"

        // Adds both extras and returns the same intent, so the call can be chained when building
        // an intent.
        fun putArguments(intent: Intent, programId: Long, day: Int): Intent =
            intent.putExtra(ARGUMENT_PROGRAM, programId).putExtra(ARGUMENT_DAY, day)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPreloadingBinding.inflate(layoutInflater)


        val toolbar = binding.toolbar
        setContentView(binding.root)


        setSupportActionBar(toolbar)
        // An empty title keeps the action bar from showing a label, because the day text is shown
        // in workoutView instead.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The drawable is mutated before tinting, so the tint changes only this instance and not
        // other users of the same resource.
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)?.mutate()
                ?.also { drawable ->
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.toolbar_icon_tint))
                }
        )

        // If an extra is missing, its value defaults to 0.
        viewModel.setSession(
            programId = intent.getLongExtra(ARGUMENT_PROGRAM, 0),
            day = intent.getIntExtra(ARGUMENT_DAY, 0)
        )

        // The day is zero-based: an emitted day of 0 is formatted as day 1.
        viewModel.dayState
            .onEach { day ->
                binding.workoutView.text = viewModel.getString(R.string.workout_day_format).format(day + 1)
            }
            .launchIn(lifecycleScope)

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Only adapter position 0 gets an extra 8 dp top gap. super has already zeroed the
                // rect, so every other row has no offset.
                if (position == 0) {
                    outRect.top = DimensionUtils.dpToPx(8)
                }
            }
        })

        // Change animations are off, so rows that DiffUtil reports as changed are rebound in place
        // instead of cross-fading.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().also { animator ->
            animator.supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = layoutManager

        val adapter = object : ListDelegationAdapter<List<PreloadingItem>>(
            ExerciseItemDelegate { item ->
                openDetails(item.id(), viewModel.sessionUuid)
            }.create(), DefaultItemDelegate().create()
        ) {
            // Item ids equal positions, so with stable ids each row slot keeps one identity no
            // matter which item fills it.
            override fun getItemId(position: Int): Long = position.toLong()
        }
        adapter.setHasStableIds(true)

        viewModel.itemsState
            .onEach { items ->
                if (items.isNotEmpty()) {
                    // The durations are summed and treated as seconds by formatTime. For example,
                    // items of 30 and 45 give 75, which shows as 1 minute.
                    val quantity = items.sumOf { item -> item.duration() }
                    binding.workoutDurationView.text = formatTime(quantity.toLong())
                    binding.workoutDurationView.visibility = View.VISIBLE
                } else {
                    binding.workoutDurationView.visibility = View.INVISIBLE
                }

                // The progress bar is hidden on the first non-empty list; nothing in this class
                // shows it again.
                if (items.isNotEmpty()) {
                    binding.progressBar.visibility = View.GONE
                }
            }
            .launchIn(lifecycleScope)

        viewModel.makePresentation(this)
            .onEach { items ->
                val diffCallback = PreloadingDiffUtil(adapter.items.orEmpty(), items.toList())
                val diffResult = DiffUtil.calculateDiff(diffCallback, false)
                adapter.items = items.toList()
                diffResult.dispatchUpdatesTo(adapter)
            }
            .launchIn(lifecycleScope)

        viewModel.completedState
            .distinctUntilChangedBy { it }
            .onEach { completed ->
                val animator = if (completed) {
                    ValueAnimator.ofArgb(
                        ContextCompat.getColor(this, R.color.continue_button_disabled),
                        ContextCompat.getColor(this, R.color.continue_button_enabled)
                    )
                } else {
                    ValueAnimator.ofArgb(
                        ContextCompat.getColor(this, R.color.continue_button_enabled),
                        ContextCompat.getColor(this, R.color.continue_button_disabled)
                    )
                }
                animator.addUpdateListener { animation ->
                    binding.continueButton.setBackgroundColor(animation.animatedValue as Int)
                }
                animator.duration = 450
                animator.start()
                animators.add(animator)

                binding.continueButton.isEnabled = completed
                binding.continueButton.text =
                    viewModel.getString(
                        if (completed) {
                            R.string.continue_button_ready
                        } else {
                            R.string.continue_button_waiting
                        }
                    )
            }
            .launchIn(lifecycleScope)

        viewModel.errorState
            .filterNotNull()
            .onEach {
                // Back-cancelling and the cancel button both finish the activity, while retry asks
                // the view model to download again.
                AlertDialog.Builder(this)
                    .setMessage(viewModel.getString(R.string.download_error_message))
                    .setOnCancelListener { finish() }
                    .setPositiveButton(viewModel.getString(R.string.retry)) { _, _ ->
                        viewModel.restartDownloading()
                    }
                    .setNegativeButton(
                        viewModel.getString(android.R.string.cancel),
                        { _, _ -> finish() }
                    )
                    .show()
                // Resetting the value to null, which filterNotNull skips, lets a later error equal
                // to this one be emitted and show a new dialog.
                viewModel.errorState.value = null
            }
            .launchIn(lifecycleScope)

        // The extras are read again here, and the activity finishes so that Back from the workout
        // does not return to this screen.
        binding.continueButton.setOnClickListener {
            openWorkout(
                intent.getLongExtra(ARGUMENT_PROGRAM, 0),
                intent.getIntExtra(ARGUMENT_DAY, 0)
            )
            finish()
        }
        binding.recyclerView.adapter = adapter

        AdsViewProvider(this).viewFlow()
            .onEach { card ->
                if (binding.adsView.childCount > 0) {
                    binding.adsView.removeAllViews()
                }
                if (card != null && card.parent == null) {
                    binding.adsView.addView(card)
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Values under 60 use the seconds plural. Larger values are divided down to whole minutes, so
     * 119 shows 1 minute and 120 shows 2.
     */
    private fun formatTime(time: Long): String {
        return if (time < 60L) {
            viewModel.getQuantityAutoFormat(R.plurals.seconds, time.toInt())
        } else {
            viewModel.getQuantityAutoFormat(R.plurals.minutes, (time / 60).toInt())
        }
    }

    override fun onDestroy() {
        disposable.d()
        animators.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity, but the result still comes from super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called with the tapped item's id and the view model's sessionUuid.
     */
    abstract fun openDetails(itemId: Long, sessionUuid: String)

    /**
     * Called by the continue button with the intent's program and day, just before this activity
     * finishes.
     */
    abstract fun openWorkout(programId: Long, day: Int)
}
