/*
 * Binds the fragment_meal_animating layout, exposing only its root because no child views are
 * bound by id. inflate builds the tree and passes it to bind, which checks the root and casts it.
 * Instances are created only through bind.
 */
package six.pack.abs.abc.workout.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import six.pack.abs.abc.workout.meal.R;

/**
 * Views of fragment_meal_animating, the screen shown while the meal plan is prepared.
 */
public final class FragmentPeldaTecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPeldaTecBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeldaTecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeldaTecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meal_animating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeldaTecBinding bind(@NonNull View rootView) {
    // This null check is the only validation bind performs, since there are no child views to look
    // up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other type throws ClassCastException.
    return new FragmentPeldaTecBinding((LinearLayout) rootView);
  }
}
