package app.countdown;

import androidx.lifecycle.ViewModel;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.disposables.Disposable;

/**
 * Any value emitted to getCountdown() comes from onTick below or the reset to the starting value
 * in startCountdown; no other method in this class publishes to it.
 */
public final class TimerViewModel extends ViewModel {
    private final BehaviorSubject countdown;
    private Disposable timer;

    public TimerViewModel() {
        BehaviorSubject subject = BehaviorSubject.createDefault(5);
        Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
        this.countdown = subject;
    }

    @Override
    protected void onCleared() {
        Disposable disposable = this.timer;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onCleared();
    }

    public final BehaviorSubject getCountdown() {
        return this.countdown;
    }

    // Decrements the countdown once per second and stops the timer when it reaches zero.
    public final void startCountdown() {
        // An earlier handle is disposed before the field is overwritten; without this, repeated
        // starts would leave the old handle with no reference left to it.
        Disposable disposable = this.timer;
        if (disposable != null) {
            disposable.dispose();
        }
        // A countdown that already reached zero starts again from the starting value.
        if ((Integer) this.countdown.getValue() <= 0) {
            this.countdown.onNext(Integer.valueOf(5));
        }
        this.timer = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer()
        {
            public final void onTick(long tick) {
                Integer num = (Integer) TimerViewModel.this.getCountdown().getValue();
                // With no current value, 0 is published and the timer handle is dropped, the same
                // as reaching zero.
                if (num == null) {
                    TimerViewModel.this.getCountdown().onNext(Integer.valueOf(0));
                    Disposable disposable = TimerViewModel.this.timer;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    TimerViewModel.this.timer = null;
                    return;
                }
                int next = num.intValue() - 1;
                // Example: 3 publishes 2 and keeps ticking; 1 publishes 0 and drops the handle. A
                // value already at 0 or below also publishes 0.
                if (next <= 0) {
                    TimerViewModel.this.getCountdown().onNext(Integer.valueOf(0));
                    Disposable disposable2 = TimerViewModel.this.timer;
                    if (disposable2 != null) {
                        disposable2.dispose();
                    }
                    // Resetting to null lets stopTimer and startCountdown see the timer as
                    // finished.
                    TimerViewModel.this.timer = null;
                    return;
                }
                TimerViewModel.this.getCountdown().onNext(Integer.valueOf(next));
            }

            @Override
            public void accept(Object object) {
                // Emitted values must be Numbers; anything else throws ClassCastException here.
                onTick(((Number) object).longValue());
            }
        }, TimerErrorLogger.instance);
    }

    public final void stopTimer() {
        Disposable disposable = this.timer;
        if (disposable != null) {
            disposable.dispose();
        }
        this.timer = null;
    }
}
