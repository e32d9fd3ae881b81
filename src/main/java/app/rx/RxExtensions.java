package app.rx;

import disposables.Disposable;
import disposables.DisposableBag;

import runtime.KotlinIntrinsics;

/** Adds a disposable to a bag, as the {@code +=} operator does. */
public abstract class RxExtensions {

    public static final void plusAssign(DisposableBag bag, Disposable disposable) {
        // Both arguments are checked before the add, so a null fails here, not inside the bag.
        KotlinIntrinsics.checkNotNullParameter(bag, "$this$plusAssign");
        KotlinIntrinsics.checkNotNullParameter(disposable, "disposable");
        bag.add(disposable);
    }
}
