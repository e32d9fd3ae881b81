/*
 * View binding for the image_item layout. bind finds a single ImageView by id under the root and
 * pairs it with the root cast to ConstraintLayout. inflate creates the layout detached, adds it to
 * the parent when asked and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

public final class ImageItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Private; only bind creates instances, once the image has been found.
     */
    private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View view) {
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        // With only one required child there is no nesting. A missing image throws at once, naming
        // that id.
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
        } else {
            // The root is cast, so a root of any other type throws ClassCastException here.
            return new ImageItemBinding(
                (ConstraintLayout) view, image);
        }
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflated with false and added manually, so the view handed to bind is the item root, not
        // the parent.
        View view = inflater.inflate(R.layout.image_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The ConstraintLayout that bind received.
        return rootView;
    }
}
