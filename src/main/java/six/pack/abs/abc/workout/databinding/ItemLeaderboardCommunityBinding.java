/*
 * Wraps a view tree whose root is a ConstraintLayout holding three required image views. inflate
 * builds the tree from a fixed layout resource and passes it to bind. bind checks each image in
 * turn and returns a holder only if all three exist. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLeaderboardCommunityBinding implements ViewBinding {
    @NonNull
    public final ImageView facebookIconView;
    @NonNull
    public final ImageView instagramIconView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView telegramIconView;

    private ItemLeaderboardCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView facebookIconView, @NonNull ImageView instagramIconView, @NonNull ImageView telegramIconView) {
        this.rootView = rootView;
        this.facebookIconView = facebookIconView;
        this.instagramIconView = instagramIconView;
        this.telegramIconView = telegramIconView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLeaderboardCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderboardCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated root, not the parent, is passed to bind. A
        // null parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(2131558520, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardCommunityBinding bind(@NonNull View rootView) {
        // i is reassigned before each of the three lookups. If the first two images are found and
        // the third is not, i holds the third id when control falls through to the throw.
        int i = 2131362215;
        ImageView facebookIconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362215);
        if (facebookIconView != null) {
            i = 2131362294;
            ImageView instagramIconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362294);
            if (instagramIconView != null) {
                i = 2131362897;
                ImageView telegramIconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362897);
                if (telegramIconView != null) {
                    // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new ItemLeaderboardCommunityBinding((ConstraintLayout) rootView, facebookIconView, instagramIconView, telegramIconView);
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
