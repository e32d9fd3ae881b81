/*
 * Finds the three child views of a weight-calendar row once, by id, and keeps them as final
 * fields, so callers never look them up again. inflate builds the row and passes it to bind. bind
 * either returns a full binding or throws, naming the first view it could not find.
 */
package app.binding;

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

/**
 * Binding for R.layout.item_weight_calendar: one day row of the weight calendar, its date and
 * either the logged weight or the empty marker.
 */
public final class WeightCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView valueView;

  private WeightCalendarItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateView,
      @NonNull View emptyView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.emptyView = emptyView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies the row's layout params,
    // then attaches by hand only when asked. Passing true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_weight_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found,
    // and the views after it are not searched. For example, a row without dateView reports
    // dateView even if valueView is missing too.
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }
      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new WeightCalendarItemBinding((LinearLayout) rootView, dateView, emptyView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
