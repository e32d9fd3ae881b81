/*
 * Exposes the widget_settings_right_image layout, a DecoratedRelativeLayout root with an ImageView
 * and two TextViews, through final fields. Both inflate overloads lead into bind. bind resolves
 * imageView, subHeaderLabel and titleLabel in that fixed order and constructs the holder once all
 * three are present, so callers reuse the fields instead of searching the tree again.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.decorator.DecoratedRelativeLayout;

public final class WidgetSettingsRightImageBinding implements ViewBinding {
  @NonNull
  private final DecoratedRelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subHeaderLabel;

  @NonNull
  public final TextView titleLabel;

  private WidgetSettingsRightImageBinding(@NonNull DecoratedRelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView subHeaderLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subHeaderLabel = subHeaderLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public DecoratedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingsRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingsRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, so the returned view
    // is the layout root that bind casts.
    View root = inflater.inflate(R.layout.widget_settings_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingsRightImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The order of the checks sets which name appears in the error: with both subHeaderLabel and
    // titleLabel absent, only subHeaderLabel is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subHeaderLabel;
      TextView subHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new WidgetSettingsRightImageBinding((DecoratedRelativeLayout) rootView, imageView,
          subHeaderLabel, titleLabel);
    }
    // id holds the value set just before the failed lookup, so the reported name matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
