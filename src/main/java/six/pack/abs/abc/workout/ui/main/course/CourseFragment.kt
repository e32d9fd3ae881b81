/*
 * Shows a course as a vertical list of header and exercise rows, fed by a flow from
 * CourseViewModel and updated in place with DiffUtil. Tapping either kind of row opens
 * PreloadingActivity for the view model's active day and the tapped index. A progress bar stays
 * visible until a non-empty list arrives. NotificationCenter observers for EVENT_5 and EVENT_6 are
 * added at the end of onViewCreated and removed in onDestroyView.
 */
package six.pack.abs.abc.workout.ui.main.course

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.core2.NotificationCenter
import com.elrono.show.repository.util.viewBinding
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.databinding.FragmentCourseBinding
import six.pack.abs.abc.workout.ui.preloading.PreloadingActivity

class CourseFragment : CourseFragmentBase(R.layout.fragment_course), NotificationCenter.Observer {

    private val viewModel by viewModels<CourseViewModel>()

    private val binding by viewBinding(FragmentCourseBinding::bind)

    /**
     * Cleared, not disposed, when the view is destroyed, so the same bag can take new
     * subscriptions if the view is created again.
     */
    private val subscriptions = DisposableBag()

    /**
     * Observers and subscriptions are released before super so nothing reaches a view that is
     * being torn down.
     */
    override fun onDestroyView() {
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_6)
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_5)
        subscriptions.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // Both row kinds share the same click path: the index, cast to Int, is passed with the
        // active day to PreloadingActivity from a coroutine in the view's lifecycle scope, which
        // is cancelled once the view is destroyed.
        val exerciseDelegate = ExerciseDelegateFactory().createDelegate({ index ->
            viewLifecycleOwner.lifecycleScope.launch {
                val intent = PreloadingActivity.createIntent(requireContext(), viewModel.getActiveDay().toLong(), index as Int)
                startActivity(intent)
            }
        })
        val headerDelegate = HeaderDelegateFactory({ index ->
            viewLifecycleOwner.lifecycleScope.launch {
                val intent = PreloadingActivity.createIntent(requireContext(), viewModel.getActiveDay().toLong(), index as Int)
                startActivity(intent)
            }
        }).createDelegate()
        val adapter = ListDelegationAdapter<List<CourseItem>>(headerDelegate as AdapterDelegate<List<CourseItem>>, exerciseDelegate as AdapterDelegate<List<CourseItem>>)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // NO_POSITION is returned for a view that is being removed or not yet bound, and
                // such a view gets no offset.
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return
                // Only the row at adapter position 1 gets the extra top margin; every other row
                // keeps the offsets set by super.
                if (position == 1) {
                    outRect.top = requireContext().resources.getDimensionPixelSize(R.dimen.main_first_top_margin)
                }
            }
        })
        val itemAnimator: SimpleItemAnimator = DefaultItemAnimator()
        // Without change animations, rows that DiffUtil reports as changed are rebound in place
        // instead of cross-fading.
        itemAnimator.supportsChangeAnimations = false
        binding.recyclerView.itemAnimator = itemAnimator
        // Shown before the first emission arrives and hidden only when a list with items comes in.
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.adapter = adapter

        viewModel.observeCourse(requireActivity() as AppCompatActivity)
            .onEach {
                binding.progressBar.visibility =
                    if (it.isEmpty()) View.VISIBLE else View.GONE
                // Adapter items are null until the first emission, so the first diff runs against
                // an empty list.
                val oldItems = adapter.items ?: emptyList()
                val newItems = it.toList()
                val result = DiffUtil.calculateDiff(CourseDiffCallback(oldItems, newItems))
                // Keep the scroll position while the new items are applied
                val referencedItemsState: Parcelable? =
                    if (oldItems.isNotEmpty()) layoutManager.onSaveInstanceState() else null
                adapter.items = newItems
                result.dispatchUpdatesTo(adapter)
                if (oldItems.isNotEmpty()) {
                    layoutManager.onRestoreInstanceState(referencedItemsState)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Observers are registered after the list is wired, matching the two removals in
        // onDestroyView.
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_5)
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_6)
    }

    override fun onNotification(id: Int, vararg args: Any) {
    }
}
