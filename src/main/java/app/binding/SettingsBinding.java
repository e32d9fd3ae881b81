/*
 * Binds the activity_settings layout: a CoordinatorLayout root with an ad FrameLayout, an
 * AppBarLayout, a RecyclerListView from the app's widget package and a Toolbar. Both inflate
 * overloads end in bind, which resolves the four children by id in order and throws on the first
 * one absent. The fields are final and set once, so a binding stays tied to the tree it was built
 * from.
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

public final class SettingsBinding implements ViewBinding {

   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final FrameLayout adLayout;

   @NonNull
   public final AppBarLayout appBarLayout;

   /**
    * Typed as the app's RecyclerListView, but bound from the view whose id is recyclerView.
    */
   @NonNull
   public final RecyclerListView recyclerListView;

   @NonNull
   public final Toolbar toolbar;

   private SettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout adLayout,
       @NonNull AppBarLayout appBarLayout, @NonNull RecyclerListView recyclerListView,
       @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.adLayout = adLayout;
      this.appBarLayout = appBarLayout;
      this.recyclerListView = recyclerListView;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with the parent but without attaching lets the root take layout params from it.
      // Attachment comes below.
      View root = inflater.inflate(R.layout.activity_settings, parent, false);
      if (attachToParent) {
        // Only valid with a non-null parent.
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static SettingsBinding bind(@NonNull View rootView) {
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
        // The id is recyclerView while the cast is to RecyclerListView, so the layout must declare
        // that class, or a subclass, under this id. A plain RecyclerView there throws
        // ClassCastException.
        RecyclerListView recyclerListView = (RecyclerListView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerListView == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        return new SettingsBinding((CoordinatorLayout) rootView, adLayout, appBarLayout,
            recyclerListView, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
