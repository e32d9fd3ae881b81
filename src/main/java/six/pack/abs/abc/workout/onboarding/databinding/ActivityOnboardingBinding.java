/*
 * Binds the onboarding activity's layout, R.layout.a, to typed fields. The inflate overloads build
 * the view tree and pass it to bind, which looks up each required child by id and returns one
 * object holding them all. The root FrameLayout also serves as mainGroupView, so those two fields
 * refer to the same view. Lookup stops at the first absent child and throws with that child's
 * resource name, so a caller gets either every field non-null or no binding at all.
 */
package six.pack.abs.abc.workout.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import six.pack.abs.abc.workout.onboarding.R;
import six.pack.abs.abc.workout.onboarding.SwipeableViewPager;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final FrameLayout mainGroupView;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final SwipeableViewPager viewPager;

  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull FrameLayout mainGroupView,
      @NonNull MaterialButton skipButton, @NonNull SwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.mainGroupView = mainGroupView;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching happens below when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.f;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is this field. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout mainGroupView = (FrameLayout) rootView;

      id = R.id.l;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.o;
      SwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((FrameLayout) rootView, buttonContinue, mainGroupView,
          skipButton, viewPager);
    }
    // This line is reached only after a break, and id holds the last id tried. For example, it is
    // R.id.l when buttonContinue was found but skipButton was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
