/*
 * Holds typed references to the three TextView children of the item_statistics_streak layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which looks up each child by
 * id and builds the holder only when all three are found. A missing child stops binding with a
 * NullPointerException that names its id.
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

import six.pack.abs.abc.workout.R;

public final class ItemStatisticsStreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelWildfireDay;

  @NonNull
  public final TextView labelWildfireMaxstreak;

  @NonNull
  public final TextView labelWildfireView;

  private ItemStatisticsStreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelWildfireDay, @NonNull TextView labelWildfireMaxstreak,
      @NonNull TextView labelWildfireView) {
    this.rootView = rootView;
    this.labelWildfireDay = labelWildfireDay;
    this.labelWildfireMaxstreak = labelWildfireMaxstreak;
    this.labelWildfireView = labelWildfireView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsStreakBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, which bind needs. A given parent still supplies layout params, and attaching is done
    // by hand below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_statistics_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsStreakBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to the error below.
    int id;
    missingId: {
      id = R.id.label_wildfire_day;
      TextView labelWildfireDay = ViewBindings.findChildViewById(rootView, id);
      if (labelWildfireDay == null) {
        break missingId;
      }

      id = R.id.label_wildfire_maxstreak;
      TextView labelWildfireMaxstreak = ViewBindings.findChildViewById(rootView, id);
      if (labelWildfireMaxstreak == null) {
        break missingId;
      }

      id = R.id.label_wildfire_view;
      TextView labelWildfireView = ViewBindings.findChildViewById(rootView, id);
      if (labelWildfireView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemStatisticsStreakBinding((ConstraintLayout) rootView, labelWildfireDay,
          labelWildfireMaxstreak, labelWildfireView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
