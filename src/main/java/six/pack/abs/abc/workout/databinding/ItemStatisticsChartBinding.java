/*
 * Gives typed access to the views of the item_statistics_chart layout: average and current labels
 * with their headers, a track-weight button, a divider and a VerticalTextView header. inflate
 * builds the tree from that layout and hands the root to bind. bind resolves seven children by id
 * in a fixed order and passes them with the ConstraintLayout root to the private constructor.
 * Fields are final and set once, and getRoot returns the root.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.main.statistics.VerticalTextView;

public final class ItemStatisticsChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageHeaderLabel;

  @NonNull
  public final TextView averageLabel;

  @NonNull
  public final MaterialButton buttonTrackWeight;

  @NonNull
  public final TextView currentHeaderLabel;

  @NonNull
  public final TextView currentLabel;

  /**
   * Typed as plain View, so any view class under divider_view_weight satisfies bind.
   */
  @NonNull
  public final View dividerViewWeight;

  /**
   * Must be a VerticalTextView or a subclass, or bind fails with a ClassCastException at its
   * lookup.
   */
  @NonNull
  public final VerticalTextView headerLabel;

  private ItemStatisticsChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageHeaderLabel, @NonNull TextView averageLabel,
      @NonNull MaterialButton buttonTrackWeight, @NonNull TextView currentHeaderLabel,
      @NonNull TextView currentLabel, @NonNull View dividerViewWeight,
      @NonNull VerticalTextView headerLabel) {
    this.rootView = rootView;
    this.averageHeaderLabel = averageHeaderLabel;
    this.averageLabel = averageLabel;
    this.buttonTrackWeight = buttonTrackWeight;
    this.currentHeaderLabel = currentHeaderLabel;
    this.currentLabel = currentLabel;
    this.dividerViewWeight = dividerViewWeight;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, and the single attach step is addView below. That
    // call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistics_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before every search so the code after the block reports the lookup that
    // failed, not an earlier one.
    missingId: {
      id = R.id.average_header_label;
      TextView averageHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (averageHeaderLabel == null) {
        break missingId;
      }

      id = R.id.average_label;
      TextView averageLabel = ViewBindings.findChildViewById(rootView, id);
      if (averageLabel == null) {
        break missingId;
      }

      id = R.id.button_track_weight;
      MaterialButton buttonTrackWeight = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrackWeight == null) {
        break missingId;
      }

      id = R.id.current_header_label;
      TextView currentHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentHeaderLabel == null) {
        break missingId;
      }

      id = R.id.current_label;
      TextView currentLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = R.id.divider_view_weight;
      View dividerViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewWeight == null) {
        break missingId;
      }

      id = R.id.header_label;
      VerticalTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, and the root cast to ConstraintLayout is
      // the last check.
      return new ItemStatisticsChartBinding((ConstraintLayout) rootView, averageHeaderLabel,
          averageLabel, buttonTrackWeight, currentHeaderLabel, currentLabel, dividerViewWeight,
          headerLabel);
    }
    // Example: if current_label is missing, the four earlier lookups pass and id holds
    // R.id.current_label. The message then ends with its package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
