package ru.lannera.trainer.fit.preloading.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import exercise.ItemStatus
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
import ya.b_2

class AbstractPreloadingViewModel(
    private val preloadingSessionFactory: PreloadingSessionFactory,
    private val preloadingDataSource: PreloadingDataSource,
    private val localeRepository: LocaleRepository
) : ViewModel() {

    /**
     * This one id is shared by every session this ViewModel creates and is released once in
     * onCleared.
     */
    private val state = UniqueId()

    val progress = MutableStateFlow(0)
    val items = MutableStateFlow<List<WorkoutItem>>(listOf())
    private val statuses = MutableStateFlow<List<ItemStatus>>(listOf())
    val error = MutableStateFlow<Throwable?>(null)
    val loaded = MutableStateFlow(false)

    private var disposables = b_2()

    private var started = false

    fun formatRange(min: Int, max: Int): String = localeRepository.formatRange(min, max)

    fun formatNumber(number: Int) = localeRepository.formatNumber(number)

    fun observeItems(activity: AppCompatActivity): Flow<List<ItemState>> = items
        .combine(statuses) { item, status ->
            Pair(item, status)
        }
        .map { (items, statuses) ->
            withContext(Dispatchers.Default) {
                items.map { item ->
                    val status = statuses.firstOrNull { it.source().key() == item.media().key() }
                    // An item with no status matching its media key shows as not ready with
                    // progress 0.
                    if (status == null)
                        ItemState.Item(item, false, 0f)
                    else
                        ItemState.Item(item, status.error() == null, status.progress())
                }
            }
        }
        .debounce(20L)

    fun getSessionName() = state.uuid

    fun restart() {
        disposables.f()
        disposables = b_2()

        // Restart rebuilds the session from the last loaded item list.
        loadSession(items.value)
    }

    fun startPreload(file: Long, total: Int) {
        // startPreload runs only once per ViewModel; later calls are ignored even with a different
        // file or total.
        if (started)
            return
        started = true
        progress.value = total

        // The first emission from loadItems is skipped. Every later list replaces items and opens
        // a new session under the same id.
        preloadingDataSource.loadItems(file, total)
            .drop(1)
            .onEach { loadedItems ->
                items.value = loadedItems
                loadSession(loadedItems)
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        preloadingSessionFactory.releaseSession(state)
        disposables.f()
        super.onCleared()
    }

    private fun loadSession(items: List<WorkoutItem>) {
        val session = preloadingSessionFactory.createSession(
            sessionUUID = state,
            items = items
                .map { it.media() }
        )
        val disposable = session.updates()
            .B(tb.a_2.c())
            .M(
                { update ->
                    statuses.value = update.statuses()
                },
                { throwable ->
                    statuses.value = listOf()
                    // On failure statuses are emptied, so every item falls back to not ready with
                    // progress 0.
                    error.value = throwable
                },
                { loaded.value = true }
            )

        qb.a_2.a(disposables, disposable)
    }

}
