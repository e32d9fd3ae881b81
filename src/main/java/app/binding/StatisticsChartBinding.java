/*
 * Exposes the seven required children of the item_statistics_chart layout, under a
 * ConstraintLayout root, as typed final fields. inflate creates the view and passes it to bind.
 * bind finds each child by id in a fixed order, casts it to its field's type, and builds the
 * binding only once all are present. A missing child stops the search and raises a
 * NullPointerException naming that id.
 */
package app.binding;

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

public final class StatisticsChartBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageHeaderLabel;

  @NonNull
  public final TextView averageLabel;

  @NonNull
  public final MaterialButton trackWeightButton;

  @NonNull
  public final TextView currentHeaderLabel;

  @NonNull
  public final TextView currentLabel;

  @NonNull
  public final View dividerView;

  @NonNull
  public final VerticalTextView headerLabel;

  private StatisticsChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageHeaderLabel, @NonNull TextView averageLabel,
      @NonNull MaterialButton trackWeightButton, @NonNull TextView currentHeaderLabel,
      @NonNull TextView currentLabel, @NonNull View dividerView,
      @NonNull VerticalTextView headerLabel) {
    this.rootView = rootView;
    this.averageHeaderLabel = averageHeaderLabel;
    this.averageLabel = averageLabel;
    this.trackWeightButton = trackWeightButton;
    this.currentHeaderLabel = currentHeaderLabel;
    this.currentLabel = currentLabel;
    this.dividerView = dividerView;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent for layout params, and adds the root with addView only when
   * attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static StatisticsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_statistics_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.average_header_label;
      TextView averageHeaderLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (averageHeaderLabel == null) {
        break missingId;
      }

      id = R.id.average_label;
      TextView averageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (averageLabel == null) {
        break missingId;
      }

      // Field and id names differ for this button and for the divider: trackWeightButton comes
      // from button_track_weight and dividerView from divider_view_weight, and the exception
      // reports the id names.
      id = R.id.button_track_weight;
      MaterialButton trackWeightButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (trackWeightButton == null) {
        break missingId;
      }

      id = R.id.current_header_label;
      TextView currentHeaderLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentHeaderLabel == null) {
        break missingId;
      }

      id = R.id.current_label;
      TextView currentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = R.id.divider_view_weight;
      // dividerView is a plain View, so any view class under divider_view_weight is accepted
      // without a cast.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.header_label;
      // headerLabel must be a VerticalTextView; a plain TextView under header_label would fail the
      // cast.
      VerticalTextView headerLabel = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new StatisticsChartBinding((ConstraintLayout) rootView, averageHeaderLabel,
          averageLabel, trackWeightButton, currentHeaderLabel, currentLabel, dividerView,
          headerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
