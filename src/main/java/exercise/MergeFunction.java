/*
 * Stateless function, used through its single INSTANCE, that joins the two lists in a Pair into
 * one VideoBatch, with the first list's items placed before the second's.
 */
package exercise;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class MergeFunction implements Function {
    public static final MergeFunction INSTANCE = new MergeFunction();

    @Override
    public Object apply(Object o) {
        return merge((Pair) o);
    }

    public final VideoBatch merge(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "it");
        List list = new ArrayList();
        Object first = pair.getFirst();
        // Both halves must be non-null collections; a null half fails here rather than inside
        // addAll.
        Intrinsics.checkNotNullExpressionValue(first, "<get-first>(...)");
        list.addAll((Collection) first);
        Object second = pair.getSecond();
        Intrinsics.checkNotNullExpressionValue(second, "<get-second>(...)");
        list.addAll((Collection) second);
        return new VideoBatch(list);
    }
}
