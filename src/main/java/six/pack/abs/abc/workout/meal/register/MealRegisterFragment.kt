/*
 * Shows the meal register list. It builds a delegation adapter from meal, title, loading and empty
 * delegates. Meal interactions are forwarded to the view model's events, and an empty-state action
 * starts an animation. Each list emitted by the view model is diffed against the adapter's current
 * items and dispatched as granular updates. Collection is tied to the view lifecycle, so it stops
 * when the view is destroyed.
 */
package six.pack.abs.abc.workout.meal.register

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade

import com.elrono.show.repository.util.recycler.ListDelegationAdapter

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.lannera.trainer.fit.views.viewBinding

import six.pack.abs.abc.workout.meal.R
import six.pack.abs.abc.workout.meal.databinding.FragmentMealRegisterBinding

class MealRegisterFragment : Hilt_MealRegisterFragment(R.layout.fragment_meal_register) {

    private val viewModel by viewModels<MealRegisterViewModel>()
    private val binding by viewBinding(FragmentMealRegisterBinding::bind)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are set in onCreate so they are already in place when the fragment's transition
        // runs.
        enterTransition = Fade(Fade.IN)
        exitTransition = Fade(Fade.OUT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val delegateManager = ListDelegationAdapter(
            MealDelegateBuilder { i, b ->
                viewModel.events.tryEmit(i to b)
            }.createDelegate(),
            TitleDelegate().createDelegate(),
            LoadingDelegate().createDelegate(),
            EmptyDelegateBuilder {
                viewModel.startAnimation()
            }.createDelegate(),
        )
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // Change animations are turned off so that payload-only updates such as a checked
            // toggle do not cross-fade the row.
            supportsChangeAnimations = false
        }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = delegateManager

        // The host activity must be an AppCompatActivity, otherwise this cast throws.
        viewModel.observeItems(requireActivity() as AppCompatActivity)
            .onEach {
                // The progress bar is only hidden here, and an empty emission leaves it as it was.
                if (it.isNotEmpty()) binding.progressBar.visibility = View.GONE
                val old = delegateManager.items ?: emptyList()
                // The emitted list is copied so the adapter keeps its own snapshot for the next
                // diff.
                val new = ArrayList(it)
                val diffResult = DiffUtil.calculateDiff(MealRegisterDiffUtil(old, new))
                // The new items must be set before dispatching so the adapter binds from them when
                // the notifications arrive.
                delegateManager.items = new
                diffResult.dispatchUpdatesTo(delegateManager)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
