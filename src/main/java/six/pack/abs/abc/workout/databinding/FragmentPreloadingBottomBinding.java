/*
 * Turns a view tree into a typed holder. inflate builds the tree from one fixed layout resource
 * and passes it to bind, which finds four required child views by id and keeps them, with the
 * root, in final fields. bind can also wrap a tree that was inflated elsewhere. If a required view
 * is absent, it throws a NullPointerException naming the first one missing, so any binding it
 * returns has every field set.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lannera.trainer.fit.views.WorkoutVideoWidget;

public final class FragmentPreloadingBottomBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView gymnasticNameLabel;
    @NonNull
    public final TextView instructionLabel;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final WorkoutVideoWidget tftVideoWidget;

    /**
     * Private, so an instance can only be made by bind after all four lookups have succeeded.
     */
    private FragmentPreloadingBottomBinding(@NonNull NestedScrollView rootView, @NonNull TextView gymnasticNameLabel, @NonNull TextView instructionLabel, @NonNull ImageView playButton, @NonNull WorkoutVideoWidget tftVideoWidget) {
        this.rootView = rootView;
        this.gymnasticNameLabel = gymnasticNameLabel;
        this.instructionLabel = instructionLabel;
        this.playButton = playButton;
        this.tftVideoWidget = tftVideoWidget;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPreloadingBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to build layout params from, so
        // layout attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreloadingBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the new root rather than the parent. A non-null
        // parent still supplies the root's layout params. If attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(2131558511, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreloadingBottomBinding bind(@NonNull View rootView) {
        // i is set to each id just before that id is looked up, so a failed check falls through to
        // the throw with the missing id. For example, a tree with the name label but no
        // instruction label reaches the throw with i set to the second id.
        int i = 2131362257;
        TextView gymnasticNameLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131362257);
        if (gymnasticNameLabel != null) {
            i = 2131362297;
            TextView instructionLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131362297);
            if (instructionLabel != null) {
                i = 2131362721;
                ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131362721);
                if (playButton != null) {
                    i = 2131362928;
                    WorkoutVideoWidget tftVideoWidget = (WorkoutVideoWidget) ViewBindings.findChildViewById(rootView, 2131362928);
                    if (tftVideoWidget != null) {
                        // The cast throws ClassCastException if rootView is not a
                        // NestedScrollView, even when all four children were found.
                        return new FragmentPreloadingBottomBinding((NestedScrollView) rootView, gymnasticNameLabel, instructionLabel, playButton, tftVideoWidget);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
