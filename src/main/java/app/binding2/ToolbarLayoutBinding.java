/*
 * Binds the toolbar layout, whose CoordinatorLayout root holds an app bar, a toolbar and a frame
 * for screen content. inflate creates an instance with no parent through inflateWithParent, which
 * inflates R.layout.toolbar_layout and passes the root to bind. bind finds three children by id
 * and throws at the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import six.pack.abs.abc.workout.R;

public final class ToolbarLayoutBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final FrameLayout contentContainer;
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(CoordinatorLayout constraintLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.appBar = appBarLayout;
        this.contentContainer = frameLayout;
        this.coordinator = coordinatorLayout;
        this.toolbar = toolbar2;
    }

    /**
     * Three lookups run in the order appBar, contentContainer, toolbar, and viewId tracks the
     * current one so the exception names whichever is absent.
     */
    public static ToolbarLayoutBinding bind(View view) {
        int viewId = R.id.appBar;
        AppBarLayout appBar2 = (AppBarLayout) ViewBindings.findChildViewById(view, viewId);
        if (appBar2 != null) {
            viewId = R.id.contentContainer;
            FrameLayout contentContainer2 = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
            if (contentContainer2 != null) {
                // The root is cast rather than looked up, so it can never be the missing view, but
                // a root that is not a CoordinatorLayout throws ClassCastException.
                CoordinatorLayout coordinator2 = (CoordinatorLayout) view;
                viewId = R.id.toolbar;
                Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, viewId);
                if (toolbar2 != null) {
                    return new ToolbarLayoutBinding(coordinator2, appBar2, contentContainer2, coordinator2, toolbar2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater layoutInflater) {
        // With null and false, the view gets no parent and no layout parameters from one.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ToolbarLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.toolbar_layout, viewGroup, false);
        // attachToParent true with a null viewGroup throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding follows addView, so a layout missing a child throws after it has already been
        // added.
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
