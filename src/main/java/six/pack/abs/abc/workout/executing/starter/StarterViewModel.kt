/*
 * Runs a countdown from 5 and publishes it through a BehaviorSubject, so an observer gets the
 * current count as soon as it subscribes. Ticks are timed on the computation scheduler and applied
 * on the main thread.
 */
package six.pack.abs.abc.workout.executing.starter

import android.util.Log
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StarterViewModel : ViewModel() {
    val timerSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(5)
    private var disposable: Disposable? = null

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    // Counts the subject down once per second and stops the timer at zero
    fun scheduleTimer() {
        // Disposing any earlier subscription leaves only one interval ticking. The count is not
        // reset, so a restart resumes from where it stopped.
        disposable?.dispose()
        disposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Example from 5: the first four ticks emit 4, 3, 2 and 1, and the
                            // fifth emits 0 and disposes the subscription.
                            timerSubject.value?.let { left ->
                                val timerLeft = left - 1
                                if (timerLeft <= 0) {
                                    timerSubject.onNext(0)
                                    disposable?.dispose()
                                    disposable = null
                                } else {
                                    timerSubject.onNext(timerLeft)
                                }
                            } ?: run {
                                // With no current value, the countdown is treated as finished.
                                timerSubject.onNext(0)
                                disposable?.dispose()
                                disposable = null
                            }
                        },
                        {
                            // Errors are only logged, and the countdown ends at its last value.
                            Log.d("TAG", "TAG")
                        }
                )
    }

    fun stopTimer() {
        disposable?.dispose()
        disposable = null
    }
}
