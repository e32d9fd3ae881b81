package app.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

/** Adds a disposable to a bag, as the {@code +=} operator does. */
public abstract class RxExtensions {

    public static final void plusAssign(CompositeDisposable bag, Disposable disposable) {
        // Both arguments are checked before the add, so a null fails here, not inside the bag.
        Intrinsics.checkNotNullParameter(bag, "$this$plusAssign");
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        bag.add(disposable);
    }
}
