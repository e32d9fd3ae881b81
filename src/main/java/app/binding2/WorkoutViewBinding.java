/*
 * Binds the workout view layout: a ConstraintLayout root holding a title, a subtitle, a content
 * LinearLayout and six MaterialButtons. inflate creates an instance with no parent through
 * inflateWithParent, which inflates R.layout.workout_view, adds it to the given parent on request
 * and passes the root to bind. bind resolves all nine children by id and throws at the first one
 * missing, so a built binding has no null fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import six.pack.abs.abc.workout.R;

public final class WorkoutViewBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final LinearLayout contentLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final MaterialButton quaternaryButton;
    public final MaterialButton quinaryButton;
    public final MaterialButton senaryButton;
    public final TextView titleText;

    /**
     * Six arguments are MaterialButtons and two are TextViews, all passed by position. bind's call
     * must keep this order, or buttons and texts end up in the wrong fields without any compile
     * error.
     */
    private WorkoutViewBinding(ConstraintLayout constraintLayout, TextView subtitleText1, MaterialButton primaryButton2, MaterialButton secondaryButton2, MaterialButton tertiaryButton2, MaterialButton quaternaryButton2, MaterialButton quinaryButton2, MaterialButton senaryButton2, TextView titleText1, LinearLayout contentLayout2) {
        this.rootView = constraintLayout;
        this.subtitleText = subtitleText1;
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.tertiaryButton = tertiaryButton2;
        this.quaternaryButton = quaternaryButton2;
        this.quinaryButton = quinaryButton2;
        this.senaryButton = senaryButton2;
        this.titleText = titleText1;
        this.contentLayout = contentLayout2;
    }

    /**
     * Lookups run in the order subtitle, the six buttons from primary to senary, title, then
     * content layout. viewId follows each one so the error message can name the failure.
     */
    public static WorkoutViewBinding bind(View view) {
        int viewId = R.id.subtitleText;
        TextView subtitleText2 = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (subtitleText2 != null) {
            viewId = R.id.primaryButton;
            MaterialButton primaryButton2 = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
            if (primaryButton2 != null) {
                viewId = R.id.secondaryButton;
                MaterialButton secondaryButton2 = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                if (secondaryButton2 != null) {
                    viewId = R.id.tertiaryButton;
                    MaterialButton tertiaryButton2 = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                    if (tertiaryButton2 != null) {
                        viewId = R.id.quaternaryButton;
                        MaterialButton quaternaryButton2 = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                        if (quaternaryButton2 != null) {
                            viewId = R.id.quinaryButton;
                            MaterialButton quinaryButton2 = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                            if (quinaryButton2 != null) {
                                viewId = R.id.senaryButton;
                                MaterialButton senaryButton2 = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                                if (senaryButton2 != null) {
                                    // titleText is looked up after all six buttons, so a layout
                                    // missing both a button and the title reports the button.
                                    viewId = R.id.titleText;
                                    TextView titleText2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (titleText2 != null) {
                                        viewId = R.id.contentLayout;
                                        LinearLayout contentLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                        if (contentLayout2 != null) {
                                            // The root cast to ConstraintLayout fails with
                                            // ClassCastException for any other root type.
                                            return new WorkoutViewBinding((ConstraintLayout) view, subtitleText2, primaryButton2, secondaryButton2, tertiaryButton2, quaternaryButton2, quinaryButton2, senaryButton2, titleText2, contentLayout2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except quinaryButton, the checks pass through
        // quaternaryButton, the quinary lookup returns null, viewId is R.id.quinaryButton, and the
        // message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static WorkoutViewBinding inflate(LayoutInflater layoutInflater) {
        // Passing null with false leaves the view without a parent, and this path never reaches
        // addView with a null viewGroup.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static WorkoutViewBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false is passed to the inflater so it returns the layout root itself; attaching, if
        // requested, happens in the next step.
        View inflate = layoutInflater.inflate(R.layout.workout_view, viewGroup, false);
        // When attachToParent is true, viewGroup must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a layout missing a child throws after it has already been
        // added to viewGroup.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
