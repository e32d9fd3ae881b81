/*
 * Binds a view tree with a ConstraintLayout root to typed references for two TextViews and an
 * ImageView, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads end in bind, and callers holding an existing tree can call bind directly. bind looks
 * up every required child before any object is built, so a binding never holds only some of its
 * views. The fields are final and set once in the private constructor.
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

public final class FragmentSnackDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView captionLabel;

  @NonNull
  public final ImageView imageView;

  private FragmentSnackDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyLabel, @NonNull TextView captionLabel, @NonNull ImageView imageView) {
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
  public static FragmentSnackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout parameters declared on the layout's
    // root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent, while the parent still supplies layout parameters for it. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnackDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and the block is left, id
      // still holds that child's id. Lookups run in field order and only the first missing child
      // is reported.
      id = R.id.d;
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

      return new FragmentSnackDetailsBinding((ConstraintLayout) rootView, bodyLabel, captionLabel,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // missing view rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
