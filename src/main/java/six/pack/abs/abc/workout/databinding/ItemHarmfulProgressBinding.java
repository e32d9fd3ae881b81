/*
 * Wraps a view tree whose root is a LinearLayout with a description text, a progress bar and a
 * title text. inflate builds the tree from a fixed layout resource and passes it to bind. bind
 * finds the three children in that order and returns a holder only if all exist. Otherwise it
 * throws a NullPointerException with the first missing id's resource name.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

public final class ItemHarmfulProgressBinding implements ViewBinding {
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleView;

    private ItemHarmfulProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionView, @NonNull ProgressBar progressBar, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHarmfulProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHarmfulProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated root, not the parent, is passed to bind. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(2131558519, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHarmfulProgressBinding bind(@NonNull View rootView) {
        // i follows the lookup in progress: first the description id, then R.id.progressBar, then
        // the title id. If the description and progress bar are found but the title is not, the
        // throw reports the title's id.
        int i = 2131362113;
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, 2131362113);
        if (descriptionView != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar != null) {
                i = 2131362937;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131362937);
                if (titleView != null) {
                    // rootView must be a LinearLayout, or this cast throws ClassCastException.
                    return new ItemHarmfulProgressBinding((LinearLayout) rootView, descriptionView, progressBar, titleView);
                }
            }
        }
        // Reached only when one of the three checks failed. i then holds the id of the view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
