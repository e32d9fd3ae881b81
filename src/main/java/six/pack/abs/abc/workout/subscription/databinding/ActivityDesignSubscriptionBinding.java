/*
 * Holds typed references to the subscription screen's views: the root ConstraintLayout plus
 * fifteen required children, all final and set once by the private constructor. Callers get an
 * instance through inflate(), which inflates the layout and then defers to bind(), or they call
 * bind() directly on a view that is already inflated. bind() looks up each child by its resource
 * ID in a fixed order and builds the binding only when all fifteen are present.
 */
package six.pack.abs.abc.workout.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.subscription.R;

public final class ActivityDesignSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every child field is public and final, so callers read the views directly without further
   * lookups.
   */
  @NonNull
  public final FrameLayout bottomCardFrame;

  @NonNull
  public final ConstraintLayout buttonSubscribe;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout counterLayout;

  @NonNull
  public final TextView freeTrialStaticLabel;

  @NonNull
  public final TextView goalAchiveStaticLabel;

  @NonNull
  public final TextView inThirtyDaysStaticLabel;

  @NonNull
  public final TextView labelDaysStatic;

  @NonNull
  public final TextView labelFreeDaysCount;

  @NonNull
  public final TextView labelIsReady;

  @NonNull
  public final TextView labelWillLose;

  @NonNull
  public final TextView losingValueStaticLabel;

  @NonNull
  public final TextView personalPlanStaticLabel;

  @NonNull
  public final TextView resultGuaranteedStaticLabel;

  @NonNull
  public final TextView thenPriceLabel;

  private ActivityDesignSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomCardFrame, @NonNull ConstraintLayout buttonSubscribe,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout counterLayout,
      @NonNull TextView freeTrialStaticLabel, @NonNull TextView goalAchiveStaticLabel,
      @NonNull TextView inThirtyDaysStaticLabel, @NonNull TextView labelDaysStatic,
      @NonNull TextView labelFreeDaysCount, @NonNull TextView labelIsReady,
      @NonNull TextView labelWillLose, @NonNull TextView losingValueStaticLabel,
      @NonNull TextView personalPlanStaticLabel, @NonNull TextView resultGuaranteedStaticLabel,
      @NonNull TextView thenPriceLabel) {
    // The constructor is private, so bind() is the only path to it, and bind() has already checked
    // each argument for null.
    this.rootView = rootView;
    this.bottomCardFrame = bottomCardFrame;
    this.buttonSubscribe = buttonSubscribe;
    this.closeButton = closeButton;
    this.counterLayout = counterLayout;
    this.freeTrialStaticLabel = freeTrialStaticLabel;
    this.goalAchiveStaticLabel = goalAchiveStaticLabel;
    this.inThirtyDaysStaticLabel = inThirtyDaysStaticLabel;
    this.labelDaysStatic = labelDaysStatic;
    this.labelFreeDaysCount = labelFreeDaysCount;
    this.labelIsReady = labelIsReady;
    this.labelWillLose = labelWillLose;
    this.losingValueStaticLabel = losingValueStaticLabel;
    this.personalPlanStaticLabel = personalPlanStaticLabel;
    this.resultGuaranteedStaticLabel = resultGuaranteedStaticLabel;
    this.thenPriceLabel = thenPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that bind() received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDesignSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind()
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.a, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    // A break leaves this labeled block and skips the return, falling through to the throw with id
    // still holding the ID that failed. Example: if the views for R.id.a and R.id.b exist but
    // R.id.c does not, id is R.id.c at the break and the message names that resource.
    missingId: {
      id = R.id.a;
      // findChildViewById searches only the views below rootView, so rootView's own ID is never
      // matched here.
      FrameLayout bottomCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardFrame == null) {
        break missingId;
      }

      id = R.id.b;
      ConstraintLayout buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.c;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.d;
      ConstraintLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.e;
      TextView freeTrialStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialStaticLabel == null) {
        break missingId;
      }

      id = R.id.f;
      TextView goalAchiveStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalAchiveStaticLabel == null) {
        break missingId;
      }

      id = R.id.g;
      TextView inThirtyDaysStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (inThirtyDaysStaticLabel == null) {
        break missingId;
      }

      id = R.id.h;
      TextView labelDaysStatic = ViewBindings.findChildViewById(rootView, id);
      if (labelDaysStatic == null) {
        break missingId;
      }

      id = R.id.i;
      TextView labelFreeDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (labelFreeDaysCount == null) {
        break missingId;
      }

      id = R.id.j;
      TextView labelIsReady = ViewBindings.findChildViewById(rootView, id);
      if (labelIsReady == null) {
        break missingId;
      }

      id = R.id.k;
      TextView labelWillLose = ViewBindings.findChildViewById(rootView, id);
      if (labelWillLose == null) {
        break missingId;
      }

      id = R.id.l;
      TextView losingValueStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (losingValueStaticLabel == null) {
        break missingId;
      }

      id = R.id.m;
      TextView personalPlanStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalPlanStaticLabel == null) {
        break missingId;
      }

      id = R.id.n;
      TextView resultGuaranteedStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultGuaranteedStaticLabel == null) {
        break missingId;
      }

      id = R.id.o;
      TextView thenPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (thenPriceLabel == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even after all fifteen lookups succeed.
      return new ActivityDesignSubscriptionBinding((ConstraintLayout) rootView, bottomCardFrame,
          buttonSubscribe, closeButton, counterLayout, freeTrialStaticLabel, goalAchiveStaticLabel,
          inThirtyDaysStaticLabel, labelDaysStatic, labelFreeDaysCount, labelIsReady, labelWillLose,
          losingValueStaticLabel, personalPlanStaticLabel, resultGuaranteedStaticLabel,
          thenPriceLabel);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
