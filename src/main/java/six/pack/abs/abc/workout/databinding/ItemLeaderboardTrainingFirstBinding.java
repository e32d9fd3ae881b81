/*
 * Gives typed access to the views of the item_leaderboard_training_first layout. inflate builds
 * the tree from that layout and passes its root to bind. bind finds six child views by id,
 * including a VerticalTextView from the app's statistics package, and stores them with the
 * ConstraintLayout root in final fields through the private constructor. getRoot returns that
 * root.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.main.statistics.VerticalTextView;

public final class ItemLeaderboardTrainingFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final CardView badgeView;

  /**
   * Declared as VerticalTextView, so the view found under days_label must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final VerticalTextView daysLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView passedLabel;

  private ItemLeaderboardTrainingFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView badgeLabel,
      @NonNull CardView badgeView, @NonNull VerticalTextView daysLabel, @NonNull TextView nameLabel,
      @NonNull TextView passedLabel) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeLabel = badgeLabel;
    this.badgeView = badgeView;
    this.daysLabel = daysLabel;
    this.nameLabel = nameLabel;
    this.passedLabel = passedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardTrainingFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardTrainingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater derive layout params from
    // it, while addView below does the attaching. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_leaderboard_training_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardTrainingFirstBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order below, and id tracks the current one so the failure path after the
    // block can name it.
    missingId: {
      id = R.id.avatar_view;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.badge_label;
      TextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = R.id.badge_view;
      CardView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.days_label;
      VerticalTextView daysLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysLabel == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.passed_label;
      TextView passedLabel = ViewBindings.findChildViewById(rootView, id);
      if (passedLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six views are found.
      return new ItemLeaderboardTrainingFirstBinding((ConstraintLayout) rootView, avatarView,
          badgeLabel, badgeView, daysLabel, nameLabel, passedLabel);
    }
    // Example: if days_label is absent, the first three lookups succeed and id stays at
    // R.id.days_label. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
