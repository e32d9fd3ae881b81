/*
 * Shows statistics as a vertical list whose rows come from a ViewModel flow. Each emission
 * replaces the adapter's items and is diffed against the previous list. Three delegate groups
 * render the rows: progress delegates report a row's state back through handleState, summary
 * delegates only display, and the weight delegate opens a WeightPickerSheet. Rx subscriptions
 * started from handleState are held in a CompositeDisposable that is cleared when the view is
 * destroyed, while the flow collection is bound to the view lifecycle scope.
 */
package six.pack.abs.abc.workout.ui.main.statistics

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.elrono.show.repository.util.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.databinding.FragmentStatisticsBinding
import weightpicker.WeightPickerSheet
import java.util.UUID

internal class StatisticsFragment : HiltBaseFragment(R.layout.fragment_statistics) {

    private val binding by viewBinding(FragmentStatisticsBinding::bind)
    private val viewModel: StatisticsViewModel by viewModels()
    /**
     * Holds the subscriptions made by handleState. It is cleared rather than disposed in
     * onDestroyView, so the same container keeps accepting subscriptions when the view is created
     * again.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            itemAnimator = DefaultItemAnimator().apply {
                // With change animations off, rows that the diff reports as changed update in
                // place without a cross-fade.
                supportsChangeAnimations = false
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.statistics_background)

        val progressDelegates = StatisticsProgressDelegates(::handleState).createDelegates()
        val summaryDelegates = StatisticsSummaryDelegates().createDelegates()
        // Each click creates a new picker sheet and shows it under a fresh random tag.
        val weightDelegate = WeightDelegateFactory {
            val picker = WeightPickerSheet()
            picker.show(childFragmentManager, UUID.randomUUID().toString())
        }.createDelegate()

        val adapter = ListDelegationAdapter<List<StatisticsViewState>>(progressDelegates, summaryDelegates, weightDelegate)
        binding.recyclerView.adapter = adapter


        // Collect state updates
        viewModel.loadStatistics(requireActivity() as AppCompatActivity)
            .onEach { newItems ->

                val oldItems = adapter.items ?: emptyList()
                // The diff must be taken against the old list before it is replaced, and
                // dispatched only after the items are set. Otherwise the adapter reports counts that do
                // not match the notified changes.
                val diffResult = DiffUtil.calculateDiff(WeightDiffCallback(oldItems, newItems), true)

                adapter.items = newItems

                diffResult.dispatchUpdatesTo(adapter)

                // Runs on every emission, so the list only gets its background once the first
                // items arrive.
                binding.recyclerView.setBackgroundColor(backgroundColor)
            }
            .launchIn(this.viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The progress delegates call this with a row's state. Only a streak row starts a sync through
     * observeStreak, and each call adds one more subscription, all of which are held until
     * onDestroyView.
     */
    private fun handleState(state: StatisticsViewState) {
        if (state is StatisticsViewState.StreakStatisticsView) {
            disposables.add(
                viewModel.observeStreak()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ Timber.d("A") }, { Timber.d("A") })
            )
        }
    }
}
