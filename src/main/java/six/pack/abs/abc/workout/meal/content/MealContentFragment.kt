/*
 * Shows one week's meal plan as a two-column grid. The fragment reads a schedule index and a week
 * number from its arguments, asks the view model for a flow of meal items, and diff-applies each
 * emitted list to a delegate adapter. Taps on meals come back through onAction, which opens a
 * schedule dialog. onCreate must set weekScheduleMeal before onViewCreated passes it on, and
 * newInstance supplies the bundle that requireArguments depends on.
 */
package six.pack.abs.abc.workout.meal.content

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import mealcontent.ActionHandler
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.elrono.show.repository.util.viewBinding
import schedule.MealScheduleDialog
import schedule.WeekSchedule
import six.pack.abs.abc.workout.meal.R
import six.pack.abs.abc.workout.meal.databinding.FragmentMealContentBinding
import app.util2.DimensionUtils
import java.util.UUID

class MealContentFragment : BaseMealContentFragment(R.layout.fragment_meal_content), ActionHandler {

    companion object {
        /**
         * Stores the enum's index rather than the enum itself, so onCreate rebuilds it with
         * WeekSchedule.values(); for example, index 2 maps back to values()[2].
         */
        fun newInstance(weekScheduleMeal: WeekSchedule, week: Int): MealContentFragment {
            return MealContentFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        ":arg:schedule:week",
                        weekScheduleMeal.index
                    )
                    putInt(
                        ":arg:week",
                        week
                    )
                }
            }
        }
    }

    private val binding by viewBinding(FragmentMealContentBinding::bind)
    /**
     * Scoped to this fragment's own viewModelStore, so each fragment instance gets its own view
     * model; the extras and factory fall back to the fragment's defaults.
     */
    private val viewModel by createViewModelLazy(
        MealContentViewModel::class,
        { viewModelStore },
        {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
    )

    lateinit var weekScheduleMeal: WeekSchedule

    /**
     * Only OpenSchedule is handled, and every other action is ignored. A random tag lets several
     * dialogs be shown without their tags colliding.
     */
    override fun onAction(action: MealContentAction) {
        if (action is MealContentAction.OpenSchedule) {
            val schedule = action.item
            MealScheduleDialog.newInstance(schedule.schedule.id)
                .show(childFragmentManager, UUID.randomUUID().toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key falls back to index 0, and an index outside the enum's range throws.
        weekScheduleMeal = WeekSchedule.values()[requireArguments().getInt(":arg:schedule:week", 0)]
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // With this off, items the diff reports as changed are rebound in place without a
            // change animation.
            supportsChangeAnimations = false
        }
        val diffUtilAdapter = ListDelegationAdapter(
            MealDelegateFactory(this).createAdapterDelegate()
        )

        // Spacing for the two-column grid: outer edges get the full padding, the gap between columns the small one
        binding.recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                private val padding = DimensionUtils.dpToPx(
                    12
                )
                private val paddingMin = DimensionUtils.dpToPx(
                    2
                )

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // A view with no adapter position, such as one being removed, gets only top
                    // and side padding.
                    val itemPosition = parent.getChildAdapterPosition(view)
                    if (itemPosition < 0) {
                        outRect.top = padding
                        outRect.left = padding
                        outRect.right = padding
                        return
                    }
                    val pos = 0 + itemPosition
                    // Positions 0 and 1 form the top row of the two-column grid, so they take the
                    // top padding.
                    if (pos == 0 || pos == 1) outRect.top = padding
                    val index = pos
                    // The last item always gets bottom padding, and so does the second-to-last
                    // when its index is even. With 6 items, 5 is last and 4 is the even left cell
                    // of the same row. With 5 items, 3 is odd and sits above 4, so it gets none.
                    if (index == binding.recyclerView.adapter!!.itemCount - 1) outRect.bottom = padding else if (
                        index == binding.recyclerView.adapter!!.itemCount - 2 && index % 2 == 0
                    ) outRect.bottom = padding
                    // Even positions are the left column, with full outer padding on the left and
                    // the small gap on the right; odd positions mirror this, so columns are 4 dp
                    // apart.
                    if (pos % 2 == 0) {
                        outRect.left = padding
                        outRect.right = paddingMin
                    } else {
                        outRect.right = padding
                        outRect.left = paddingMin
                    }
                }
            }
        )
        // The decoration reads the adapter with !! during layout, so the adapter must be attached
        // before layout runs.
        binding.recyclerView.adapter = diffUtilAdapter

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Every item is a Meal, so each one takes one of the two spans.
                return when ((diffUtilAdapter.items ?: emptyList())[position]) {
                    is MealContentItem.Meal -> 1
                }
            }
        }
        // The flow is collected in the view lifecycle scope, so collection stops when the view is
        // destroyed and binding is no longer touched.
        viewModel.loadMealPlan(
            requireActivity() as AppCompatActivity,
            weekScheduleMeal,
            requireArguments().getInt(":arg:week")
        )
            .onEach {
                binding.progress.visibility = GONE
                // On the first emission the old list is empty, so every item is dispatched as an
                // insert.
                val oldList = diffUtilAdapter.items ?: emptyList()
                // Passing true also detects moved items.
                val diff = DiffUtil.calculateDiff(
                    MealItemDiffCallback(
                        oldList,
                        it
                    ), true
                )
                // The items are swapped before dispatch so the adapter's counts match the new list
                // when the notifications arrive.
                diffUtilAdapter.items = it.toList()
                diff.dispatchUpdatesTo(diffUtilAdapter)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
