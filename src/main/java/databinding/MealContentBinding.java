/*
 * Binds the views of meal_content. inflate builds the layout and hands its root to bind. bind
 * looks up the toolbar by id and wraps it together with the root. When the toolbar is absent, it
 * throws with that id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import six.pack.abs.abc.workout.R;

/**
 * Views of meal_content, MealContentActivity's layout: the toolbar above the fragment container.
 */
public final class MealContentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private MealContentBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so parent may be null here; the root is added only
    // when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.meal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealContentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so the exception names the first missing view.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MealContentBinding((LinearLayout) rootView, toolbar);
    }
    // getResourceName gives the full "package:type/name" form, so the message names the exact view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
