package six.pack.abs.abc.workout.executing.starter

import android.util.Log
import androidx.lifecycle.ViewModel
import ia.a_2
import java.util.concurrent.TimeUnit
import k9.b
import l9.l_2
import m9.d_2

class StarterViewModel : ViewModel() {
    val timerSubject: a_2<Int> = a_2.K(5)
    private var disposable: d_2? = null

    /**
     * Ends any running timer so its callbacks do not outlive the view model.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    // Counts the subject down once per second and stops the timer at zero
    fun scheduleTimer() {
        // Disposes the previous subscription first so repeated calls never run two timers.
        disposable?.dispose()
        disposable = l_2.r(1L, TimeUnit.SECONDS)
                .A(ha.a_2.a())
                .t(b.c())
                .x(
                        {
                            timerSubject.L()?.let { left ->
                                val timerLeft = left - 1
                                // A value of 1 or less publishes 0 and ends the timer, so the
                                // count never goes negative.
                                if (timerLeft <= 0) {
                                    timerSubject.c(0)
                                    disposable?.dispose()
                                    disposable = null
                                } else {
                                    timerSubject.c(timerLeft)
                                }
                            } ?: run {
                                timerSubject.c(0)
                                disposable?.dispose()
                                disposable = null
                            }
                        },
                        {
                            Log.d("TAG", "TAG")
                        }
                )
    }

    fun stopTimer() {
        disposable?.dispose()
        disposable = null
    }
}
