/*
 * Binds the item_statistics_container layout, a FrameLayout root holding one LinearLayout, to a
 * typed field. inflate builds the layout and calls bind, which throws naming container_view if
 * that child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

public final class StatisticsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerView;

  private StatisticsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses parent only for layout params unless attachToParent is true, in which case addView is
   * called on it, so parent must then be non-null.
   */
  @NonNull
  public static StatisticsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_statistics_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsContainerBinding bind(@NonNull View rootView) {
    // Set before the block so the failure path can report it; the only id tried here is
    // container_view.
    int id;
    missingId: {
      id = R.id.container_view;
      LinearLayout containerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      return new StatisticsContainerBinding((FrameLayout) rootView, containerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
