package app.meal

import android.content.Context
import app.prefs.BooleanPref
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import tabs.SettingsTab

/**
 * The meal tab's state, one per app: whether the meal plan has been prepared (the "meal animated"
 * flag, kept in preferences) and which state the tab shows. Once the flag is set, hasPlanFlow
 * emits true and the tab moves on to the plans.
 */
class MealSettingsSession(context: Context) {

    private val mealAnimatedPref = BooleanPref(
        context.getSharedPreferences("MealSettings", Context.MODE_PRIVATE),
        ":meal:animated",
        false
    )

    /**
     * Replays the current flag; every value put into it is also stored.
     */
    val mealAnimatedSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(mealAnimatedPref.get()).also { subject ->
            subject.skip(1).subscribe { mealAnimatedPref.set(it) }
        }

    val settings = Settings()

    private val tab = MutableStateFlow(
        if (mealAnimatedPref.get()) SettingsTab.PLAN else SettingsTab.REGISTER
    )

    val tabFlow: StateFlow<SettingsTab> = tab

    fun setTab(tab: SettingsTab) {
        this.tab.value = tab
    }

    inner class Settings {
        /** The meal-animated flag: the current value first, then each change. */
        val hasPlanFlow: Flow<Boolean> = callbackFlow {
            val disposable = mealAnimatedSubject.subscribe { trySend(it) }
            awaitClose { disposable.dispose() }
        }
    }
}
