/*
 * Gives typed access to one AppCompatButton inside a layout with a ConstraintLayout root. inflate
 * and bind share one path: inflate builds the tree, and bind looks up the button before
 * constructing the binding.
 */
package six.pack.abs.abc.workout.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.meal.R;

public final class ItemMealRegisterButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton getPlanButton;

  private ItemMealRegisterButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton getPlanButton) {
    this.rootView = rootView;
    this.getPlanButton = getPlanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealRegisterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealRegisterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root. The manual addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealRegisterButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.k;
      // If the view found under this id is not an AppCompatButton, the generic assignment throws
      // ClassCastException.
      AppCompatButton getPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (getPlanButton == null) {
        break missingId;
      }

      return new ItemMealRegisterButtonBinding((ConstraintLayout) rootView, getPlanButton);
    }
    // id is still the button's id here, because it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
