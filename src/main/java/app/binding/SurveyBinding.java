/*
 * Binds the activity_survey layout: a CoordinatorLayout root with an AppBarLayout, a Toolbar and a
 * WebView. The inflate overloads build the tree and hand it to bind, which looks up the three
 * children in order and builds the binding only when all are found. A missing child ends bind with
 * a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import six.pack.abs.abc.workout.R;

public final class SurveyBinding implements ViewBinding {

   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final WebView webView;

   private SurveyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
       @NonNull Toolbar toolbar, @NonNull WebView webView) {
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.toolbar = toolbar;
      this.webView = webView;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SurveyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // The parent supplies layout params for the root; attaching is left to the explicit step
      // below.
      View root = inflater.inflate(R.layout.activity_survey, parent, false);
      if (attachToParent) {
        // Valid only with a non-null parent.
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static SurveyBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the error can name the missing view.
      int id;
      missingId: {
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = R.id.webView;
        // The WebView is only found and cast here; this class sets nothing else on it.
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          break missingId;
        }

        return new SurveyBinding((CoordinatorLayout) rootView, appBarLayout, toolbar, webView);
      }
      // This is reached only after a break, when id holds the last lookup tried. For example, it
      // is R.id.webView when only the WebView is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
