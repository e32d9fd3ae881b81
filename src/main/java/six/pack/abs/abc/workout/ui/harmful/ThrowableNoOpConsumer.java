package six.pack.abs.abc.workout.ui.harmful;

import app.util.e_2;

import kc.l_2;

/**
 * Shared, stateless error handler for the day-change stream in HarmfulViewModel.
 */
final class ThrowableNoOpConsumer implements e_2 {
    public static final ThrowableNoOpConsumer INSTANCE;

    static {
        ThrowableNoOpConsumer consumerVar = new ThrowableNoOpConsumer();
        INSTANCE = consumerVar;
    }

    public final void handle(Throwable it) {
        l_2.f(it, "it");
    }

    @Override
    public final void accept(Object p0) {
        handle((Throwable) p0);
    }
}
