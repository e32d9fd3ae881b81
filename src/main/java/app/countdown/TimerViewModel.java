package app.countdown;

import androidx.lifecycle.ViewModel;

import app.util.e_2;

import java.util.concurrent.TimeUnit;

import kc.l_2;

import ub.a_2;

import ya.d_2;

/**
 * Any value emitted to getCountdown() comes from onTick below; no other method in this class
 * publishes to it.
 */
public final class TimerViewModel extends ViewModel {
    private final a_2 countdown;
    private d_2 timer;

    public TimerViewModel() {
        a_2 subject = a_2.H(5);
        l_2.e(subject, "createDefault(...)");
        this.countdown = subject;
    }

    @Override
    protected void onCleared() {
        d_2 disposable = this.timer;
        if (disposable != null) {
            disposable.e();
        }
        super.onCleared();
    }

    public final a_2 getCountdown() {
        return this.countdown;
    }

    // Decrements the countdown once per second and stops the timer when it reaches zero.
    public final void startCountdown() {
        // An earlier handle goes to e() before the field is overwritten; without this, repeated
        // starts would leave the old handle with no reference left to it.
        d_2 disposable = this.timer;
        if (disposable != null) {
            disposable.e();
        }
        this.timer = xa.l_2.p(1L, TimeUnit.SECONDS).y(tb.a_2.a()).r(wa.b_2.c()).v(new e_2()
        {
            public final void onTick(long tick) {
                Integer num = (Integer) TimerViewModel.this.getCountdown().I();
                // With no current value, 0 is published and the timer handle is dropped, the same
                // as reaching zero.
                if (num == null) {
                    TimerViewModel.this.getCountdown().f(Integer.valueOf(0));
                    d_2 disposable = TimerViewModel.this.timer;
                    if (disposable != null) {
                        disposable.e();
                    }
                    TimerViewModel.this.timer = null;
                    return;
                }
                int intc = num.intValue();
                Integer heighth = intc - 1;
                // Example: 3 publishes 2 and keeps ticking; 1 publishes 0 and drops the handle. A
                // value already at 0 or below also publishes 0.
                if (heighth <= 0) {
                    TimerViewModel.this.getCountdown().f(Integer.valueOf(0));
                    d_2 disposable2 = TimerViewModel.this.timer;
                    if (disposable2 != null) {
                        disposable2.e();
                    }
                    // Resetting to null lets stopTimer and startCountdown see the timer as
                    // finished.
                    TimerViewModel.this.timer = null;
                    return;
                }
                TimerViewModel.this.getCountdown().f(Integer.valueOf(heighth));
            }

            @Override
            public void accept(Object object) {
                // Emitted values must be Numbers; anything else throws ClassCastException here.
                onTick(((Number) object).longValue());
            }
        }, TimerErrorLogger.instance);
    }

    public final void stopTimer() {
        d_2 disposable = this.timer;
        if (disposable != null) {
            disposable.e();
        }
        this.timer = null;
    }
}
