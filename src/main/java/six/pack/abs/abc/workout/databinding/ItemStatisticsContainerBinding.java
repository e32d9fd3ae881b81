/*
 * Gives typed access to the single LinearLayout container inside the FrameLayout root of the
 * item_statistics_container layout. inflate builds the tree, and bind looks up that one child
 * before the private constructor stores both.
 */
package six.pack.abs.abc.workout.databinding;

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

public final class ItemStatisticsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerView;

  private ItemStatisticsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistics_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsContainerBinding bind(@NonNull View rootView) {
    // With only one view to find, no labelled block is needed: a null result throws right away,
    // naming container_view.
    int id = R.id.container_view;
    LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
    if (containerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the passed root to be a FrameLayout.
    return new ItemStatisticsContainerBinding((FrameLayout) rootView, containerView);
  }
}
