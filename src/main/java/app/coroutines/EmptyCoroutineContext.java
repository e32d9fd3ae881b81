/*
 * Context that holds no elements: lookups return null, folds return the initial value, removing a
 * key returns the same context, and adding a context returns that context. A single shared
 * instance exists, and readResolve makes deserialization return it.
 */
package app.coroutines;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * An empty coroutine context.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    /**
     * Serialization calls this method, so a deserialized copy is replaced by INSTANCE and identity
     * comparisons keep working.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        // A constant 0 fits equality by identity, since there is only one instance.
        return 0;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Empty plus X is X itself; for example, adding a dispatcher returns that same dispatcher
        // object.
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Private, so INSTANCE is the only instance created outside deserialization.
     */
    private EmptyCoroutineContext() {}
}
