/*
 * Gives typed access to the two text labels of the item_recommendation layout, whose root is a
 * LinearLayout. inflate builds the tree from that layout and passes the root to bind. bind finds
 * body_label and identifier_label by id and stores them through the private constructor, and
 * getRoot returns the root.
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

public final class ItemRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView identifierLabel;

  private ItemRecommendationBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyLabel,
      @NonNull TextView identifierLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.identifierLabel = identifierLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-based layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so inflated views and views passed to bind directly are checked the
    // same way.
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: with body_label present and identifier_label absent, the block breaks with id set
    // to R.id.identifier_label.
    missingId: {
      id = R.id.body_label;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.identifier_label;
      TextView identifierLabel = ViewBindings.findChildViewById(rootView, id);
      if (identifierLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemRecommendationBinding((LinearLayout) rootView, bodyLabel, identifierLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
