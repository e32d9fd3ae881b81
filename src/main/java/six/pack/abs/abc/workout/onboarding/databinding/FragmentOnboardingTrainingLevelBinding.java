/*
 * Binds the training-level onboarding layout, R.layout.e, to three MaterialButtons and a label
 * under a FrameLayout root. The inflate overloads build the tree and hand it to bind. bind checks
 * buttonAdvanced, buttonMiddle, buttonNovice and textLabel in that order and stops at the first
 * absent one. The binding is created only when all four are found, so its public fields are never
 * null.
 */
package six.pack.abs.abc.workout.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import six.pack.abs.abc.workout.onboarding.R;

public final class FragmentOnboardingTrainingLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonAdvanced;

  @NonNull
  public final MaterialButton buttonMiddle;

  @NonNull
  public final MaterialButton buttonNovice;

  @NonNull
  public final TextView textLabel;

  private FragmentOnboardingTrainingLevelBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonAdvanced, @NonNull MaterialButton buttonMiddle,
      @NonNull MaterialButton buttonNovice, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.buttonAdvanced = buttonAdvanced;
    this.buttonMiddle = buttonMiddle;
    this.buttonNovice = buttonNovice;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingTrainingLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingTrainingLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it set layout params without adding the view.
    // The addView below does the adding and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingTrainingLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.c;
      MaterialButton buttonAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdvanced == null) {
        break missingId;
      }

      id = R.id.d;
      MaterialButton buttonMiddle = ViewBindings.findChildViewById(rootView, id);
      if (buttonMiddle == null) {
        break missingId;
      }

      id = R.id.e;
      MaterialButton buttonNovice = ViewBindings.findChildViewById(rootView, id);
      if (buttonNovice == null) {
        break missingId;
      }

      id = R.id.n;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all four children are found.
      return new FragmentOnboardingTrainingLevelBinding((FrameLayout) rootView, buttonAdvanced,
          buttonMiddle, buttonNovice, textLabel);
    }
    // If, say, buttonAdvanced and buttonMiddle are present but buttonNovice is not, id is R.id.e
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
