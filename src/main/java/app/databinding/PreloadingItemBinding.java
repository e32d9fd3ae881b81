/*
 * Looks up the four views of one exercise row of the preloading list once by id and keeps them,
 * with the root LinearLayout, as final fields. The row is only built through the three-argument
 * inflate, which hands the new view to bind. bind returns a binding when every view is present and
 * otherwise throws naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

/**
 * Views of R.layout.item_preloading, one exercise row of the preloading screen.
 */
public final class PreloadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView repeatsText;

  private PreloadingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull TextView nameText,
      @NonNull ImageView previewImage, @NonNull TextView repeatsText) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.nameText = nameText;
    this.previewImage = previewImage;
    this.repeatsText = repeatsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For list rows, pass the parent so layout params resolve, and false so the list attaches the
   * row itself. Passing true with a null parent fails in addView.
   */
  @NonNull
  public static PreloadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreloadingItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup in the order downloadProgress, nameText, previewImage,
    // repeatsText. A break therefore leaves id at the first view not found, and that is the name
    // the exception reports.
    missingId: {
      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.repeatsText;
      TextView repeatsText = ViewBindings.findChildViewById(rootView, id);
      if (repeatsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PreloadingItemBinding((LinearLayout) rootView, downloadProgress, nameText,
          previewImage, repeatsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
