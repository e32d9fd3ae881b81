/*
 * Gives typed access to the widget_settings_checkable layout, whose root is a
 * DecoratedRelativeLayout and whose children are two TextViews and a SwitchCompat. Callers either
 * inflate the layout or bind an existing tree. bind checks subHeaderLabel, titleLabel and
 * widgetSwitch in turn and builds the holder only when all three resolve; otherwise it throws with
 * the first missing id.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.decorator.DecoratedRelativeLayout;

public final class WidgetSettingsCheckableBinding implements ViewBinding {
  @NonNull
  private final DecoratedRelativeLayout rootView;

  @NonNull
  public final TextView subHeaderLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Declared as the AppCompat SwitchCompat, so the layout must use that class or a subclass under
   * this id.
   */
  @NonNull
  public final SwitchCompat widgetSwitch;

  private WidgetSettingsCheckableBinding(@NonNull DecoratedRelativeLayout rootView,
      @NonNull TextView subHeaderLabel, @NonNull TextView titleLabel,
      @NonNull SwitchCompat widgetSwitch) {
    this.rootView = rootView;
    this.subHeaderLabel = subHeaderLabel;
    this.titleLabel = titleLabel;
    this.widgetSwitch = widgetSwitch;
  }

  @Override
  @NonNull
  public DecoratedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingsCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingsCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_settings_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingsCheckableBinding bind(@NonNull View rootView) {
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

      id = R.id.widgetSwitch;
      // findChildViewById is generic and the cast happens on assignment, so a view with this id
      // but of another class raises ClassCastException here instead of taking the missing-id path.
      SwitchCompat widgetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (widgetSwitch == null) {
        break missingId;
      }

      // getRoot later returns this same root, typed as DecoratedRelativeLayout rather than plain
      // View.
      return new WidgetSettingsCheckableBinding((DecoratedRelativeLayout) rootView, subHeaderLabel,
          titleLabel, widgetSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
