/*
 * Looks up the six views of the preloading screen once by id and holds them, with the root
 * LinearLayout, as final fields for the screen that shows them. inflate builds the layout and
 * hands it to bind. bind returns a binding only when all six views are found and otherwise throws
 * with the resource name of the missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import six.pack.abs.abc.workout.R;

/**
 * Views of R.layout.activity_preloading, the preloading screen of a program day.
 */
public final class PreloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalTime;

  private PreloadingBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull TextView progressText, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton startButton, @NonNull Toolbar toolbar, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressText = progressText;
    this.recyclerView = recyclerView;
    this.startButton = startButton;
    this.toolbar = toolbar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container and nothing is
   * attached.
   */
  @NonNull
  public static PreloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so a given parent still resolves the root's layout
    // params, then attaches by hand only when asked. Passing true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.activity_preloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreloadingBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order, emptyView through totalTime. id is set before each
    // lookup, so on a break it names the first missing view. For example, a layout without
    // progressText reports that id even if totalTime is missing as well.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new PreloadingBinding((LinearLayout) rootView, emptyView, progressText, recyclerView,
          startButton, toolbar, totalTime);
    }
    // getResourceName gives the full name, in the package:type/entry form, for the message. It
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
