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

import com.google.android.material.button.MaterialButton;

import app.ui.LayoutRes;
import app.ui.ViewIds;

import ru.lannera.trainer.fit.views.ArcProgressBar;
import ru.lannera.trainer.fit.views.WorkoutVideoWidget;

import six.pack.abs.abc.workout.executing.ShadowRingView;

/**
 * Views of the workout progress layout. Every field is non-null after bind except middleBarrier,
 * which may be null.
 */
public final class WorkoutProgressBinding implements n1.a_2 {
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
     * The only field that bind does not check, so users must handle null.
     */
    public final Barrier middleBarrier;
    public final Barrier topBarrier;
    public final WorkoutVideoWidget videoWidget;

    public final TextView setsText;

    /**
     * The parameter order differs from the field declaration order. The single call in bind must
     * follow this order exactly.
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

    public static WorkoutProgressBinding bind(View view) {
        // viewId is updated before each checked lookup so the exception names the first missing
        // view.
        int viewId = ViewIds.topBarrier;
        Barrier topBarrier = (Barrier) n1.b_2.a(view, viewId);
        if (topBarrier != null) {
            // The middle barrier is optional and not checked for null
            Barrier middleBarrier = (Barrier) n1.b_2.a(view, ViewIds.middleBarrier);
            // The middleBarrier lookup leaves viewId alone, so that view can never appear in the
            // error message.
            viewId = ViewIds.bottomBarrier;
            Barrier bottomBarrier = (Barrier) n1.b_2.a(view, viewId);
            if (bottomBarrier != null) {
                viewId = ViewIds.iconImage;
                ImageView iconImage = (ImageView) n1.b_2.a(view, viewId);
                if (iconImage != null) {
                    viewId = ViewIds.backButton;
                    ImageButton backButton = (ImageButton) n1.b_2.a(view, viewId);
                    if (backButton != null) {
                        viewId = ViewIds.actionButton;
                        MaterialButton actionButton = (MaterialButton) n1.b_2.a(view, viewId);
                        if (actionButton != null) {
                            viewId = ViewIds.logoImage;
                            ImageView logoImage = (ImageView) n1.b_2.a(view, viewId);
                            if (logoImage != null) {
                                // The title uses progressTitleText, separate from the ids used by
                                // other layouts.
                                viewId = ViewIds.progressTitleText;
                                TextView titleText = (TextView) n1.b_2.a(view, viewId);
                                if (titleText != null) {
                                    viewId = ViewIds.closeButton;
                                    ImageButton closeButton = (ImageButton) n1.b_2.a(view, viewId);
                                    if (closeButton != null) {
                                        // The subtitle likewise uses its own id,
                                        // progressSubtitleText.
                                        viewId = ViewIds.progressSubtitleText;
                                        TextView subtitleText = (TextView) n1.b_2.a(view, viewId);
                                        if (subtitleText != null) {
                                            viewId = ViewIds.progressArc;
                                            ArcProgressBar progressArc = (ArcProgressBar) n1.b_2.a(view, viewId);
                                            if (progressArc != null) {
                                                viewId = ViewIds.statsLayout;
                                                LinearLayout statsLayout = (LinearLayout) n1.b_2.a(view, viewId);
                                                if (statsLayout != null) {
                                                    viewId = ViewIds.timeText;
                                                    TextView timeText = (TextView) n1.b_2.a(view, viewId);
                                                    if (timeText != null) {
                                                        viewId = ViewIds.caloriesText;
                                                        TextView caloriesText = (TextView) n1.b_2.a(view, viewId);
                                                        if (caloriesText != null) {
                                                            viewId = ViewIds.repsText;
                                                            TextView repsText = (TextView) n1.b_2.a(view, viewId);
                                                            if (repsText != null) {
                                                                viewId = ViewIds.setsText;
                                                                TextView setsText = (TextView) n1.b_2.a(view, viewId);
                                                                if (setsText != null) {
                                                                    viewId = ViewIds.footerLayout;
                                                                    LinearLayout footerLayout = (LinearLayout) n1.b_2.a(view, viewId);
                                                                    if (footerLayout != null) {
                                                                        viewId = ViewIds.ringView;
                                                                        ShadowRingView ringView = (ShadowRingView) n1.b_2.a(view, viewId);
                                                                        if (ringView != null) {
                                                                            viewId = ViewIds.counterText;
                                                                            TextView counterText = (TextView) n1.b_2.a(view, viewId);
                                                                            if (counterText != null) {
                                                                                viewId = ViewIds.videoWidget;
                                                                                WorkoutVideoWidget videoWidget = (WorkoutVideoWidget) n1.b_2.a(view, viewId);
                                                                                if (videoWidget != null) {
                                                                                    // The root is cast to ConstraintLayout, so a
                                                                                    // different root type throws ClassCastException
                                                                                    // rather than the NullPointerException below.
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
        // Reached when any checked lookup returned null. viewId then holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static WorkoutProgressBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated unattached so bind receives the layout root, and added to viewGroup only when z
        // is true.
        View inflate = layoutInflater.inflate(LayoutRes.workoutProgress, viewGroup, false);
        // With z true, viewGroup must not be null or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout a() {
        return this.rootView;
    }
}
