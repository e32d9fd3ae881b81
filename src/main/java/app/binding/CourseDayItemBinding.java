/*
 * Binds the views of the item_course_day layout, whose root is a ConstraintLayout, to typed final
 * fields. inflate builds the layout from a LayoutInflater and then hands the new root to bind.
 * bind looks up eight required children by id in a fixed order and either returns a binding with
 * all of them set or throws, naming the first one that was absent. Callers that already have an
 * inflated view can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.main.statistics.VerticalTextView;

public final class CourseDayItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalTextView dayVerticalLabel;

  @NonNull
  public final TextView exerciseCountView;

  @NonNull
  public final TextView exercisesLabelView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView mainAbsDivider;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final TextView titleLabel;

  private CourseDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalTextView dayVerticalLabel, @NonNull TextView exerciseCountView,
      @NonNull TextView exercisesLabelView, @NonNull ImageView imageView,
      @NonNull ImageView mainAbsDivider, @NonNull MaterialCardView materialCardView,
      @NonNull Barrier startBarrier, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.dayVerticalLabel = dayVerticalLabel;
    this.exerciseCountView = exerciseCountView;
    this.exercisesLabelView = exercisesLabelView;
    this.imageView = imageView;
    this.mainAbsDivider = mainAbsDivider;
    this.materialCardView = materialCardView;
    this.startBarrier = startBarrier;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater with attaching turned off, so the root gets layout params from
   * parent without being added yet; only when attachToParent is true is the root added, once, by
   * addView. A true flag therefore needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static CourseDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout or if a found child has a
   * different class than its field; a child that is not found leads to a NullPointerException
   * naming that id.
   */
  @NonNull
  public static CourseDayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.day_vertical_label;
      // The cast needs the custom VerticalTextView class; a plain TextView under
      // day_vertical_label would fail here.
      VerticalTextView dayVerticalLabel = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
      if (dayVerticalLabel == null) {
        break missingId;
      }

      id = R.id.exercise_count_view;
      TextView exerciseCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exerciseCountView == null) {
        break missingId;
      }

      id = R.id.exercises_label_view;
      TextView exercisesLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exercisesLabelView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_abs_divider;
      ImageView mainAbsDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainAbsDivider == null) {
        break missingId;
      }

      id = R.id.material_card_view;
      MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // The Barrier is looked up like any other child, so a layout without startBarrier fails
      // binding even though a Barrier is a layout helper rather than visible content.
      id = R.id.startBarrier;
      Barrier startBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new CourseDayItemBinding((ConstraintLayout) rootView, dayVerticalLabel,
          exerciseCountView, exercisesLabelView, imageView, mainAbsDivider, materialCardView,
          startBarrier, titleLabel);
    }
    // Reached only through a break, with id set to the lookup that returned null; if
    // day_vertical_label is present but exercise_count_view is not, the message ends in the name
    // of exercise_count_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
