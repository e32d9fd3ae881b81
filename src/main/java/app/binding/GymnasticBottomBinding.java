/*
 * Gives typed access to the four required views of the fragment_preloading_bottom layout, whose
 * root is a NestedScrollView. inflate creates that layout and defers to bind. bind finds the
 * children in a fixed order and either returns a complete binding or throws with the resource name
 * of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lannera.trainer.fit.views.WorkoutVideoWidget;

import six.pack.abs.abc.workout.R;

public final class GymnasticBottomBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView gymnasticNameLabel;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final WorkoutVideoWidget videoWidget;

  private GymnasticBottomBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView gymnasticNameLabel, @NonNull TextView instructionLabel,
      @NonNull ImageView playButton, @NonNull WorkoutVideoWidget videoWidget) {
    this.rootView = rootView;
    this.gymnasticNameLabel = gymnasticNameLabel;
    this.instructionLabel = instructionLabel;
    this.playButton = playButton;
    this.videoWidget = videoWidget;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent for layout params but attaches only when attachToParent is true,
   * through addView, so a true flag requires a non-null parent.
   */
  @NonNull
  public static GymnasticBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preloading_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GymnasticBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gymnasticNameLabel;
      TextView gymnasticNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gymnasticNameLabel == null) {
        break missingId;
      }

      id = R.id.instructionLabel;
      TextView instructionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionLabel == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // Field and id differ here: videoWidget is filled from tftVideoWidget, and that id name is
      // what the exception reports when the widget is missing.
      id = R.id.tftVideoWidget;
      WorkoutVideoWidget videoWidget = (WorkoutVideoWidget) ViewBindings.findChildViewById(rootView, id);
      if (videoWidget == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout root is a NestedScrollView; otherwise
      // ClassCastException follows even though every child was found.
      return new GymnasticBottomBinding((NestedScrollView) rootView, gymnasticNameLabel,
          instructionLabel, playButton, videoWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
