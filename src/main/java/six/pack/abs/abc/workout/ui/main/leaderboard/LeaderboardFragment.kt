/*
 * Shows a paged leaderboard in a RecyclerView, plus a bottom panel with the current user's own
 * entry. The Pagination callbacks pass page numbers, loading state and load requests through to
 * LeaderboardViewModel, and a PaginationScrollListener registered on the list drives those
 * callbacks. The view model's items flow is collected for the view's lifetime, diffed against the
 * adapter's current list and dispatched. A separate Rx subject delivers the user's entry to
 * bindUser through a CompositeDisposable that onDestroyView clears.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.core.AppContext
import app.core.GlideViewHelper
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import pagination.Pagination
import pagination.PaginationScrollListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ru.lannera.trainer.fit.backend.entities.TrainingUserLeaderboardEntity
import com.elrono.show.repository.util.viewBinding
import six.pack.abs.abc.workout.R
import app.binding.ActivityItemBinding
import garverix.ThemeColors

internal class LeaderboardFragment : HiltFragmentBase(R.layout.fragment_leaderboard_training), Pagination {
    private val viewModel by viewModels<LeaderboardViewModel>()
    private val binding by viewBinding(ActivityItemBinding::bind)
    private val disposables = CompositeDisposable()

    // Card colours for the first three places, then the default card colour
    private val colors = arrayListOf(
        0xFFD91A21.toInt(),
        0xFF89A3B2.toInt(),
        0xFFCE741E.toInt(),
        ThemeColors.background
    )

    /**
     * The page is stored before loadLeaderboard runs, so the load reads the requested page number.
     */
    override fun loadPage(page: Int, maxPages: Int) {
        viewModel.setPage(page)
        viewModel.loadLeaderboard()
    }

    override fun getPage(): Int {
        return viewModel.getPage()
    }

    override fun isLoading(): Boolean {
        return viewModel.isLoadingState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turning off change animations lets rows updated by the diff rebind in place, without the
        // cross-fade between old and new view holders.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // The three callbacks, in order, open the Facebook, Instagram and Telegram URLs from the
        // view model in an ACTION_VIEW intent. Any exception, such as having no app to handle the
        // link, is swallowed, so the tap just does nothing.
        val communityDelegate = CommunityDelegateFactory(
            {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(viewModel.getFacebookUrl()),
                        ),
                    )
                } catch (_: Exception) {
                }
            },
            {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(viewModel.getInstagramUrl()),
                        ),
                    )
                } catch (_: Exception) {
                }
            },
            {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(viewModel.getTelegramUrl()),
                        ),
                    )
                } catch (_: Exception) {
                }
            },
        ).createDelegate()
        val delegates = arrayOf(
            LeaderboardEntryDelegateFactory().createEntryDelegate(),
            TrainingFirstLeaderboardDelegate().createDelegate(),
            HeaderDelegateFactory().createHeaderDelegate(),
            IndicatorLoadingDelegate().createDelegate(),
            communityDelegate,
        )
        // Stable ids come from LeaderboardAdapter.getItemId, which builds them from each row's
        // content.
        val adapter = LeaderboardAdapter(delegates).apply {
            setHasStableIds(true)
        }
        binding.recyclerView.adapter = adapter
        viewModel.items.onEach { items ->
            val mutableItems = mutableListOf<LeaderboardItem>()
            // A list holding only a LoadingItem means nothing has loaded yet. In that case the
            // full-screen progress bar is shown and the adapter gets an empty list instead of the
            // lone loading row. Any other list, including entries followed by a LoadingItem, goes
            // to the adapter unchanged.
            if (items.size == 1 && items[0] is LeaderboardItem.LoadingItem) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
                mutableItems.addAll(items)
            }
            // The diff is computed synchronously against the list the adapter currently shows. The
            // adapter's items are then replaced before dispatchUpdatesTo, because the
            // notifications must describe data the adapter already holds.
            val oldList = adapter.items ?: emptyList()
            val diffUtilCallback = LeaderboardDiffCallback(oldList, mutableItems)
            val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
            adapter.items = mutableItems.toList()
            // Keep the scroll position while the new items are dispatched
            val recyclerViewState = if (mutableItems.isNotEmpty()) {
                layoutManager.onSaveInstanceState()
            } else {
                null
            }
            diffResult.dispatchUpdatesTo(adapter)
            if (mutableItems.isNotEmpty()) {
                layoutManager.onRestoreInstanceState(recyclerViewState)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.recyclerView.addOnScrollListener(
            PaginationScrollListener(
                layoutManager,
                this,
            )
        )
        // Show the user's own entry on the main thread, errors are ignored
        disposables.add(
            viewModel.winnerSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::bindUser) { }
        )
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable when the view is recreated. Doing
        // it before super stops bindUser from touching the binding of a destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Fills the bottom panel from one entry: the avatar is loaded as a bitmap with a cross-fade,
     * then the name, badge, colour and finished count are set.
     */
    fun bindUser(item: TrainingUserLeaderboardEntity) {
        GlideViewHelper.getRequestManager(binding.avatarView)
            .asBitmap()
            .load(item.getAvatarUrl())
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(binding.avatarView)
        val position = item.getPosition()
        // A null name becomes "Unknown". A positive position keeps the name on one line, while
        // position 0 or below puts each word on its own line, for example "Anna Lee" becomes
        // "Anna\nLee".
        binding.nameLabel.text = if (position > 0) {
            item.getName() ?: "Unknown"
        } else {
            (item.getName() ?: "Unknown").replace(" ", "\n")
        }
        // Positions below 999 are printed as numbers, negatives included. 999 and above show "-",
        // so 1250 displays "-".
        if (position < 999) {
            binding.badgeLabel.text = position.toString()
        } else {
            binding.badgeLabel.text = "-"
        }
        // Positions 0, 1 and 2 index the first three colours directly. Every other value,
        // negatives included, uses colors[3].
        if (position == 0 || position == 1 || position == 2) {
            binding.badgeView.setCardBackgroundColor(colors[position])
        } else {
            binding.badgeView.setCardBackgroundColor(colors[3])
        }
        // The finished count is followed by the plural form that matches it, for example 5 picks
        // the plural string resource for 5.
        binding.passedLabel.text = "${item.getFinished()} ${AppContext.getQuantityString(
            R.plurals.aqua_main_screen_days,
            item.getFinished()
        )}"
        // Animate the bottom panel in
        val transitionSet = TransitionSet().apply {
            addTransition(Fade(1))
            addTransition(Slide(Gravity.TOP))
            setInterpolator(DecelerateInterpolator())
            setDuration(200)
        }
        // beginDelayedTransition has to run before the visibility change so that the change is
        // captured and animated. Fade(1) is the fade-in mode.
        TransitionManager.beginDelayedTransition(binding.bottomLayout, transitionSet)
        binding.bottomLayout.visibility = View.VISIBLE
    }

    class LeaderboardAdapter(
        delegates: Array<AdapterDelegate<List<LeaderboardItem>>>
    ) : ListDelegationAdapter<List<LeaderboardItem>>(
        *delegates,
    ) {
        /**
         * Entry rows hash their email, name and avatar URL joined together, so a change to the
         * name or avatar gives the row a new id and it is treated as a different item. Header rows
         * hash their header text, and loading and community rows return their own id field.
         */
        override fun getItemId(position: Int): Long {
            val items = (items ?: emptyList())
            val item = items[position]
            val code = when (item) {
                is LeaderboardItem.WinnerItem -> {
                    item.winner.email + (item.winner.name ?: "") + (item.winner.avatarUrl ?: "")
                }
                is LeaderboardItem.UserItem -> {
                    item.user.email + (item.user.name ?: "") + (item.user.avatarUrl ?: "")
                }
                is LeaderboardItem.LoadingItem -> {
                    return item.id
                }
                is LeaderboardItem.HeaderItem -> {
                    item.header
                }
                is LeaderboardItem.CommunityItem -> {
                    return item.id
                }
            }
            return code.hashCode().toLong()
        }
    }
}
