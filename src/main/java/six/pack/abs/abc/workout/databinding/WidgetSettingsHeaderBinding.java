/*
 * Holds the widget_settings_header layout, a LinearLayout root with one headerLabel TextView;
 * inflate builds the tree, and bind finds the label, casts the root and returns the holder.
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

public final class WidgetSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerLabel;

  private WidgetSettingsHeaderBinding(@NonNull LinearLayout rootView,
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
  public static WidgetSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_settings_header, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingsHeaderBinding bind(@NonNull View rootView) {
    // With a single required child, one plain null test does the work of the labelled block the
    // other bindings use.
    TextView headerLabel = ViewBindings.findChildViewById(rootView, R.id.headerLabel);
    if (headerLabel == null) {
      // Resolves the id to its package-qualified name, six.pack.abs.abc.workout:id/headerLabel,
      // for the exception text.
      String missingId = rootView.getResources().getResourceName(R.id.headerLabel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException even when the
    // label exists.
    return new WidgetSettingsHeaderBinding((LinearLayout) rootView, headerLabel);
  }
}
