/*
 * Binds the workout progress screen: a ConstraintLayout root whose children include three
 * barriers, navigation and action buttons, title texts, an ArcProgressBar, a row of time, calorie,
 * rep and set texts, a ShadowRingView with a counter text, and a WorkoutVideoWidget. inflate
 * builds the view from R.layout.workout_progress and passes it to bind, which resolves twenty
 * children by id. Nineteen of them must be present or bind throws, naming the first one absent;
 * only the middle barrier may be missing, and it is then stored as null. Callers reach the views
 * through the public final fields and the root through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import six.pack.abs.abc.workout.R;

import ru.lannera.trainer.fit.views.ArcProgressBar;
import ru.lannera.trainer.fit.views.WorkoutVideoWidget;

import six.pack.abs.abc.workout.executing.ShadowRingView;

/**
 * Instances are created only through bind, so every field is set once and all except middleBarrier
 * are non-null.
 */
public final class WorkoutProgressBinding implements ViewBinding {
    /**
     * The ConstraintLayout that was passed to bind.
     */
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final ArcProgressBar progressArc;
    public final ImageButton backButton;
    public final TextView caloriesText;
    public final TextView counterText;
    public final TextView repsText;
    public final ShadowRingView ringView;
    public final LinearLayout statsLayout;
    public final TextView timeText;
    public final MaterialButton actionButton;
    public final TextView titleText;
    public final ImageButton closeButton;
    public final Barrier bottomBarrier;
    public final LinearLayout footerLayout;
    public final ImageView iconImage;
    public final ImageView logoImage;
    /**
     * May be null, because bind does not require this barrier, so code that uses it should check
     * first.
     */
    public final Barrier middleBarrier;
    public final Barrier topBarrier;
    public final WorkoutVideoWidget videoWidget;

    /**
     * Bound from R.id.setsText, right after repsText.
     */
    public final TextView setsText;

    /**
     * Arguments are positional and several share a type: seven TextViews, three Barriers, two
     * ImageButtons, two ImageViews and two LinearLayouts. Swapping two of these in bind's call
     * would still compile and bind the wrong view.
     */
    private WorkoutProgressBinding(ConstraintLayout constraintLayout, Barrier topBarrier2, Barrier middleBarrier2, Barrier bottomBarrier2, ImageView iconImage2, ImageButton backButton2, MaterialButton actionButton2, ImageView logoImage2, TextView titleText2, ImageButton closeButton2, TextView subtitleText2, ArcProgressBar progressArc2, LinearLayout statsLayout2, TextView timeText2, TextView caloriesText2, TextView repsText2, TextView setsText2, LinearLayout footerLayout2, ShadowRingView ringView2, TextView counterText2, WorkoutVideoWidget videoWidget2) {
        this.rootView = constraintLayout;
        this.topBarrier = topBarrier2;
        this.middleBarrier = middleBarrier2;
        this.bottomBarrier = bottomBarrier2;
        this.iconImage = iconImage2;
        this.backButton = backButton2;
        this.actionButton = actionButton2;
        this.logoImage = logoImage2;
        this.titleText = titleText2;
        this.closeButton = closeButton2;
        this.subtitleText = subtitleText2;
        this.progressArc = progressArc2;
        this.statsLayout = statsLayout2;
        this.timeText = timeText2;
        this.caloriesText = caloriesText2;
        this.repsText = repsText2;
        this.setsText = setsText2;
        this.footerLayout = footerLayout2;
        this.ringView = ringView2;
        this.counterText = counterText2;
        this.videoWidget = videoWidget2;
    }

    /**
     * Checks run top to bottom through nineteen required ids, each nested inside the previous
     * success. Work stops at the first gap, and viewId still holds that gap's id when control
     * falls through to the throw.
     */
    public static WorkoutProgressBinding bind(View view) {
        int viewId = R.id.topBarrier;
        Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(view, viewId);
        if (topBarrier != null) {
            // The middle barrier is optional and not checked for null
            Barrier middleBarrier = (Barrier) ViewBindings.findChildViewById(view, R.id.middleBarrier);
            // The optional lookup above used R.id.middleBarrier directly and left viewId alone, so
            // the exception can never name the middle barrier.
            viewId = R.id.bottomBarrier;
            Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(view, viewId);
            if (bottomBarrier != null) {
                viewId = R.id.iconImage;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (iconImage != null) {
                    viewId = R.id.backButton;
                    ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, viewId);
                    if (backButton != null) {
                        viewId = R.id.actionButton;
                        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                        if (actionButton != null) {
                            viewId = R.id.logoImage;
                            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                            if (logoImage != null) {
                                // The title is read from R.id.progressTitleText, not from an id
                                // matching the field name.
                                viewId = R.id.progressTitleText;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (titleText != null) {
                                    viewId = R.id.closeButton;
                                    ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, viewId);
                                    if (closeButton != null) {
                                        // The subtitle likewise comes from
                                        // R.id.progressSubtitleText.
                                        viewId = R.id.progressSubtitleText;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (subtitleText != null) {
                                            viewId = R.id.progressArc;
                                            ArcProgressBar progressArc = (ArcProgressBar) ViewBindings.findChildViewById(view, viewId);
                                            if (progressArc != null) {
                                                viewId = R.id.statsLayout;
                                                LinearLayout statsLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                if (statsLayout != null) {
                                                    viewId = R.id.timeText;
                                                    TextView timeText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                    if (timeText != null) {
                                                        viewId = R.id.caloriesText;
                                                        TextView caloriesText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                        if (caloriesText != null) {
                                                            viewId = R.id.repsText;
                                                            TextView repsText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                            if (repsText != null) {
                                                                viewId = R.id.setsText;
                                                                TextView setsText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                if (setsText != null) {
                                                                    viewId = R.id.footerLayout;
                                                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                    if (footerLayout != null) {
                                                                        viewId = R.id.ringView;
                                                                        ShadowRingView ringView = (ShadowRingView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (ringView != null) {
                                                                            viewId = R.id.counterText;
                                                                            TextView counterText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                            if (counterText != null) {
                                                                                viewId = R.id.videoWidget;
                                                                                WorkoutVideoWidget videoWidget = (WorkoutVideoWidget) ViewBindings.findChildViewById(view, viewId);
                                                                                if (videoWidget != null) {
                                                                                    // Reached only when all nineteen required views are
                                                                                    // found. The root cast to ConstraintLayout throws
                                                                                    // ClassCastException if the layout root is another
                                                                                    // type.
                                                                                    return new WorkoutProgressBinding((ConstraintLayout) view, topBarrier, middleBarrier, bottomBarrier, iconImage, backButton, actionButton, logoImage, titleText, closeButton, subtitleText, progressArc, statsLayout, timeText, caloriesText, repsText, setsText, footerLayout, ringView, counterText, videoWidget);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout has no ShadowRingView with id ringView, the chain stops at that
        // check with viewId equal to R.id.ringView, and the message ends with that id's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static WorkoutProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root, and added to viewGroup only when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.workout_progress, viewGroup, false);
        // With attachToParent true, viewGroup must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Runs after addView, so a failure here leaves the inflated view already attached to
        // viewGroup.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, not viewGroup, even when the view was attached.
        return this.rootView;
    }
}
