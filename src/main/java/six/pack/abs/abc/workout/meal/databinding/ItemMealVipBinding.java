/*
 * Gives typed access to one MaterialButton in a layout with a ConstraintLayout root. Inflating
 * always ends in bind, which requires the button before it builds the binding.
 */
package six.pack.abs.abc.workout.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import six.pack.abs.abc.workout.meal.R;

public final class ItemMealVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPremium;

  private ItemMealVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPremium) {
    this.rootView = rootView;
    this.buttonPremium = buttonPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added manually only when asked, so bind always receives
    // the layout root. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.e;
      // findChildViewById returns null when no descendant has this id. A view of another class
      // under this id throws ClassCastException at the assignment.
      MaterialButton buttonPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremium == null) {
        break missingId;
      }

      return new ItemMealVipBinding((ConstraintLayout) rootView, buttonPremium);
    }
    // id still holds the button's id, the only one looked up, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
