/*
 * Shows the meal plan as a three-column grid with a full-width header, one cell per plan entry and
 * a full-width footer. The view model's flow supplies the item list, and each emission replaces
 * the adapter's contents. Three delegates render the item kinds; one delegate's click opens the
 * subscription screen and another's opens the meal content screen for the clicked item. A
 * span-size lookup makes the header and footer fill the row, and an item decoration spaces the
 * entry cells by reading that same lookup back from the layout manager.
 */
package six.pack.abs.abc.workout.meal.plan

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.DimensionUtils
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.elrono.show.repository.util.viewBinding
import six.pack.abs.abc.workout.meal.content.MealContentActivity
import six.pack.abs.abc.workout.meal.databinding.FragmentMealPlanBinding
import six.pack.abs.abc.workout.subscription.DesignSubscriptionActivity
import six.pack.abs.abc.workout.R

@AndroidEntryPoint
class MealPlanFragment: BaseHiltFragment(R.layout.fragment_meal_plan) {

    private val viewModel: MealPlanViewModel by viewModels()
    private val binding: FragmentMealPlanBinding by viewBinding(FragmentMealPlanBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val defaultItemAnimator = DefaultItemAnimator()
        // Turns off the cross-fade that DefaultItemAnimator plays for changed items.
        defaultItemAnimator.supportsChangeAnimations = false
        binding.recyclerView.itemAnimator = defaultItemAnimator
        // MealSpanSizeLookup's full-width value of 3 must match this span count, while the
        // decoration reads the count from the manager.
        val layoutManager = GridLayoutManager(requireContext(), 3)

        binding.recyclerView.layoutManager = layoutManager
        val buttonDelegate = ButtonDelegateFactory { 
            startActivity(Intent(
                requireContext(), 
                DesignSubscriptionActivity::class.java
            ))
        }.createDelegate()
        // Tapping an item this delegate renders opens MealContentActivity for that item's
        // weekScheduleMeal and week.
        val textDelegate = TextDelegateFactory().createDelegate {
            startActivity(MealContentActivity.createIntent(
                requireContext(), 
                it.weekScheduleMeal, 
                it.week
            ))
        }
        val secondaryDelegate = SecondaryDelegateFactory().createDelegate()
        // Each item is handed to whichever of these delegates claims its type.
        val adapter = ListDelegationAdapter<List<MealPlanItem>>(
            textDelegate,
            secondaryDelegate,
            buttonDelegate
        )
        // The decoration gets span sizes through the manager, so it depends on this lookup being
        // the one installed.
        layoutManager.spanSizeLookup = MealSpanSizeLookup(adapter)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(MealItemDecoration(adapter, layoutManager))

        // The cast throws if the host activity is not an AppCompatActivity. Collection is tied to
        // the view lifecycle, so it stops when the view is destroyed and the binding is not
        // touched afterwards.
        viewModel
            .observePlans(requireActivity() as AppCompatActivity)
            .onEach { items ->
                if (items.isNotEmpty()) {
                    // The placeholder is only ever hidden here; an empty list leaves its
                    // visibility as it was.
                    binding.placeholder.visibility = View.GONE
                }
                adapter.items = items
                // Rebinds every item, so all offsets and span sizes are computed again.
                adapter.notifyDataSetChanged()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private class MealSpanSizeLookup(
        private val adapter: ListDelegationAdapter<List<MealPlanItem>>
    ): GridLayoutManager.SpanSizeLookup() {

        /**
         * The header and footer take the whole row of 3 spans, and each entry takes one cell. For
         * [Header, E, E, E, E, Footer], the spans are 3, 1, 1, 1, 1, 3.
         */
        override fun getSpanSize(position: Int): Int {
            return when (adapter.items.orEmpty()[position] as MealPlanItem) {
                MealPlanItem.HeaderItem, MealPlanItem.FooterItem -> 3
                is MealPlanItem.EntityItem -> 1
            }
        }
    }

    private class MealItemDecoration(
        private val adapter: ListDelegationAdapter<List<MealPlanItem>>,
        private val manager: GridLayoutManager
    ): RecyclerView.ItemDecoration() {

        /**
         * 4dp is converted to pixels once, when the decoration is created.
         */
        private val spacing =  DimensionUtils.dpToPx(4)

        private fun getSpanSize(position: Int): Int {
            return manager.spanSizeLookup.getSpanSize(position)
        }

        private fun getSpanCount(): Int {
            return manager.spanCount
        }

        /**
         * Takes the entry index, not the adapter position. With 3 spans, indexes 0, 3 and 6 are in
         * the first column.
         */
        private fun isFirstColumn(position: Int, spanCount: Int): Boolean {
            return position % spanCount == 0
        }

        private fun isInFirstRow(position: Int, spanCount: Int): Boolean {
            return position < spanCount
        }

        /**
         * Index 2 is last in a row of 3 because 2 + 1 = 3 is a multiple of the count.
         */
        private fun isLastColumn(position: Int, spanCount: Int): Boolean {
            return isFirstColumn(position + 1, spanCount)
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base implementation zeroes outRect, so the early returns below leave the item
            // with no offsets.
            super.getItemOffsets(outRect, view, parent, state)
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // The header at position 0 gets no spacing.
            if (childAdapterPosition == 0) return
            val spanCount = getSpanCount()
            val spanSize = getSpanSize(childAdapterPosition)
            // Full-width items, such as the footer, get no spacing either.
            if (spanCount == spanSize) return
            // Position among the plan entries only, skipping the full-width items.
            val (planItems, itemsWithoutPlanItems) = adapter.items.orEmpty().take(childAdapterPosition).partition { it is MealPlanItem.EntityItem }
            // Subtracts the non-entry items before it (not the footer after the entries), giving the
            // zero-based entry index. For [Header, E, E, E, E, Footer], position 4 gives 3:
            // second row, first column.
            val planItemPosition = childAdapterPosition - itemsWithoutPlanItems.size
            // Only rows after the first get a top gap. Neighbouring cells each give half the
            // spacing, so the gap between columns is the full spacing while the outer edges get
            // none.
            outRect.top = if (isInFirstRow(planItemPosition, spanCount)) 0 else spacing
            outRect.left = if (isFirstColumn(planItemPosition, spanCount)) 0 else spacing / 2
            outRect.right = if (isLastColumn(planItemPosition, spanCount)) 0 else spacing / 2
            outRect.bottom = 0
        }
    }
}
