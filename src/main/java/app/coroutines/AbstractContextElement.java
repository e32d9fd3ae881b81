/*
 * Supplies standard Kotlin coroutine context element behaviour for subclasses that only provide a
 * key. Folding, lookup, removal and combination all delegate to the interface's default
 * implementations, which treat this element as a one-entry context keyed by the stored key.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for the [element][CoroutineContext.Element] of concrete types.
 */
public abstract class AbstractContextElement implements CoroutineContext.Element {

    private final CoroutineContext.Key key;

    public AbstractContextElement(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        // Returns this element when the given key is identical to its own key, and null otherwise.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        // A matching key yields the empty context; any other key leaves this element unchanged.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Merges with the given context; an element with the same key in the argument replaces
        // this one.
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
