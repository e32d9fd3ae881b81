/*
 * Exposes an ImageView and a TextView from a layout with a ConstraintLayout root. inflate creates
 * the tree and calls bind, which checks the two children in order before building the immutable
 * binding.
 */
package six.pack.abs.abc.workout.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.meal.R;

public final class ItemMealRegisterTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lineDrawable;

  @NonNull
  public final TextView textView;

  private ItemMealRegisterTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lineDrawable, @NonNull TextView textView) {
    this.rootView = rootView;
    this.lineDrawable = lineDrawable;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealRegisterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealRegisterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters while inflate still
    // returns this layout's root. attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealRegisterTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so if both children are absent, the exception names only the
      // image's id.
      id = R.id.o;
      ImageView lineDrawable = ViewBindings.findChildViewById(rootView, id);
      if (lineDrawable == null) {
        break missingId;
      }

      id = R.id.v;
      // A view under this id that is not a TextView makes the assignment throw ClassCastException
      // instead.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so neither field can be null.
      return new ItemMealRegisterTextBinding((ConstraintLayout) rootView, lineDrawable, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
