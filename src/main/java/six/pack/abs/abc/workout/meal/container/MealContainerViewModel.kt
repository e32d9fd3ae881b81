/*
 * Picks the meal settings tab: each value of the session's plan flag sets the session tab to PLAN
 * when true or REGISTER when false, and the fragment observes the resulting tab flow.
 */
package six.pack.abs.abc.workout.meal.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meal.MealSettingsSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tabs.SettingsTab

@HiltViewModel
class MealContainerViewModel @Inject constructor(
    private val mealSettingsSession: MealSettingsSession
) : ViewModel() {

    /**
     * Runs in viewModelScope, so syncing the tab with the plan flag stops once this view model is
     * cleared.
     */
    init {
        mealSettingsSession.settings.hasPlanFlow
            .onEach { hasPlan ->
                mealSettingsSession.setTab(
                    if (hasPlan) SettingsTab.PLAN else SettingsTab.REGISTER
                )
            }
            .launchIn(viewModelScope)
    }

    fun getSettingsFlow(): Flow<SettingsTab> {
        return mealSettingsSession.tabFlow
    }
}
