/*
 * Gives typed access to the views of the item_leaderboard_training layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up eight child views
 * by id and hands them, with the ConstraintLayout root, to the private constructor, so every field
 * is set once and never changes. getRoot returns that same root.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import six.pack.abs.abc.workout.R;

public final class ItemLeaderboardTrainingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final LinearProgressIndicator backgroundDaysIndicator;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final CardView badgeView;

  @NonNull
  public final LinearProgressIndicator daysIndicator;

  @NonNull
  public final MaterialCardView materialHighlight;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView passedLabel;

  private ItemLeaderboardTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView,
      @NonNull LinearProgressIndicator backgroundDaysIndicator, @NonNull TextView badgeLabel,
      @NonNull CardView badgeView, @NonNull LinearProgressIndicator daysIndicator,
      @NonNull MaterialCardView materialHighlight, @NonNull TextView nameLabel,
      @NonNull TextView passedLabel) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.backgroundDaysIndicator = backgroundDaysIndicator;
    this.badgeLabel = badgeLabel;
    this.badgeView = badgeView;
    this.daysIndicator = daysIndicator;
    this.materialHighlight = materialHighlight;
    this.nameLabel = nameLabel;
    this.passedLabel = passedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for it;
    // attaching happens separately below. A true attachToParent needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_leaderboard_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardTrainingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before each search so that, on a break, it still holds the id of the lookup
    // that failed.
    missingId: {
      id = R.id.avatar_view;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.background_days_indicator;
      LinearProgressIndicator backgroundDaysIndicator = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDaysIndicator == null) {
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

      id = R.id.days_indicator;
      LinearProgressIndicator daysIndicator = ViewBindings.findChildViewById(rootView, id);
      if (daysIndicator == null) {
        break missingId;
      }

      id = R.id.material_highlight;
      MaterialCardView materialHighlight = ViewBindings.findChildViewById(rootView, id);
      if (materialHighlight == null) {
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

      // Reached only when all eight lookups returned views.
      return new ItemLeaderboardTrainingBinding((ConstraintLayout) rootView, avatarView,
          backgroundDaysIndicator, badgeLabel, badgeView, daysIndicator, materialHighlight,
          nameLabel, passedLabel);
    }
    // Example: if avatar_view is found but background_days_indicator is missing, id stays at
    // R.id.background_days_indicator. The message then ends with that entry's full resource name
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
