/*
 * Binds the widget_settings_right_label layout, a DecoratedRelativeLayout root with
 * subHeaderLabel, titleLabel and widgetLabel, all TextViews. Holders are built only through
 * inflate or bind. bind fills the three fields in order and throws on the first absent child, so a
 * returned holder carries no null field.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.decorator.DecoratedRelativeLayout;

/**
 * Immutable once built: the fields are final and point at views inside the tree returned by
 * getRoot.
 */
public final class WidgetSettingsRightLabelBinding implements ViewBinding {
  @NonNull
  private final DecoratedRelativeLayout rootView;

  @NonNull
  public final TextView subHeaderLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView widgetLabel;

  private WidgetSettingsRightLabelBinding(@NonNull DecoratedRelativeLayout rootView,
      @NonNull TextView subHeaderLabel, @NonNull TextView titleLabel,
      @NonNull TextView widgetLabel) {
    this.rootView = rootView;
    this.subHeaderLabel = subHeaderLabel;
    this.titleLabel = titleLabel;
    this.widgetLabel = widgetLabel;
  }

  @Override
  @NonNull
  public DecoratedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingsRightLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingsRightLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params during inflation, but attaching happens
    // separately so inflate keeps returning the layout root.
    View root = inflater.inflate(R.layout.widget_settings_right_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingsRightLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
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

      // All three children are TextViews, so two ids swapped in the layout would still bind
      // without error, just to the other label.
      id = R.id.widgetLabel;
      TextView widgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetLabel == null) {
        break missingId;
      }

      return new WidgetSettingsRightLabelBinding((DecoratedRelativeLayout) rootView, subHeaderLabel,
          titleLabel, widgetLabel);
    }
    // For example, a missing widgetLabel yields Missing required view with ID:
    // six.pack.abs.abc.workout:id/widgetLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
