/*
 * Binds the gender-choice onboarding layout, R.layout.c, to two ConstraintLayout containers, their
 * TextViews and a label. inflate builds the tree and calls bind, which resolves the five children
 * in a fixed order: femaleButton, femaleView, maleButton, maleView, textLabel. The first absent
 * child ends the lookup, so the error names only that one even if later ones are also absent.
 */
package six.pack.abs.abc.workout.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.onboarding.R;

public final class FragmentOnboardingGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout femaleButton;

  @NonNull
  public final TextView femaleView;

  @NonNull
  public final ConstraintLayout maleButton;

  @NonNull
  public final TextView maleView;

  @NonNull
  public final TextView textLabel;

  private FragmentOnboardingGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout femaleButton, @NonNull TextView femaleView,
      @NonNull ConstraintLayout maleButton, @NonNull TextView maleView,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.femaleView = femaleView;
    this.maleButton = maleButton;
    this.maleView = maleView;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this point. Adding to it happens next
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingGenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.g;
      // The buttons are typed as ConstraintLayout, so a view found with this id but of another
      // type fails the generic cast with ClassCastException rather than giving the missing-view
      // error.
      ConstraintLayout femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.h;
      TextView femaleView = ViewBindings.findChildViewById(rootView, id);
      if (femaleView == null) {
        break missingId;
      }

      id = R.id.j;
      ConstraintLayout maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.k;
      TextView maleView = ViewBindings.findChildViewById(rootView, id);
      if (maleView == null) {
        break missingId;
      }

      id = R.id.m;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new FragmentOnboardingGenderBinding((ConstraintLayout) rootView, femaleButton,
          femaleView, maleButton, maleView, textLabel);
    }
    // With five lookups, id can be R.id.g, h, j, k or m. For example, if both TextViews are
    // absent, id stays R.id.h, because the female one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
