/*
 * Binds the widget_settings_slide layout, whose root is a DecoratedLinearLayout holding a
 * RelativeLayout named topLayout, three TextViews and a custom SeekBar. inflate builds the tree,
 * and bind looks up all five children in order and passes them to the private constructor. A
 * missing child stops bind with an exception naming it, so callers get either every field set or
 * no holder at all.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.decorator.DecoratedLinearLayout;
import six.pack.abs.abc.workout.ui.widget.SeekBar;

public final class WidgetSettingsSlideBinding implements ViewBinding {
  @NonNull
  private final DecoratedLinearLayout rootView;

  /**
   * This SeekBar is six.pack.abs.abc.workout.ui.widget.SeekBar, not android.widget.SeekBar, so the
   * layout must declare that type under slideBar.
   */
  @NonNull
  public final SeekBar slideBar;

  @NonNull
  public final TextView subHeaderLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView widgetLabel;

  private WidgetSettingsSlideBinding(@NonNull DecoratedLinearLayout rootView,
      @NonNull SeekBar slideBar, @NonNull TextView subHeaderLabel, @NonNull TextView titleLabel,
      @NonNull RelativeLayout topLayout, @NonNull TextView widgetLabel) {
    this.rootView = rootView;
    this.slideBar = slideBar;
    this.subHeaderLabel = subHeaderLabel;
    this.titleLabel = titleLabel;
    this.topLayout = topLayout;
    this.widgetLabel = widgetLabel;
  }

  @Override
  @NonNull
  public DecoratedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingsSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingsSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_settings_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the root whether or not it was just attached to parent.
    return bind(root);
  }

  @NonNull
  public static WidgetSettingsSlideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // findChildViewById searches each direct child's subtree, so labels nested inside topLayout
    // are still found, while views outside rootView are not.
    missingId: {
      id = R.id.slideBar;
      SeekBar slideBar = ViewBindings.findChildViewById(rootView, id);
      if (slideBar == null) {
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

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.widgetLabel;
      TextView widgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetLabel == null) {
        break missingId;
      }

      // All five lookups and this cast must succeed; a root that is not a DecoratedLinearLayout
      // throws ClassCastException here.
      return new WidgetSettingsSlideBinding((DecoratedLinearLayout) rootView, slideBar,
          subHeaderLabel, titleLabel, topLayout, widgetLabel);
    }
    // For example, with topLayout absent the message ends six.pack.abs.abc.workout:id/topLayout,
    // and widgetLabel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
