/*
 * Binds the fragment_meal_plan layout to typed fields: inflate builds the view tree and passes it
 * to bind, which looks up the placeholder and the recycler view by id in that order. A binding
 * exists only when both are found, so the public fields are never null. The binding holds these
 * references and the root and nothing else.
 */
package six.pack.abs.abc.workout.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import six.pack.abs.abc.workout.meal.R;

/**
 * Views of fragment_meal_plan: the grid of plans and the placeholder shown until it has items.
 */
public final class FragmentMealPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, once both views are found.
   */
  private FragmentMealPlanBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar placeholder,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meal_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealPlanBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so the exception names the first missing view.
    missingId: {
      id = R.id.placeholder;
      ProgressBar placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException. The placeholder
      // must be a ProgressBar for its field's type to hold.
      return new FragmentMealPlanBinding((FrameLayout) rootView, placeholder, recyclerView);
    }
    // Reached only through a break, so id names the first view not found. For example, if the
    // placeholder was found but recyclerView was not, id is R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
