/*
 * Creates a FragmentViewBindingDelegate from a fragment and a view-binding factory function. It
 * rejects null arguments and returns the delegate with no further setup.
 */
package app.util2;

import androidx.fragment.app.Fragment;

import com.elrono.show.repository.util.FragmentViewBindingDelegate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentBindingKt {

  public static final FragmentViewBindingDelegate viewBinding(Fragment fragment, Function1 viewBindingFactory) {
    Intrinsics.checkNotNullParameter(fragment, "<this>");
    Intrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");
    return new FragmentViewBindingDelegate(fragment, viewBindingFactory);
  }

}
