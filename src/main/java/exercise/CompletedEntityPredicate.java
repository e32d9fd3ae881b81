/*
 * RxJava filter that lets a VideoBatch through only when one of its items has an entity title
 * equal to the held entity's title.
 */
package exercise;

import io.reactivex.functions.Predicate;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import garverix.ToggleItem;

final class CompletedEntityPredicate implements Predicate {
    final ToggleItem entity;

    CompletedEntityPredicate(ToggleItem entity) {
        this.entity = entity;
    }

    @Override
    public boolean test(Object o) {
        return matches((VideoBatch) o);
    }

    public final boolean matches(VideoBatch videoBatch) {
        Intrinsics.checkNotNullParameter(videoBatch, "it");
        Iterable items = (Iterable) videoBatch.getItems();
        ToggleItem toggleItem = this.entity;
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Setting the iterator to null marks the no-match case, so the result is true only
                // when the loop broke on a match; an empty batch gives false.
                it = null;
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((VideoBatchItemResult) next).getEntity().getTitle(), toggleItem.getTitle())) {
                break;
            }
        }
        return it != null;
    }
}
