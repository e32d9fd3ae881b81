/*
 * Gives typed access to one row of the item_recycler_lang layout: a selection image, a flag image
 * and a text label under a DecoratedRelativeLayout root from the app's decorator package. inflate
 * builds the tree and passes its root to bind. bind finds the three children by id and stores them
 * through the private constructor, and getRoot returns the root typed as DecoratedRelativeLayout.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.decorator.DecoratedRelativeLayout;

public final class ItemRecyclerLangBinding implements ViewBinding {
  /**
   * Typed as the app's own DecoratedRelativeLayout, so callers of getRoot get that class without
   * casting.
   */
  @NonNull
  private final DecoratedRelativeLayout rootView;

  @NonNull
  public final ImageView imageSelection;

  @NonNull
  public final ImageView langFlag;

  @NonNull
  public final TextView textSpinner;

  private ItemRecyclerLangBinding(@NonNull DecoratedRelativeLayout rootView,
      @NonNull ImageView imageSelection, @NonNull ImageView langFlag, @NonNull TextView textSpinner) {
    this.rootView = rootView;
    this.imageSelection = imageSelection;
    this.langFlag = langFlag;
    this.textSpinner = textSpinner;
  }

  @Override
  @NonNull
  public DecoratedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_recycler_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerLangBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Searches run image_selection, lang_flag, then text_spinner, and id always names the one
    // being searched when a break occurs.
    missingId: {
      id = R.id.image_selection;
      ImageView imageSelection = ViewBindings.findChildViewById(rootView, id);
      if (imageSelection == null) {
        break missingId;
      }

      id = R.id.lang_flag;
      ImageView langFlag = ViewBindings.findChildViewById(rootView, id);
      if (langFlag == null) {
        break missingId;
      }

      id = R.id.text_spinner;
      TextView textSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textSpinner == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed root is not a
      // DecoratedRelativeLayout.
      return new ItemRecyclerLangBinding((DecoratedRelativeLayout) rootView, imageSelection,
          langFlag, textSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
