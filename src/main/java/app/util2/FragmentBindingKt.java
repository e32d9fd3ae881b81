package app.util2;

import androidx.fragment.app.Fragment;

import com.elrono.show.repository.util.FragmentViewBindingDelegate;

import app.function.ItemBinder;
import app.intrinsics.KotlinIntrinsics;

public abstract class FragmentBindingKt {

  /**
   * Each call builds a new delegate bound to this fragment and factory.
   */
  public static final FragmentViewBindingDelegate viewBinding(Fragment fragment, ItemBinder viewBindingFactory) {
    KotlinIntrinsics.checkNotNullParameter(fragment, "<this>");
    KotlinIntrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");
    return new FragmentViewBindingDelegate(fragment, viewBindingFactory);
  }

}
