/*
 * Shows the meal register as a vertical RecyclerView whose rows come from three adapter delegates,
 * with an empty view while there are no rows. Row events go back to the ViewModel: expand toggles
 * are sent as position and expanded-state pairs, and clicks start an animation. Each list the
 * ViewModel emits is diffed against the adapter's current items and applied as granular updates.
 * Collection runs only while the fragment's view exists.
 */
package app.ui.mealregister

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.transition.Fade
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.elrono.show.repository.util.viewBinding
import six.pack.abs.abc.workout.meal.R
import six.pack.abs.abc.workout.meal.databinding.FragmentMealRegisterBinding
import six.pack.abs.abc.workout.meal.register.ClickableItemDelegate
import six.pack.abs.abc.workout.meal.register.DividerDelegateFactory
import six.pack.abs.abc.workout.meal.register.ExpandableItemDelegate
import six.pack.abs.abc.workout.meal.register.ItemDiffCallback
import six.pack.abs.abc.workout.meal.register.MealRegisterViewModel

class MealRegisterFragment : BaseMealRegisterFragment(R.layout.fragment_meal_register) {

    private val viewModel by viewModels<MealRegisterViewModel>()
    private val binding: FragmentMealRegisterBinding by viewBinding(FragmentMealRegisterBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = Fade(Fade.IN)
        exitTransition = Fade(Fade.OUT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val expandableDelegate = ExpandableItemDelegate { position, isExpanded ->
            viewModel.events.tryEmit(position to isExpanded)
        }.createDelegate()

        val clickableDelegate = ClickableItemDelegate {
            viewModel.startAnimation()
        }.createDelegate()

        val adapter = ListDelegationAdapter(
            expandableDelegate,
            DividerDelegateFactory().createDelegate(),
            clickableDelegate
        )

        binding.recyclerView.run {
            // Item changes such as an expand toggle are then redrawn without the change
            // cross-fade.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }

        // The cast throws if the host activity is not an AppCompatActivity.
        viewModel.observeItems(requireActivity() as AppCompatActivity)
            .onEach { item ->
                if (item.isNotEmpty()) {
                    // The empty view is hidden while the list has items and shown again when the
                    // list empties.
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                }

                // adapter.items is null before the first emission, so the first list is diffed as
                // all insertions.
                val list = adapter.items ?: emptyList()
                // This is a copy, so later changes to the emitted list do not alter what the
                // adapter holds.
                val list2 = item.toMutableList()

                // The diff is taken against the old list before items is replaced, and updates are
                // dispatched only after that, so rebinding reads the new rows.
                DiffUtil.calculateDiff(ItemDiffCallback(list, list2)).apply { adapter.items = list2 }
                    .dispatchUpdatesTo(adapter)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
