/*
 * Binds the activity_profile layout: a CoordinatorLayout root with an ad FrameLayout, an
 * AppBarLayout, a RecyclerListView from the app's widget package and a Toolbar. The inflate
 * overloads build the tree and pass it to bind, which looks up four children by id and exposes the
 * root a second time as contentRoot. A missing child ends bind with an exception naming its id, so
 * no instance is ever built with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.widget.list.RecyclerListView;

public final class ProfileBinding implements ViewBinding {

   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final FrameLayout adLayout;

   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final CoordinatorLayout contentRoot;

   @NonNull
   public final RecyclerListView recyclerListView;

   @NonNull
   public final Toolbar toolbar;

   private ProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout adLayout,
       @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout contentRoot,
       @NonNull RecyclerListView recyclerListView, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.adLayout = adLayout;
      this.appBarLayout = appBarLayout;
      this.contentRoot = contentRoot;
      this.recyclerListView = recyclerListView;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params, but the root is not added to it until the explicit
      // addView below.
      View root = inflater.inflate(R.layout.activity_profile, parent, false);
      if (attachToParent) {
        // Needs a non-null parent when attachToParent is true.
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ProfileBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the error can name the missing view.
      int id;
      missingId: {
        id = R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adLayout == null) {
          break missingId;
        }

        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
          break missingId;
        }

        // contentRoot is the root itself cast to CoordinatorLayout, so it and getRoot return the
        // same object. Because this cast comes after the app bar lookup, it runs only when
        // adLayout and appBarLayout were found.
        CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

        id = R.id.recyclerListView;
        // The view is cast to the app's RecyclerListView type, so the layout must declare that
        // class, or a subclass, for this id.
        RecyclerListView recyclerListView = (RecyclerListView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerListView == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        return new ProfileBinding((CoordinatorLayout) rootView, adLayout, appBarLayout,
            contentRoot, recyclerListView, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
