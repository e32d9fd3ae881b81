/*
 * Provides one shared comparator for natural descending order; reversed returns AscendingOrder's
 * instance, so reversing twice gives DESCENDING back.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class DescendingOrder implements Comparator {
    public static final DescendingOrder DESCENDING = new DescendingOrder();

    public int compareDescending(Comparable comparable, Comparable comparable2) {
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        // The arguments are swapped, so compare(1, 2) returns a positive value and 2 sorts before
        // 1.
        return comparable2.compareTo(comparable);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareDescending((Comparable) obj, (Comparable) obj2);
    }

    @Override
    public final Comparator reversed() {
        return AscendingOrder.ASCENDING;
    }

    private DescendingOrder() {
    }
}
