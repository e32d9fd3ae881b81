/*
 * Binds the stat_item layout so callers can reach its root and its two TextViews without repeated
 * lookups. inflate builds the view tree without attaching it, adds it to the parent if asked, and
 * passes the root to bind. bind looks up label and then value, and throws naming the first id it
 * cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

/**
 * View binding for the R.layout.stat_item layout. The root must be a LinearLayout with label and
 * value as children.
 */
public final class StatItemBinding implements ViewBinding {
    public final TextView label, value;

    private final LinearLayout rootView;

    private StatItemBinding(final LinearLayout rootView, final TextView label, final TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    /**
     * Returns the root view (LinearLayout) of this layout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatItemBinding bind(@NonNull final View view) {
        // id always holds the id of the lookup just made. If label is missing, the exception names
        // label. If label is found but value is not, it names value.
        int id;
        id = R.id.label;
        final TextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = R.id.value;
            final TextView value = ViewBindings.findChildViewById(view, id);
            if (value != null) {
                return new StatItemBinding((LinearLayout) view, label, value);
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StatItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false, inflate returns the stat_item root itself, which bind needs.
        // Passing true would return parent instead. parent is still used to build the root's
        // layout params.
        final View root = inflater.inflate(R.layout.stat_item, parent, false);
        // Passing true requires a non-null parent. A null parent is only valid with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return StatItemBinding.bind(root);
    }
}
