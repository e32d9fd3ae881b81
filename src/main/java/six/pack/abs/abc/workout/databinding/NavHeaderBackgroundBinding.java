/*
 * Wraps the nav_header_background layout, a LinearLayout root holding two TextViews and an
 * ImageView, in a holder with one final field per child. The inflate overloads create the view
 * tree and hand its root to bind, which also accepts roots inflated elsewhere. bind resolves the
 * children in a fixed order and only then constructs the holder, so every field is non-null once
 * an instance exists.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

public final class NavHeaderBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView trainingsLabel;

  private NavHeaderBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appNameLabel, @NonNull ImageView imageView,
      @NonNull TextView trainingsLabel) {
    this.rootView = rootView;
    this.appNameLabel = appNameLabel;
    this.imageView = imageView;
    this.trainingsLabel = trainingsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_background, parent, false);
    if (attachToParent) {
      // The root is attached by hand because inflate was told not to attach; a true flag with a
      // null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBackgroundBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to the error below.
    int id;
    missingId: {
      id = R.id.app_name_label;
      TextView appNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (appNameLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.trainings_label;
      TextView trainingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainingsLabel == null) {
        break missingId;
      }

      return new NavHeaderBackgroundBinding((LinearLayout) rootView, appNameLabel, imageView,
          trainingsLabel);
    }
    // This is reached only through a break, and id still holds the last id assigned, which is the
    // missing one. For example, if app_name_label and imageView resolve but trainings_label does
    // not, the message ends with the full resource name of trainings_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
