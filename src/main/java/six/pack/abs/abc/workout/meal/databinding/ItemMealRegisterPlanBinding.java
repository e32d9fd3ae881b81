/*
 * Binds five children of a ConstraintLayout root: an ImageView, a LinearLayout, a plain View, a
 * TextView and a nested ConstraintLayout. inflate builds the tree and passes it to bind. bind
 * resolves the children one at a time in a fixed order and stops at the first absent one, so a
 * binding exists only when all five were found. The returned root and the nested headerLayout are
 * separate fields, both typed ConstraintLayout.
 */
package six.pack.abs.abc.workout.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.meal.R;

public final class ItemMealRegisterPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowTop;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final ConstraintLayout headerLayout;

  private ItemMealRegisterPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowTop, @NonNull LinearLayout containerLayout,
      @NonNull View dividerView, @NonNull TextView headerLabel,
      @NonNull ConstraintLayout headerLayout) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.headerLabel = headerLabel;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealRegisterPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealRegisterPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root, not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealRegisterPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before searching. For example, if the first three lookups succeed
      // and the TextView lookup fails, id holds R.id.l when the block is left, and the message
      // names that view.
      id = R.id.c;
      ImageView arrowTop = ViewBindings.findChildViewById(rootView, id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.g;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.i;
      // Typed as plain View, this lookup accepts any view class under the id, so only its absence
      // can fail.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.l;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.m;
      // headerLayout is found among the root's descendants and is stored separately from rootView,
      // even though both are ConstraintLayouts.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a ConstraintLayout.
      return new ItemMealRegisterPlanBinding((ConstraintLayout) rootView, arrowTop,
          containerLayout, dividerView, headerLabel, headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
