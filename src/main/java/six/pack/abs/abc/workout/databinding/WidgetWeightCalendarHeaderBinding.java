/*
 * Holds the widget_weight_calendar_header layout, a LinearLayout root with one headerLabel
 * TextView; inflate builds it, and bind checks for the label before constructing the holder.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

public final class WidgetWeightCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerLabel;

  /**
   * Private, and only bind calls it, after rejecting a missing label.
   */
  private WidgetWeightCalendarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeightCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeightCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived layout params on the root;
    // the addView below then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_weight_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeightCalendarHeaderBinding bind(@NonNull View rootView) {
    TextView headerLabel = ViewBindings.findChildViewById(rootView, R.id.headerLabel);
    if (headerLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.headerLabel);
      // The NullPointerException carries the package-qualified id name, for example
      // six.pack.abs.abc.workout:id/headerLabel.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new WidgetWeightCalendarHeaderBinding((LinearLayout) rootView, headerLabel);
  }
}
