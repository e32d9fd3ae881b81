package app.progress;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * Passes each emitted weight list to CollectionsKt.toList; a null list fails the check.
 */
final class ListCopier implements Function {
   public static final ListCopier INSTANCE = new ListCopier();

   public final List copyList(List it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return CollectionsKt.toList((Iterable)it);
   }

   @Override
   public Object apply(Object o) {
      return copyList((List)o);
   }
}
