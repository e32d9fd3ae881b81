/*
 * Wraps a layout whose ConstraintLayout root has no child that needs a reference, so the binding
 * holds only that root.
 */
package six.pack.abs.abc.workout.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import six.pack.abs.abc.workout.meal.R;

public final class ItemMealPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMealPromoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealPromoBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at run time. This check fails early with
    // a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed, so any ConstraintLayout root is accepted. Any other view type
    // throws ClassCastException here.
    return new ItemMealPromoBinding((ConstraintLayout) rootView);
  }
}
