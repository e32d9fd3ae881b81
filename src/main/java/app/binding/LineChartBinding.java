/*
 * Holds the three required children of a FrameLayout root, an ad container, a LineChart and a
 * RecyclerView, as typed fields. The only entry point is bind, which takes an already inflated
 * view. It looks the children up in order and either builds the binding or throws, naming the
 * first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import six.pack.abs.abc.workout.R;

public final class LineChartBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; the binding never replaces it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  private LineChartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull LineChart lineChart, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run adLayout, then lineChart, then recyclerView; with the last two both absent,
   * the exception names lineChart. rootView must be a FrameLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static LineChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LineChartBinding((FrameLayout) rootView, adLayout, lineChart, recyclerView);
    }
    // id holds the lookup that failed, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
