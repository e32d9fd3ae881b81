/*
 * Holds the root FrameLayout and its two required child views, looked up once, so the fragment
 * reads them as fields. Both entry points end in bind(). inflate() first inflates detached and
 * attaches by hand only when asked. bind() throws when either child is absent, so a returned
 * binding never holds a null view.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

/**
 * Binds res/layout/fragment_course.xml: the course list and its progress bar (CourseFragment).
 */
public final class FragmentCourseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentCourseBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root take the parent's layout params without being
        // added yet.
        View root = inflater.inflate(R.layout.fragment_course, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseBinding bind(@NonNull View rootView) {
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (progressBar == null || recyclerView == null) {
            // The message names progressBar whenever it is missing, even if recyclerView is
            // missing too. Otherwise it names recyclerView.
            throw new NullPointerException("Missing required view in fragment_course: "
                    + rootView.getResources().getResourceName(progressBar == null ? R.id.progressBar : R.id.recyclerView));
        }
        // The cast needs the layout's top element to be a FrameLayout. Any other root type throws
        // ClassCastException.
        return new FragmentCourseBinding((FrameLayout) rootView, progressBar, recyclerView);
    }
}
