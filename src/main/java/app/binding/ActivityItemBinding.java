/*
 * Holds typed references to the views of one item layout rooted at a FrameLayout, so callers reach
 * them as fields instead of repeated lookups. The static bind method is the only way to get an
 * instance. It looks up ten required children of a given root by resource id, in a fixed order,
 * and passes them with the root to the private constructor. If any lookup comes back empty, bind
 * throws instead of returning a half-filled object, so every public field of a returned binding is
 * set. getRoot hands back the same root that was given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import six.pack.abs.abc.workout.R;

public final class ActivityItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final CardView badgeView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView passedLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topShadowView;

  /**
   * Only bind calls this, and only after every lookup has succeeded; it stores the references
   * without checking them again.
   */
  private ActivityItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView badgeLabel,
      @NonNull CardView badgeView, @NonNull LinearLayout bottomLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextView nameLabel, @NonNull TextView passedLabel,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull View topShadowView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeLabel = badgeLabel;
    this.badgeView = badgeView;
    this.bottomLayout = bottomLayout;
    this.frameLayout = frameLayout;
    this.nameLabel = nameLabel;
    this.passedLabel = passedLabel;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a FrameLayout: the cast in the return throws ClassCastException
   * otherwise, and that cast runs only after all ten children are found. Each found child is also
   * cast to its declared type, so a view with the right id but a different class fails with
   * ClassCastException rather than with the message below.
   */
  @NonNull
  public static ActivityItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: with
      // both avatarActivityView and progressBar absent, the exception names avatarActivityView.
      id = R.id.avatarActivityView;
      ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.badgeActivityLabel;
      TextView badgeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = R.id.badgeActivityView;
      CardView badgeView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.bottomLayoutView;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.frameActivityLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.nameActivityLabel;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.passedActivityLabel;
      TextView passedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passedLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      // topShadowView is kept as a plain View, so no cast applies to it and any view class under
      // that id is accepted.
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      return new ActivityItemBinding((FrameLayout) rootView, avatarView, badgeLabel, badgeView,
          bottomLayout, frameLayout, nameLabel, passedLabel, progressBar, recyclerView,
          topShadowView);
    }
    // id still holds the last id tried, which is the one that came back null; getResourceName
    // turns it into the full resource name, which ends in id/badgeActivityLabel when only that
    // label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
