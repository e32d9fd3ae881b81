/*
 * Holds typed references to the views of the activity_amend_language layout: a CoordinatorLayout
 * root with an ad FrameLayout, an AppBarLayout, a RecyclerView and a Toolbar. Callers get an
 * instance from either inflate overload, which builds the view tree and hands it to bind, or they
 * call bind directly on a tree inflated elsewhere. bind is the single place that resolves ids. A
 * layout that lacks any of the four views therefore fails there, before any field could be read as
 * null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import six.pack.abs.abc.workout.R;

public final class AmendLanguageBinding implements ViewBinding {

   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final FrameLayout adLayout;

   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final Toolbar toolbar;

   private AmendLanguageBinding(@NonNull CoordinatorLayout rootView,
       @NonNull FrameLayout adLayout, @NonNull AppBarLayout appBarLayout,
       @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.adLayout = adLayout;
      this.appBarLayout = appBarLayout;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AmendLanguageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AmendLanguageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the inflater can build layout params for the root from it.
      // Attachment is left as false and done by hand below, so the same root View reaches bind
      // either way.
      View root = inflater.inflate(R.layout.activity_amend_language, parent, false);
      if (attachToParent) {
        // When attachToParent is true the parent must be non-null. The one-argument overload
        // always passes null with false, so it never reaches this line.
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static AmendLanguageBinding bind(@NonNull View rootView) {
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

        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // The root is cast to CoordinatorLayout only after all four lookups succeed. A root of
        // another type throws ClassCastException here rather than the message below.
        return new AmendLanguageBinding((CoordinatorLayout) rootView, adLayout, appBarLayout,
            recyclerView, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
