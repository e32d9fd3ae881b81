/*
 * Error consumer with one shared static instance. accept casts the received object to Throwable,
 * and handle only applies Kotlin's null check, so the error stops here.
 */
package six.pack.abs.abc.workout.ui.harmful;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ThrowableCheckConsumer implements Consumer {
    public static final ThrowableCheckConsumer INSTANCE;

    static {
        ThrowableCheckConsumer consumerVar = new ThrowableCheckConsumer();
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
