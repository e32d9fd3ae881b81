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
import app.core.AppContext
import app.core.GlideViewHelper
import b3.k_2
import b4.c_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import l1.d_2
import l1.m_2
import l1.p_2
import l1.r_2
import pagination.Pagination
import pagination.PaginationScrollListener
import app.rx.a
import ru.lannera.trainer.fit.backend.entities.TrainingUserLeaderboardEntity
import ru.lannera.trainer.fit.views.viewBinding
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.databinding.FragmentLeaderboardTrainingBinding
import garverix.ThemeColors

internal class LeaderboardFragment : HiltFragmentBase(R.layout.fragment_leaderboard_training), Pagination {
    private val viewModel by viewModels<LeaderboardViewModel>()
    private val binding by viewBinding(FragmentLeaderboardTrainingBinding::bind)
    private val disposables = ya.b_2()

    // Card colours for the first three places, then the default card colour
    private val colors = arrayListOf(
        0xFFD91A21.toInt(),
        0xFF89A3B2.toInt(),
        0xFFCE741E.toInt(),
        ThemeColors.getBackground()
    )

    override fun loadPage(page: Int, maxPages: Int) {
        // The page number is used as the training id, and getPage returns the same value.
        viewModel.setTrainingId(page)
        viewModel.loadLeaderboard()
    }

    override fun getPage(): Int {
        return viewModel.getTrainingId()
    }

    override fun isLoading(): Boolean {
        return viewModel.isLoadingState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        val communityDelegate = CommunityDelegateFactory(
            onNameClicked = {
                try {
                    // If no app can open the URI, or the intent fails, the click does nothing.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(viewModel.getAppName()),
                        ),
                    )
                } catch (_: Exception) {
                }
            },
            onIdClicked = {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(viewModel.getAppId()),
                        ),
                    )
                } catch (_: Exception) {
                }
            },
            onRegisterClicked = {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(viewModel.getAppUrl()),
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
        val adapter = LeaderboardAdapter(delegates).apply {
            // Stable ids depend on getItemId giving each row an id that stays the same while its
            // content is unchanged.
            setHasStableIds(true)
        }
        binding.recyclerView.adapter = adapter
        viewModel.getItems().onEach { items ->
            val mutableItems = mutableListOf<LeaderboardItem>()
            // A single LoadingItem means the first load is still running. The full-screen progress
            // bar shows it, and the list gets no rows.
            if (items.size == 1 && items[0] is LeaderboardItem.LoadingItem) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
                mutableItems.addAll(items)
            }
            // A null list is treated as empty, so the first emission diffs as pure inserts.
            val oldList = adapter.a() ?: emptyList()
            val diffUtilCallback = LeaderboardDiffCallback(oldList, mutableItems)
            val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
            // The adapter must hold the new list before the diff is dispatched, because the notify
            // calls make it read items by position.
            adapter.b(mutableItems.toList())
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
        disposables.a(
            viewModel.getWinnerSubject()
                .r(wa.b_2.c())
                .v(::bindUser) { }
        )
    }

    fun bindUser(item: TrainingUserLeaderboardEntity) {
        GlideViewHelper.getRequestManager(binding.avatarView)
            .g()
            .N0(item.getAvatarUrl())
            .S0(k_2.i())
            .J0(binding.avatarView)
        val position = item.getPosition()
        // A position of 0 or below puts each word of the name on its own line. For example, "Ann
        // Lee" becomes "Ann\nLee".
        binding.nameLabel.text = if (position > 0) {
            item.getName() ?: "Unknown"
        } else {
            (item.getName() ?: "Unknown").replace(" ", "\n")
        }
        // Positions from 999 upward show "-" instead of the number.
        if (position < 999) {
            binding.badgeLabel.text = position.toString()
        } else {
            binding.badgeLabel.text = "-"
        }
        // Positions 0, 1 and 2 take the three place colours. Every other position, including
        // negatives, uses colors[3].
        if (position == 0 || position == 1 || position == 2) {
            binding.badgeView.setCardBackgroundColor(colors[position])
        } else {
            binding.badgeView.setCardBackgroundColor(colors[3])
        }
        // The text reads as, for example, "12 days", with the plural chosen by the count.
        binding.frameLayout.text = "${item.getFinished()} ${AppContext.getQuantityString(
            R.plurals.aqua_main_screen_days,
            item.getFinished()
        )}"
        // Animate the bottom panel in
        val transitionSet = r_2().apply {
            p0(d_2(1))
            p0(m_2(Gravity.TOP))
            g0(DecelerateInterpolator())
            e0(200)
        }
        p_2.a(binding.bottomLayout, transitionSet)
        binding.bottomLayout.visibility = View.VISIBLE
    }

    class LeaderboardAdapter(
        delegates: Array<c_2>
    ) : b4.h_2(
        delegates,
    ) {
        override fun getItemId(position: Int): Long {
            val items = (b ?: emptyList())
            val item = items[position]
            // Entry ids come from email, name and avatar URL. Changing any of them yields a new
            // id, so the row counts as a new item rather than an update.
            val code = when (item) {
                is LeaderboardItem.WinnerItem -> {
                    item.getWinner().email + (item.getWinner().name ?: "") + (item.getWinner().avatarUrl ?: "")
                }
                is LeaderboardItem.UserItem -> {
                    item.getUser().email + (item.getUser().name ?: "") + (item.getUser().avatarUrl ?: "")
                }
                is LeaderboardItem.LoadingItem -> {
                    return item.getId()
                }
                is LeaderboardItem.HeaderItem -> {
                    item.getHeader()
                }
                is LeaderboardItem.CommunityItem -> {
                    return item.getId()
                }
            }
            return code.hashCode().toLong()
        }
    }
}
