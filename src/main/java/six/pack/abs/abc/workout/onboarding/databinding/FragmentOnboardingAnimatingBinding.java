/*
 * Binds the animating onboarding page layout, R.layout.b, to a body TextView and a
 * LottieAnimationView under a LinearLayout root. The inflate overloads build the tree and pass it
 * to bind. bind finds each child by id in order and returns the binding only when both exist.
 */
package six.pack.abs.abc.workout.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import six.pack.abs.abc.workout.onboarding.R;

public final class FragmentOnboardingAnimatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private FragmentOnboardingAnimatingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyLabel, @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAnimatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAnimatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. Attaching happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAnimatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.b;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.i;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root cast runs only after both children are found. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentOnboardingAnimatingBinding((LinearLayout) rootView, bodyLabel,
          lottieAnimationView);
    }
    // id is R.id.b if bodyLabel was missing, or R.id.i if only the animation view was missing. The
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
