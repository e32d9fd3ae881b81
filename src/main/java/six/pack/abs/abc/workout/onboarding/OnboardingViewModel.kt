/*
 * Keeps onboarding choices in state flows and reports each shown step to analytics once. Steps set
 * through setViewState reach an init collector in viewModelScope, which tracks only steps it has
 * not seen. setFlag and setIndex store the choice in UserProfile and publish it; each public flow
 * drops the initial null, so collectors get nothing until the first set.
 */
package six.pack.abs.abc.workout.onboarding

import android.util.Log
import analytics.EventProvider
import analytics.Tracker
import analytics.TrackerBase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppLinks
import app.core.UserProfile
import app.onboarding.OnboardingStep
import app.state.AppState
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OnboardingViewModel(
    private val appRepository: AppLinks,
    private val eventFacade: TrackerBase
) : ViewModel(), Tracker {

    val steps = OnboardingStep.values().toList()

    private val viewState = MutableStateFlow<OnboardingStep?>(null)
    val viewFlow = viewState.filterNotNull()

    val job = Job()
    val eventSubject = PublishSubject.create<OnboardingStep>()
    private val flagState = MutableStateFlow<Boolean?>(null)
    val flagFlow = flagState.filterNotNull()
    private val indexState = MutableStateFlow<Int?>(null)
    val indexFlow = indexState.filterNotNull()

    // Steps already reported, so each one is tracked only once.
    private val seenEvents = ArrayList<OnboardingStep>()

    /**
     * Forwards to the injected tracker, so the init collector's events go through eventFacade.
     */
    override fun track(event: EventProvider) {
        eventFacade.track(event)
    }

    init {
        viewFlow.onEach { it ->
            if (!seenEvents.contains(it)) {
                seenEvents.add(it)
                Log.d("TAG", "Event ${it.label}")
                track(AppState.IntroScreen.Required(it.label))
            }
        }.launchIn(viewModelScope)
    }

    fun setFlag(flag: Boolean) {
        UserProfile.getInstance().genderPref.set(flag)
        flagState.value = flag
    }

    fun setIndex(index: Int) {
        indexState.value = index
        UserProfile.getInstance().setLevel(index)
    }

    /**
     * StateFlow ignores a value equal to the current one, so repeating the same step emits
     * nothing; returning to an earlier step emits it, but the collector skips tracking it.
     */
    fun setViewState(view: OnboardingStep) {
        viewState.value = view
    }
}
