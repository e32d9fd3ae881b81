package app.progress;

import app.util.Function;

import java.util.List;

import kc.Intrinsics;

import xb.o_2;

/**
 * Passes each emitted weight list to o_2.l0; a null list fails the check.
 */
final class ListCopier implements Function {
   public static final ListCopier INSTANCE = new ListCopier();

   public final List copyList(List it) {
      Intrinsics.f(it, "it");
      return o_2.l0((Iterable)it);
   }

   @Override
   public Object apply(Object o) {
      return copyList((List)o);
   }
}
