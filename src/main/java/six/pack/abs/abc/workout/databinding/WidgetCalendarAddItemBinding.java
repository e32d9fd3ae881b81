/*
 * Wraps the widget_calendar_add_item layout in a holder whose typed fields point at its root
 * RelativeLayout and four child views, so callers skip repeated id lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves every child by id and then
 * calls the private constructor, or throws rather than return a partly filled holder.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

public final class WidgetCalendarAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final FrameLayout frameRight;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final TextView weightLabel;

  /**
   * Private, and only bind calls it, so every instance has all four references already checked for
   * null.
   */
  private WidgetCalendarAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateLabel, @NonNull FrameLayout frameRight, @NonNull ImageView imageAdd,
      @NonNull TextView weightLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.frameRight = frameRight;
    this.imageAdd = imageAdd;
    this.weightLabel = weightLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToParent false lets the parent supply layout params for the
    // root while inflate still returns the root itself; with true it would return the parent,
    // which the cast in bind could not accept.
    View root = inflater.inflate(R.layout.widget_calendar_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarAddItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.frameRight;
      FrameLayout frameRight = ViewBindings.findChildViewById(rootView, id);
      if (frameRight == null) {
        break missingId;
      }

      id = R.id.imageAdd;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.weightLabel;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      return new WidgetCalendarAddItemBinding((RelativeLayout) rootView, dateLabel, frameRight,
          imageAdd, weightLabel);
    }
    // getResourceName gives the package-qualified form, so a layout lacking frameRight yields a
    // message ending six.pack.abs.abc.workout:id/frameRight, even if weightLabel is absent too,
    // because the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
