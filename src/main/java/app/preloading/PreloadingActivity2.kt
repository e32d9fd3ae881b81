/*
 * Shows a preload screen for one program day. The launching Intent carries the program and day
 * extras written by putArgs, and onCreate hands them to the view model to start loading. The view
 * model's flows then drive the screen, each collected in lifecycleScope: progress updates a
 * counter, items fill the total duration and a diffed list, loaded animates and enables the start
 * button, and error opens a retry dialog. Subclasses decide what follows through onProgramLoaded,
 * called when a list item is picked, and onStartProgramDay, called when start is tapped just
 * before the activity finishes.
 */
package app.preloading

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
import app.databinding.PreloadingBinding
import six.pack.abs.abc.workout.R
import app.model.ItemState
import app.model.TaskDataProvider
import app.util2.DimensionUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.lannera.trainer.fit.preloading.ui.AbstractPreloadingViewModel
import io.reactivex.disposables.CompositeDisposable as DisposableBag

abstract class PreloadingActivity2 : AppCompatActivity() {

    companion object {

        fun putArgs(
            intent: Intent,
            program: Long,
            day: Int,
        ): Intent {
            // These two keys must match the ones read back in onCreate and onStartClicked; a
            // missing extra reads back as 0 there.
            return intent
                .putExtra(":arg:program", program)
                .putExtra(":arg:day", day)
        }
    }

