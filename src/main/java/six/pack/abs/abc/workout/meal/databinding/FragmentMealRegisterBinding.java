/*
 * Binds the fragment_meal_register layout to typed fields. Both inflate overloads go through bind,
 * which looks up emptyView and then recyclerView by id and throws on the first one absent. A
 * binding therefore always carries both views and its FrameLayout root, and it holds no other
 * state.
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
 * Views of fragment_meal_register: the register list and the indicator shown until it has items.
 */
public final class FragmentMealRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller, and it calls this only after both lookups returned views.
   */
  private FragmentMealRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar emptyView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it. The addView call below then attaches it, so it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meal_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealRegisterBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so the exception names the first missing view.
    missingId: {
      id = R.id.emptyView;
      ProgressBar emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; otherwise the cast throws ClassCastException.
      return new FragmentMealRegisterBinding((FrameLayout) rootView, emptyView, recyclerView);
    }
    // Only a break reaches this point, so id is the lookup that failed. If emptyView is missing,
    // recyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
