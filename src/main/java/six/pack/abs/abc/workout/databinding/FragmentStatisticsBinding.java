/*
 * Wraps a view tree whose only required child is a RecyclerView. inflate builds the tree from a
 * fixed layout resource and passes it to bind. bind either returns a holder with the root and the
 * list view, or throws naming the missing id.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStatisticsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentStatisticsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated root, not the parent, is passed to bind. A
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(2131558515, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStatisticsBinding bind(@NonNull View rootView) {
        // There is only one lookup, so i never changes; it is still used for the error message. If
        // the lookup returns null, the resource name of this id becomes the NullPointerException
        // text.
        int i = 2131362751;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362751);
        if (recyclerView != null) {
            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentStatisticsBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
