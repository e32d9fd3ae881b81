/*
 * Key that can stand in for a base key, so lookups by the base key can reach elements registered
 * under this derived key. The constructor flattens chains: deriving from a derived key stores that
 * key's own top key. As a result, topKey never refers to an AbstractContextKey.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for context keys that may be derived from a base key.
 */
public abstract class AbstractContextKey implements CoroutineContext.Key {

    private final Function1 safeCast;
    private final CoroutineContext.Key topKey;

    public AbstractContextKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // For example, if A is derived from base B and C is derived from A, both A and C store B
        // as their top key.
        this.topKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey)baseKey).topKey : baseKey;
    }

    /**
     * Continuing that example, C.isSubKey(C) and C.isSubKey(B) are true, but C.isSubKey(A) is
     * false.
     */
    public final boolean isSubKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || topKey == key;
    }

    public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Returns whatever safeCast produces, cast to an element. A non-null result that is not an
        // element throws ClassCastException.
        return (CoroutineContext.Element) safeCast.invoke(element);
    }

}
