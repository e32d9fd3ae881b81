/*
 * Holds one ImageView reference from a layout with a ConstraintLayout root. bind must find that
 * view before a binding is created, and both inflate overloads route through it.
 */
package six.pack.abs.abc.workout.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.meal.R;

public final class ItemMealRegisterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stampView;

  private ItemMealRegisterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stampView) {
    this.rootView = rootView;
    this.stampView = stampView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealRegisterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealRegisterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning bind(root) means the caller receives the header's own root even when it is added
    // to a parent.
    View root = inflater.inflate(R.layout.l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealRegisterHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so the failure path can turn it into a resource name.
      id = R.id.t;
      ImageView stampView = ViewBindings.findChildViewById(rootView, id);
      if (stampView == null) {
        break missingId;
      }

      return new ItemMealRegisterHeaderBinding((ConstraintLayout) rootView, stampView);
    }
    // Reached only when the image lookup above returned null. getResourceName renders the id as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
