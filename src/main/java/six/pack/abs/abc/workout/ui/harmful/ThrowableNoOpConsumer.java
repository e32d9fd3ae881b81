/*
 * Shared error handler with a single static instance. accept casts to Throwable and handle only
 * null-checks it, so the error is discarded.
 */
package six.pack.abs.abc.workout.ui.harmful;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ThrowableNoOpConsumer implements Consumer {
    public static final ThrowableNoOpConsumer INSTANCE;

    static {
        ThrowableNoOpConsumer consumerVar = new ThrowableNoOpConsumer();
        INSTANCE = consumerVar;
    }

    public final void handle(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public final void accept(Object p0) {
        handle((Throwable) p0);
    }
}
