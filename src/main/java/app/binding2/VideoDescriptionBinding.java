/*
 * Binds the video description layout: a NestedScrollView root containing a title, a description, a
 * preview image and a WorkoutVideoWidget. inflate builds R.layout.video_description without a
 * parent, adds it to viewGroup on request and calls bind. bind resolves the four children by id or
 * throws, naming the first one not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

import ru.lannera.trainer.fit.views.WorkoutVideoWidget;

public final class VideoDescriptionBinding implements ViewBinding {
    /**
     * The scroll view that bind received; getRoot returns it.
     */
    private final NestedScrollView rootView;
    public final TextView descriptionText;
    public final ImageView previewImage;
    public final TextView titleText;
    public final WorkoutVideoWidget videoWidget;

    private VideoDescriptionBinding(NestedScrollView nestedScrollView, TextView descriptionText2, TextView titleText2, ImageView previewImage2, WorkoutVideoWidget videoWidget2) {
        this.rootView = nestedScrollView;
        this.descriptionText = descriptionText2;
        this.titleText = titleText2;
        this.previewImage = previewImage2;
        this.videoWidget = videoWidget2;
    }

    /**
     * Lookups run in the order description, title, preview, video widget, and each must be
     * non-null before the next is tried.
     */
    public static VideoDescriptionBinding bind(View view) {
        int viewId = R.id.descriptionText;
        TextView descriptionText2 = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (descriptionText2 != null) {
            // titleText comes from R.id.videoTitleText.
            viewId = R.id.videoTitleText;
            TextView titleText2 = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (titleText2 != null) {
                viewId = R.id.previewImage;
                ImageView previewImage2 = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (previewImage2 != null) {
                    viewId = R.id.videoWidget;
                    WorkoutVideoWidget videoWidget2 = (WorkoutVideoWidget) ViewBindings.findChildViewById(view, viewId);
                    if (videoWidget2 != null) {
                        // The cast of the root to NestedScrollView throws ClassCastException if
                        // the layout root is another type.
                        return new VideoDescriptionBinding((NestedScrollView) view, descriptionText2, titleText2, previewImage2, videoWidget2);
                    }
                }
            }
        }
        // viewId holds the id that failed; for example, a missing preview image gives the resource
        // name of R.id.previewImage.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static VideoDescriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.video_description, viewGroup, false);
        // Attaching needs a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind follows addView, so a missing child throws after the view is already attached.
        return bind(inflate);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
