/*
 * Binds the activity_main layout, whose root is a DrawerLayout holding a navigation drawer, a
 * nested CoordinatorLayout with an app bar and toolbar, a FragmentContainerView as navigation
 * host, a bottom navigation bar and an ad FrameLayout. Both inflate overloads pass the inflated
 * root to bind, which resolves seven views by id and reuses the root as the drawerLayout field.
 * getRoot and drawerLayout therefore return the same DrawerLayout, while rootView2 is a separate
 * child found by the id rootView. A missing view stops bind at the first gap and raises an error
 * naming that id.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import six.pack.abs.abc.workout.R;

public final class MainBinding implements ViewBinding {

   @NonNull
   private final DrawerLayout rootView;

   @NonNull
   public final FrameLayout adsView;

   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final BottomNavigationView bottomNavigationView;

   @NonNull
   public final DrawerLayout drawerLayout;

   @NonNull
   public final FragmentContainerView navHostFragment;

   @NonNull
   public final NavigationView navigationView;

   /**
    * This is not the binding root but the child whose id is rootView, distinct from the private
    * rootView field that holds the DrawerLayout.
    */
   @NonNull
   public final CoordinatorLayout rootView2;

   @NonNull
   public final Toolbar toolbar;

   private MainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adsView,
       @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNavigationView,
       @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView navHostFragment,
       @NonNull NavigationView navigationView, @NonNull CoordinatorLayout rootView2,
       @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.adsView = adsView;
      this.appBarLayout = appBarLayout;
      this.bottomNavigationView = bottomNavigationView;
      this.drawerLayout = drawerLayout;
      this.navHostFragment = navHostFragment;
      this.navigationView = navigationView;
      this.rootView2 = rootView2;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public DrawerLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static MainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // Inflating with the parent but not attaching yields layout params from that parent.
      // Attachment, if requested, follows explicitly.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static MainBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the error can name the missing view.
      int id;
      missingId: {
        id = R.id.ads_view;
        FrameLayout adsView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adsView == null) {
          break missingId;
        }

        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
          break missingId;
        }

        id = R.id.bottom_navigation_view;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigationView == null) {
          break missingId;
        }

        // No lookup is needed since the root is the DrawerLayout. The cast sits between lookups,
        // so a root that is not a DrawerLayout throws ClassCastException only after ads_view,
        // appBarLayout and bottom_navigation_view are found.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        id = R.id.nav_host_fragment;
        FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (navHostFragment == null) {
          break missingId;
        }

        id = R.id.navigationView;
        NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
        if (navigationView == null) {
          break missingId;
        }

        // A local named rootView would clash with the method parameter, which Java rejects, so the
        // child found under this id is held as rootView2.
        id = R.id.rootView;
        CoordinatorLayout rootView2 = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
        if (rootView2 == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // The root is cast again to DrawerLayout for the private root field; it is the same object
        // already held in drawerLayout.
        return new MainBinding((DrawerLayout) rootView, adsView, appBarLayout, bottomNavigationView,
            drawerLayout, navHostFragment, navigationView, rootView2, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
