/*
 * Wraps a view tree whose root is a ConstraintLayout holding one required text view. inflate
 * builds the tree from a fixed layout resource and passes it to bind. bind returns a holder with
 * both views, or throws naming the missing label.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLeaderboardHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView headerLabel;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemLeaderboardHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerLabel) {
        this.rootView = rootView;
        this.headerLabel = headerLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated root, not the parent, is passed to bind. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(2131558521, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardHeaderBinding bind(@NonNull View rootView) {
        // With one lookup, the same literal id is used both for the search and for the error
        // message, so no tracking variable is needed.
        TextView headerLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131362263);
        if (headerLabel == null) {
            String missingId = rootView.getResources().getResourceName(2131362263);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ItemLeaderboardHeaderBinding((ConstraintLayout) rootView, headerLabel);
    }
}
