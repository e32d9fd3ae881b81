/*
 * Wraps an inflated list-row layout whose ConstraintLayout root holds two TextViews and an
 * ImageView, exposing each as a final field. Rows can be created by inflate or by calling bind on
 * an existing view. bind fails on the first child it cannot find, before a binding exists.
 */
package six.pack.abs.abc.workout.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.meal.R;

public final class ItemMealPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView captionLabel;

  @NonNull
  public final ImageView imageView;

  private ItemMealPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyLabel,
      @NonNull TextView captionLabel, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.captionLabel = captionLabel;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root element's declared layout parameters
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the row's root even when a
    // parent is given. Attaching afterwards needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.d;
      // findChildViewById is generic, so a view found under this id that is not a TextView makes
      // the assignment throw ClassCastException instead of reaching the missing-id path.
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.f;
      TextView captionLabel = ViewBindings.findChildViewById(rootView, id);
      if (captionLabel == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMealPlanBinding((ConstraintLayout) rootView, bodyLabel, captionLabel,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
