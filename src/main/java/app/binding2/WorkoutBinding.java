/*
 * Binds the workout screen's layout. inflate builds the view tree without attaching it, adds it to
 * the parent if asked, and hands the root to bind. bind looks up each child by id in a fixed order
 * and stops at the first required view that is absent, throwing with that view's resource name.
 * When every view is found, it passes them all to the private constructor, which stores them in
 * public final fields for callers to use directly. getRoot returns the layout root as a
 * ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * View binding for the R.layout.workout layout. The root view must be a ConstraintLayout, and
 * every child field except barrierEnd is non-null once bind returns.
 */
public final class WorkoutBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, after the cast. getRoot returns it, and it is the view to add
     * to a hierarchy when inflate is called with attachToParent false.
     */
    private final ConstraintLayout rootView;

    /**
     * barrierEnd is read without a null check, so any code using barrierEnd must check it first.
     */
    public final Barrier barrierStart, barrierEnd, barrierBottom;

    /**
     * A nested ConstraintLayout. Its descendants are still found by bind, because each lookup
     * searches the whole subtree under the root.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView coverImage;

    public final ImageButton closeButton;

    public final MaterialButton primaryButton;

    public final ImageView iconImage, iconImageAlt;

    public final TextView titleText, subtitleText;

    public final ImageButton menuButton;

    public final TextView timerText;

    public final ArcProgressBar progressArc;

    public final LinearLayout container;

    public final TextView label1, label2, label3, label4;

    public final LinearLayout bottomLayout;

    public final ShadowRingView ringView;

    public final MaterialButton secondaryButton;

    public final LinearLayout footerLayout;

    public final TextView hintText;

    public final WorkoutVideoWidget videoWidget;

    /**
     * Called only from bind, with every view except barrierEnd already null-checked. It stores
     * each reference as given, so the fields point at the live views in the inflated tree.
     */
    private WorkoutBinding(final ConstraintLayout rootView,
        final Barrier barrierStart,
        final Barrier barrierEnd,
        final Barrier barrierBottom,
        final ConstraintLayout contentLayout,
        final ImageView coverImage,
        final ImageButton closeButton,
        final MaterialButton primaryButton,
        final ImageView iconImage,
        final ImageView iconImageAlt,
        final TextView titleText,
        final TextView subtitleText,
        final ImageButton menuButton,
        final TextView timerText,
        final ArcProgressBar progressArc,
        final LinearLayout container,
        final TextView label1,
        final TextView label2,
        final TextView label3,
        final TextView label4,
        final LinearLayout bottomLayout,
        final ShadowRingView ringView,
        final MaterialButton secondaryButton,
        final LinearLayout footerLayout,
        final TextView hintText,
        final WorkoutVideoWidget videoWidget) {
        this.rootView = rootView;
        this.barrierStart = barrierStart;
        this.barrierEnd = barrierEnd;
        this.barrierBottom = barrierBottom;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.iconImage = iconImage;
        this.iconImageAlt = iconImageAlt;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.menuButton = menuButton;
        this.timerText = timerText;
        this.progressArc = progressArc;
        this.container = container;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.bottomLayout = bottomLayout;
        this.ringView = ringView;
        this.secondaryButton = secondaryButton;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
        this.videoWidget = videoWidget;
    }

    /**
     * Returns the root view (ConstraintLayout) of this layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes the root of an already inflated workout layout, whether from inflate or from an
     * existing view tree. It never returns a partly filled binding: it either returns one with
     * every required view or throws.
     */
    @NonNull
    public static WorkoutBinding bind(@NonNull final View view) {
        // id always holds the id of the required view checked most recently, so after a break it
        // names the view that was missing.
        int id;
        // Leaving this labeled block with break skips the return and reaches the throw. For
        // example, if barrierStart and barrierBottom are found but contentLayout is not, id holds
        // R.id.contentLayout at the break, and the message ends with that view's resource name.
        // Lookups after that point are never tried, so a second missing view is reported only
        // after the first one is restored.
        missingId: {
            id = R.id.barrierStart;
            // The result type is inferred from the variable. If the layout declares an unrelated
            // view class for this id, the assignment throws ClassCastException instead of giving
            // null.
            final Barrier barrierStart = ViewBindings.findChildViewById(view, id);
            if (barrierStart == null) {
                break missingId;
            }
            // barrierEnd is optional in the layout, so it is not checked
            final Barrier barrierEnd = ViewBindings.findChildViewById(view, R.id.barrierEnd);
            // The barrierEnd lookup leaves id unchanged, so only required views can ever be named
            // in the exception.
            id = R.id.barrierBottom;
            final Barrier barrierBottom = ViewBindings.findChildViewById(view, id);
            if (barrierBottom == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.coverImage;
            final ImageView coverImage = ViewBindings.findChildViewById(view, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.closeButton;
            final ImageButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            final MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.iconImage;
            final ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.iconImageAlt;
            final ImageView iconImageAlt = ViewBindings.findChildViewById(view, id);
            if (iconImageAlt == null) {
                break missingId;
            }
            id = R.id.titleText;
            final TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            final TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.menuButton;
            final ImageButton menuButton = ViewBindings.findChildViewById(view, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.timerText;
            final TextView timerText = ViewBindings.findChildViewById(view, id);
            if (timerText == null) {
                break missingId;
            }
            id = R.id.progressArc;
            // ArcProgressBar, ShadowRingView and WorkoutVideoWidget are custom classes. The layout
            // must use these classes, or subclasses of them, for their ids, or the cast at
            // assignment fails.
            final ArcProgressBar progressArc = ViewBindings.findChildViewById(view, id);
            if (progressArc == null) {
                break missingId;
            }
            id = R.id.container;
            final LinearLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }
            // label1 to label4 are checked in number order, so the first absent one is the one
            // reported.
            id = R.id.label1;
            final TextView label1 = ViewBindings.findChildViewById(view, id);
            if (label1 == null) {
                break missingId;
            }
            id = R.id.label2;
            final TextView label2 = ViewBindings.findChildViewById(view, id);
            if (label2 == null) {
                break missingId;
            }
            id = R.id.label3;
            final TextView label3 = ViewBindings.findChildViewById(view, id);
            if (label3 == null) {
                break missingId;
            }
            id = R.id.label4;
            final TextView label4 = ViewBindings.findChildViewById(view, id);
            if (label4 == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            final LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.ringView;
            final ShadowRingView ringView = ViewBindings.findChildViewById(view, id);
            if (ringView == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            final MaterialButton secondaryButton = ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            final LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.hintText;
            final TextView hintText = ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.videoWidget;
            final WorkoutVideoWidget videoWidget = ViewBindings.findChildViewById(view, id);
            if (videoWidget == null) {
                break missingId;
            }
            // Arguments are positional and many share a type, such as the eight TextViews and the
            // two MaterialButtons. Reordering them here or in the constructor still compiles but
            // binds fields to the wrong views.
            return new WorkoutBinding((ConstraintLayout) view, barrierStart, barrierEnd, barrierBottom,
                    contentLayout, coverImage, closeButton, primaryButton, iconImage, iconImageAlt,
                    titleText, subtitleText, menuButton, timerText, progressArc, container,
                    label1, label2, label3, label4, bottomLayout, ringView, secondaryButton,
                    footerLayout, hintText, videoWidget);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so the message is readable.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WorkoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false, inflate returns the workout root itself, which bind needs.
        // Passing true would return parent instead. parent is still used to build the root's
        // layout params.
        final View root = inflater.inflate(R.layout.workout, parent, false);
        // Passing true requires a non-null parent. A null parent is only valid with false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return WorkoutBinding.bind(root);
    }
}
