/*
 * Binds the item_leaderboard_training layout, a ConstraintLayout root with eight required
 * children, to public final fields. inflate creates the view and passes it to bind. bind finds
 * each child by id in a fixed order, casts it to its field's type, and constructs the binding only
 * when none is missing. The first absent id stops the search and is reported by resource name in a
 * NullPointerException, so callers never receive a partly bound object.
 */
package app.binding;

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

public final class LeaderboardTrainingBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as a ConstraintLayout.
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

  /**
   * Called only from bind once all eight lookups have returned views; it stores them without
   * further checks.
   */
  private LeaderboardTrainingBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with parent for layout params and attach turned off, then adds the root with addView
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LeaderboardTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_leaderboard_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardTrainingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatarView;
      ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Two LinearProgressIndicator fields come from distinct ids, background_days_indicator and
      // days_indicator; swapping the ids would swap which indicator each field points to without
      // any error, since both casts succeed.
      id = R.id.background_days_indicator;
      LinearProgressIndicator backgroundDaysIndicator =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (backgroundDaysIndicator == null) {
        break missingId;
      }

      id = R.id.badgeLabel;
      TextView badgeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = R.id.badgeView;
      CardView badgeView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.days_indicator;
      LinearProgressIndicator daysIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (daysIndicator == null) {
        break missingId;
      }

      // material_highlight must be a MaterialCardView; a plain CardView under that id passes the
      // null check but fails the cast.
      id = R.id.material_highlight;
      MaterialCardView materialHighlight = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (materialHighlight == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.passedLabel;
      TextView passedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passedLabel == null) {
        break missingId;
      }

      return new LeaderboardTrainingBinding((ConstraintLayout) rootView, avatarView,
          backgroundDaysIndicator, badgeLabel, badgeView, daysIndicator, materialHighlight,
          nameLabel, passedLabel);
    }
    // If avatarView and badgeLabel are both missing, only avatarView is named, because the search
    // stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
