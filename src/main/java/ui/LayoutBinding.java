/*
 * View binding for R.layout.binding_layout. inflateAttached inflates the layout without attaching
 * it, optionally adds it to the parent, then hands it to bind. bind looks up each required child
 * by ID in a fixed order, stores them in public final fields and builds the binding only when all
 * are found. If any lookup fails it throws NullPointerException naming that view's resource name.
 * The root must be a ConstraintLayout. inflate is the variant with no parent.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import six.pack.abs.abc.workout.R;

public final class LayoutBinding implements ViewBinding {
    /**
     * The inflated root view itself, returned by getRoot; it is the view passed to bind.
     */
    private final ConstraintLayout rootView;
    /**
     * Public views for callers to fill and wire up; none is null, because bind throws before
     * construction if any lookup fails.
     */
    public final FrameLayout frameView;
    public final ConstraintLayout panelView;
    public final ImageButton closeButton;
    public final ConstraintLayout contentView;
    /**
     * TextViews for the displayed values, each found among the root's descendants by its ID.
     */
    public final TextView distanceView;
    public final TextView heightView;
    public final TextView speedView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView calorieView;
    public final TextView advanceView;
    public final TextView durationView;
    public final TextView captionView;
    public final TextView labelView;
    public final TextView valueView;

    /**
     * Private so that only bind can build a binding; arguments arrive in the same order as the
     * fields they fill.
     */
    private LayoutBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout2, ImageButton imageButton, ConstraintLayout constraintLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        this.rootView = constraintLayout;
        this.frameView = frameLayout;
        this.panelView = constraintLayout2;
        this.closeButton = imageButton;
        this.contentView = constraintLayout3;
        this.distanceView = textView;
        this.heightView = textView2;
        this.speedView = textView3;
        this.subtitleView = textView4;
        this.titleView = textView5;
        this.calorieView = textView6;
        this.advanceView = textView7;
        this.durationView = textView8;
        this.captionView = textView9;
        this.labelView = textView10;
        this.valueView = textView11;
    }

    /**
     * Each lookup is nested inside the previous success, so the first missing view stops the chain
     * and falls through to the throw at the end.
     */
    public static LayoutBinding bind(View view) {
        // i is updated before each lookup so it always holds the ID of the view checked last,
        // which the error message then reports.
        int i = R.id.frameView;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.panelView;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.closeButton;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (imageButton != null) {
                    i = R.id.contentView;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout2 != null) {
                        i = R.id.distanceView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.heightView;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.speedView;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = R.id.subtitleView;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = R.id.titleView;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = R.id.calorieView;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView6 != null) {
                                                i = R.id.advanceView;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView7 != null) {
                                                    i = R.id.durationView;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView8 != null) {
                                                        i = R.id.captionView;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView9 != null) {
                                                            i = R.id.labelView;
                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView10 != null) {
                                                                i = R.id.valueView;
                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView11 != null) {
                                                                    // All lookups succeeded; the root is cast to
                                                                    // ConstraintLayout, so a layout with another root
                                                                    // type fails here with ClassCastException.
                                                                    return new LayoutBinding((ConstraintLayout) view, frameLayout, constraintLayout, imageButton, constraintLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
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
        // Reached only when a lookup returned null; i is that view's ID and getResourceName turns
        // it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's layout parameters from XML are not applied and the
     * view is not attached.
     */
    public static LayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    public static LayoutBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the parent supplies layout parameters without adding the view;
        // it is added explicitly below only when requested.
        View inflate = layoutInflater.inflate(R.layout.binding_layout, viewGroup, false);
        if (attachToParent) {
            // attachToParent requires a non-null viewGroup, since the view is added to it here.
            viewGroup.addView(inflate);
        }
        // bind runs after any attaching and checks every required child before the binding is
        // returned.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
