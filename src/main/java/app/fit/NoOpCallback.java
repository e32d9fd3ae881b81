/*
 * Singleton Function1 that accepts any result, does nothing and returns Unit. It is used for
 * unsubscribe success.
 */
package app.fit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpCallback extends Lambda implements Function1 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
        super(1);
    }

    public final void ignore(Void result) {
        // no-op
    }

    @Override
    public Object invoke(Object result) {
        ignore((Void)result);
        return Unit.INSTANCE;
    }
}