    private class TopSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            // Only the first adapter position gets an 8 dp top inset, so the list starts below the
            // toolbar edge, while later rows keep their layout spacing.
            if (position == 0) {
                outRect.top = DimensionUtils.dpToPx(8)
            }
        }
    }

    private class StableIdAdapter(
        delegates: Array<AdapterDelegate<List<ItemState>>>
    ) : ListDelegationAdapter<List<ItemState>>(*delegates) {

        /**
         * The id is the row position, so with stable ids on, a row keeps its id only as long as it
         * keeps its index.
         */
        override fun getItemId(position: Int): Long = position.toLong()
    }

    private val viewModel: AbstractPreloadingViewModel by viewModels()
    private lateinit var binding: PreloadingBinding

    private val animators = mutableListOf<ValueAnimator>()
    private val disposables = DisposableBag()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PreloadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        title = ""

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    this@PreloadingActivity2,
                    R.drawable.ic_arrow_back
                )
                    ?.mutate()
                    ?.also {
                        DrawableCompat.setTint(
                            it,
                            ContextCompat.getColor(
                                this@PreloadingActivity2,
                                R.color.icon_tint
                            )
                        )
                    }
            )
        }

        // The program extra is passed as file and the day as total; both fall back to 0 when the
        // Intent lacks them.
        viewModel.startPreload(
            file = intent.getLongExtra(":arg:program", 0L),
            total = intent.getIntExtra(":arg:day", 0)
        )

        // The progress value is shown one higher, so a progress of 0 is formatted as 1.
        viewModel.progress
            .onEach { progress ->
                binding.progressText.text =
                    viewModel.formatNumber(resId = R.string.preloading_progress)
                        .format(progress + 1)
            }
            .launchIn(lifecycleScope)

        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.addItemDecoration(TopSpacingDecoration())

        val itemAnimator = DefaultItemAnimator()
        itemAnimator.supportsChangeAnimations = false

        binding.recyclerView.itemAnimator = itemAnimator
        binding.recyclerView.layoutManager = layoutManager

        val adapter = StableIdAdapter(
            delegates = arrayOf(
                WorkoutDelegateBuilder { item ->
                    onProgramLoaded(
                        id = item.id().toLong(),
                        name = viewModel.getSessionName()
                    )
                }.build()
            )
        )
        adapter.setHasStableIds(true)

        viewModel.items
            .onEach { items ->
                if (items.isNotEmpty()) {
                    // The reduce call throws on an empty list, which is why it runs only inside
                    // the isNotEmpty branch; durations of 30 and 45 sum to 75, shown as 1 minute.
                    binding.totalTime.text = formatTime(
                        duration = items
                            .map { it.duration }
                            .reduce { acc, duration -> acc + duration }
                            .toLong()
                    )
                    binding.totalTime.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                } else {
                    // INVISIBLE rather than GONE keeps the label's space in the layout while there
                    // are no items.
                    binding.totalTime.visibility = View.INVISIBLE
                }
            }
            .launchIn(lifecycleScope)

        viewModel.observeItems(this)
            .onEach { items ->
                val oldList = adapter.items ?: emptyList()
                // The false argument turns off move detection, so reordered rows are reported as
                // removals and inserts.
                val diff = DiffUtil.calculateDiff(
                    TaskDataProvider(oldList, items.toList()),
                    false
                )

                // The new list has to be in the adapter before the updates are dispatched, or
                // rebinding rows would read stale data.
                adapter.items = items.toList()
                diff.dispatchUpdatesTo(adapter)
            }
            .launchIn(lifecycleScope)

        // Repeated equal loaded values are dropped, so the colour animation runs only when the
        // state flips.
        viewModel.loaded
            .distinctUntilChangedBy { it }
            .onEach { loaded ->
                val animator = if (!loaded) {
                    // Not loaded fades the button from the ready colour to the loading colour;
                    // loaded runs the reverse, each over 450 ms.
                    ValueAnimator.ofArgb(
                        ContextCompat.getColor(this, R.color.preloading_ready),
                        ContextCompat.getColor(this, R.color.preloading_loading)
                    )
                } else {
                    ValueAnimator.ofArgb(
                        ContextCompat.getColor(this, R.color.preloading_loading),
                        ContextCompat.getColor(this, R.color.preloading_ready)
                    )
                }

                animator.addUpdateListener { animator ->
                    binding.startButton.setBackgroundColor(animator.animatedValue as Int)
                }
                animator.duration = 450L
                animator.start()

                animators += animator

                // The button is tappable only once loading is done, and its label switches between
                // the ready and loading strings.
                binding.startButton.isEnabled = loaded
                binding.startButton.text = viewModel.formatNumber(
                    if (loaded) R.string.start_ready
                    else R.string.start_loading
                )
            }
            .launchIn(lifecycleScope)

        // Null errors are dropped, so only a set error opens the dialog.
        viewModel.error
            .filter { it != null }
            .map { it!! }
            .onEach {
                showErrorDialog()
            }
            .launchIn(lifecycleScope)

        binding.startButton.setOnClickListener(::onStartClicked)
        binding.recyclerView.adapter = adapter
    }

    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(this)
        builder
            .setMessage(
                viewModel.formatNumber(resId = R.string.error_message)
            )
            .setOnCancelListener {
                // Dismissing the dialog by cancelling closes the screen, just like the negative
                // button; only retry keeps it open and restarts the view model.
                finish()
            }
            .setPositiveButton(
                viewModel.formatNumber(resId = R.string.retry)
            ) { _, _ ->
                viewModel.restart()
            }
            .setNegativeButton(
                viewModel.formatNumber(resId = android.R.string.cancel)
            ) { _, _ ->
                finish()
            }
            .show()

        // The error is reset to null once the dialog is up, and the null filter in onCreate
        // ignores that reset.
        viewModel.error.value = null
    }

    // Durations under a minute are shown in seconds, longer ones in whole minutes.
    private fun formatTime(duration: Long): String {
        // A 45-second total uses the seconds plural with 45; 150 seconds uses the minutes plural
        // with 150 / 60 = 2, since integer division drops the remainder.
        return if (duration < 60) {
            viewModel.formatRange(
                R.plurals.duration_seconds,
                duration.toInt()
            )
        } else {
            viewModel.formatRange(
                R.plurals.duration_minutes,
                (duration / 60).toInt()
            )
        }
    }

    /**
     * The day is started from the same Intent extras that began the preload, and the activity then
     * finishes so back does not return here.
     */
    private fun onStartClicked(view: View) {
        onStartProgramDay(
            program = intent.getLongExtra(":arg:program", 0L),
            day = intent.getIntExtra(":arg:day", 0)
        )
        finish()
    }

    override fun onDestroy() {
        disposables.dispose()
        animators.clear()

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen; the call still falls through to the superclass
        // for its own handling.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Subclasses supply the navigation: the first runs with a picked item's id and the session
     * name, and the second with the program and day when start is tapped.
     */
    abstract fun onProgramLoaded(id: Long, name: String)
    abstract fun onStartProgramDay(program: Long, day: Int)
}
