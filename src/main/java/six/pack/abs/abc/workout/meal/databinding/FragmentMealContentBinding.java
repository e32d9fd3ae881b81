/*
 * Binds the fragment_meal_content layout to typed fields: either inflate overload builds the view
 * tree and hands it to bind, which finds the progress bar and the recycler view by id and builds
 * the binding only when both exist. Callers read the views through the public fields and the root
 * through getRoot. The binding holds only these three references and keeps no other state.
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
 * Views of fragment_meal_content: a plan's week of meals and the progress shown until it loads.
 */
public final class FragmentMealContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind after both lookups succeeded, and none of the
   * fields is ever null.
   */
  private FragmentMealContentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, since attach is false here.
    // addView attaches it next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_meal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealContentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so the exception names the first missing view.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentMealContentBinding((FrameLayout) rootView, progress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
