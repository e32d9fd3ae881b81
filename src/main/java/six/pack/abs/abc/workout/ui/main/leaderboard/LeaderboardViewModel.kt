/*
 * Holds the paged state of a leaderboard screen and turns fetched pages into LeaderboardItem rows.
 * loadLeaderboard appends a loading row and fetches the current page in a coroutine. It then
 * replaces the list with one that drops the loading row and adds the new rows. On a first load it
 * also adds the community and header rows and may make the first entry the winner. The list lives
 * in a StateFlow that starts null, so items emits nothing until the first load begins. Separately,
 * init syncs the user's profile and publishes the returned user through winnerSubject.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppContext
import app.core.AppLinks
import app.core.UserRepository
import app.training.CompletedTrainingSync
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import ru.lannera.trainer.fit.backend.entities.TrainingUserLeaderboardEntity
import six.pack.abs.abc.workout.R

class LeaderboardViewModel(
    private val leaderboardRepository: CompletedTrainingSync,
    private val userRepository: UserRepository,
    private val appRepository: AppLinks,
) : ViewModel() {

    private var isLoading: Boolean = false
    /**
     * Only setPage changes this value. loadLeaderboard fetches whatever page is set, so a caller
     * must advance it before asking for the next page.
     */
    private var page = 0
    private var isCompleted = false
    /**
     * Set when a successful fetch returns no data. After that, loadLeaderboard returns at once for
     * the life of this view model.
     */
    private var isEndReached = false
    /**
     * Taken from the winner's finished count and passed to every UserItem built afterwards.
     */
    private var maxDays = 0
    private var loadJob: Job? = null
    private val listState = MutableStateFlow<List<LeaderboardItem>?>(null)
    val items: Flow<List<LeaderboardItem>> = listState.filter { it != null }.map { it!! }

    /**
     * A BehaviorSubject keeps the last user pushed, so a subscriber that arrives after the sync
     * still receives it.
     */
    val winnerSubject = BehaviorSubject.create<TrainingUserLeaderboardEntity>()

    init {
        loadLeaderboard()
        viewModelScope.launch {
            // Any failure in getting or syncing the user is swallowed and leaves winnerSubject
            // empty. The subject only emits when the sync reports success and carries a user.
            try {
                val user = userRepository.observeUser().await()
                with(leaderboardRepository.syncUserProfile(user)) {
                    if (success && this.user != null) {
                        winnerSubject.onNext(this.user!!)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Removes every LoadingItem by type, because each one has its own random id and a new instance
     * would not match it.
     */
    private fun MutableList<LeaderboardItem>.removeLoadingItems() {
        removeAll(filterIsInstance<LeaderboardItem.LoadingItem>())
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun getPage(): Int {
        return page
    }

    override fun onCleared() {
        super.onCleared()
        cancelLoadJob()
    }

    private fun cancelLoadJob() {
        loadJob?.cancel()
        loadJob = null
    }

    fun loadLeaderboard() {
        if (isCompleted) return
        if (isLoading) return
        if (isEndReached) return

        cancelLoadJob()

        isLoading = true
        // Each update copies the list into a new one, so the value already emitted is never
        // mutated and the StateFlow sees a new value.
        listState.value = (listState.value.orEmpty().toMutableList().apply {
            add(LeaderboardItem.LoadingItem())
        })

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val leaderboard =
                    leaderboardRepository.fetchCompletedTrainings(page)

                // The fetch suspends. If the job was cancelled in the meantime, the flags and the
                // list are left as they were.
                if (!isActive) return@launch

                isLoading = false
                if (!isActive) return@launch

                if (leaderboard.success) {
                    if (leaderboard.data.isEmpty()) {
                        isEndReached = true
                        listState.value = (listState.value.orEmpty().toMutableList().apply {
                            removeLoadingItems()
                        })
                        return@launch
                    }
                    listState.value = (listState.value.orEmpty().toMutableList().apply {
                        removeLoadingItems()
                        // This is counted after the loading row is removed: the users already
                        // listed, past the community and header rows. With 12 rows kept,
                        // currentPosition is 10, so the page's first entry gets position 10. On an
                        // empty list it is 0.
                        var currentPosition = if (isNotEmpty()) {
                            size - 2
                        } else {
                            0
                        }
                        if (isEmpty()) {
                            add(LeaderboardItem.CommunityItem())
                            add(
                                LeaderboardItem.HeaderItem(
                                    AppContext.getString(R.string.label_leaderboard),
                                )
                            )
                        }
                        // Inside the lambda, size is the size of the list being built, read before
                        // this page's rows are added. On a first load it is 2 (community and
                        // header), so entry 0 becomes the WinnerItem and sets maxDays. Entries 1
                        // and 2 then become UserItems at positions 1 and 2. On a later page, entry
                        // 0 also becomes a winner when the list holds at most 4 rows.
                        addAll(leaderboard.data.mapIndexed { index, entity ->
                            if (index == 0 && size <= 4) {
                                maxDays = entity.finished
                                LeaderboardItem.WinnerItem(
                                    winner = entity,
                                )
                            } else {
                                LeaderboardItem.UserItem(
                                    user = entity,
                                    position = index + currentPosition,
                                    maxDays = maxDays,
                                )
                            }
                        })
                    })
                } else {
                    // An unsuccessful response only drops the loading row. isLoading was already
                    // cleared above, so the same page can be requested again.
                    listState.value = listState.value.orEmpty().toMutableList().apply {
                        removeLoadingItems()
                    }
                }
            } catch (e: Exception) {
                // Cancellation also lands here, because it is an Exception, and the coroutine then
                // returns without touching state. For any other failure the flag is cleared and
                // the loading row removed, so a retry can start.
                if (!isActive) return@launch
                isLoading = false
                listState.value = listState.value.orEmpty().toMutableList().apply {
                    removeLoadingItems()
                }
            }
        }
    }

    fun getFacebookUrl(): String {
        return appRepository.facebookUrl
    }

    fun getInstagramUrl(): String {
        return appRepository.instagramUrl
    }

    fun getTelegramUrl(): String {
        return appRepository.telegramUrl
    }

    /**
     * Lets the caller check whether a fetch is running, for example before calling
     * loadLeaderboard, which also checks the same flag itself.
     */
    fun isLoadingState(): Boolean {
        return isLoading
    }
}
