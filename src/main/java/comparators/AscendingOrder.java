/*
 * Provides one shared comparator for natural ascending order, paired with DescendingOrder so that
 * reversed switches between the two shared instances.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class AscendingOrder implements Comparator {
    public static final AscendingOrder ASCENDING = new AscendingOrder();

    public int compareAscending(Comparable comparable, Comparable comparable2) {
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Elements must implement Comparable and be non-null; otherwise the cast or the null check
        // throws.
        return compareAscending((Comparable) obj, (Comparable) obj2);
    }

    @Override
    public final Comparator reversed() {
        return DescendingOrder.DESCENDING;
    }

    private AscendingOrder() {
    }
}
