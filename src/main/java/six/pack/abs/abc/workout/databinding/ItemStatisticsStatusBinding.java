/*
 * Gives typed access to the views of the item_statistics_status layout: a Barrier, a nested
 * ConstraintLayout, a divider, an image and two text labels under a FrameLayout root. inflate
 * builds the tree and passes the root to bind. bind resolves the six children by id in a fixed
 * order and hands them to the private constructor, and getRoot returns the root.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

public final class ItemStatisticsStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A constraint helper, yet looked up and required like any other view, so removing barrier1 from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * A nested container, not the root; the root held in rootView is a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout cornerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView textLabel;

  private ItemStatisticsStatusBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier1,
      @NonNull ConstraintLayout cornerView, @NonNull View dividerView,
      @NonNull ImageView imageView, @NonNull TextView statusLabel, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.cornerView = cornerView;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.statusLabel = statusLabel;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistics_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.corner_view;
      ConstraintLayout cornerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // This id is spelled imageView in camel case, unlike the other ids, so the layout must use
      // that exact spelling for the lookup to find it.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six children are found.
      return new ItemStatisticsStatusBinding((FrameLayout) rootView, barrier1, cornerView,
          dividerView, imageView, statusLabel, textLabel);
    }
    // Example: if barrier1 is found but corner_view is missing, id stays at R.id.corner_view.
    // getResourceName then turns it into the package:id/name text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
