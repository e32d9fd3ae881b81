/*
 * Loads the item list for a workout file, opens a preloading session over those items, and exposes
 * per-item download state as flows. The data source's first emission is skipped. Each later list
 * replaces items and opens a new session under the same UniqueId. Session updates, errors and
 * completion are written into statuses, error and loaded on the main thread, and observeItems
 * joins items with statuses by media title for the UI.
 */
package ru.lannera.trainer.fit.preloading.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import exercise.VideoBatchItemResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import app.core.LocaleRepository
import app.model.ItemState
import preloading.PreloadingDataSource
import app.model.UniqueId
import app.model.WorkoutItem
import session.PreloadingSessionFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class AbstractPreloadingViewModel(
    private val preloadingSessionFactory: PreloadingSessionFactory,
    private val preloadingDataSource: PreloadingDataSource,
    private val localeRepository: LocaleRepository
) : ViewModel() {

    /**
     * Every session this view model creates uses this one key, so onCleared can release it with a
     * single call.
     */
    private val state = UniqueId()

    val progress = MutableStateFlow(0)
    val items = MutableStateFlow<List<WorkoutItem>>(listOf())
    private val statuses = MutableStateFlow<List<VideoBatchItemResult>>(listOf())
    val error = MutableStateFlow<Throwable?>(null)
    val loaded = MutableStateFlow(false)

    private var disposables = CompositeDisposable()

    private var started = false

    /**
     * The quantity both selects the plural form and fills the format argument, e.g. 3 picks the
     * form for 3 and prints 3.
     */
    fun formatRange(resId: Int, quantity: Int): String = localeRepository.getLocalizedContext().resources.getQuantityString(resId, quantity, quantity)

    fun formatNumber(resId: Int) = localeRepository.getLocalizedString(resId)

    fun observeItems(activity: AppCompatActivity): Flow<List<ItemState>> = items
        .combine(statuses) { item, status ->
            Pair(item, status)
        }
        .map { (items, statuses) ->
            withContext(Dispatchers.Default) {
                // Each item takes the first status whose entity title equals its media title. With
                // no match it gets false and 0 progress; otherwise the flag is true while the
                // status still has no file.
                items.map { item ->
                    val status = statuses.firstOrNull { it.entity.title == item.media().title }
                    if (status == null)
                        ItemState.Item(item, false, 0f)
                    else
                        ItemState.Item(item, status.file == null, status.progress)
                }
            }
        }
        .debounce(20L)

    fun getSessionName() = state.uuid

    fun restart() {
        // A disposed CompositeDisposable cannot be reused, so a new one is made before loadSession
        // adds to it.
        disposables.dispose()
        disposables = CompositeDisposable()

        loadSession(items.value)
    }

    fun startPreload(file: Long, total: Int) {
        // Runs at most once per view model; later calls return at once, whatever their arguments.
        if (started)
            return
        started = true
        progress.value = total

        // drop(1) skips the first emitted list; every later list replaces items and restarts the
        // session.
        preloadingDataSource.loadItems(file, total)
            .drop(1)
            .onEach { loadedItems ->
                items.value = loadedItems
                // Unlike dispose, clear ends the old subscription but leaves the container usable
                // for loadSession.
                disposables.clear()
                loadSession(loadedItems)
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        preloadingSessionFactory.release(state)
        disposables.dispose()
        super.onCleared()
    }

    private fun loadSession(items: List<WorkoutItem>) {
        val session = preloadingSessionFactory.create(
            sessionUUID = state,
            items = items
                .map { it.media() }
        )
        val disposable = session.updates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { update ->
                    statuses.value = update.items as List<VideoBatchItemResult>
                },
                { throwable ->
                    statuses.value = listOf()
                    // Statuses are emptied on error, so observeItems shows every item as unmatched
                    // until the next session.
                    error.value = throwable
                },
                { loaded.value = true }
            )

        disposables += disposable
    }

}
