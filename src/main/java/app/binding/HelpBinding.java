/*
 * Binds the activity_help layout: a CoordinatorLayout root with an AppBarLayout, a Toolbar and
 * three MaterialButtons (buttonCancelSub, buttonGetDiscount, buttonSharper). Callers either
 * inflate the layout through one of the two inflate overloads or hand an existing tree to bind.
 * Both paths end in bind, which builds the only instance. The fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import six.pack.abs.abc.workout.R;

public final class HelpBinding implements ViewBinding {

   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final MaterialButton buttonCancelSub;

   @NonNull
   public final MaterialButton buttonGetDiscount;

   @NonNull
   public final MaterialButton buttonSharper;

   @NonNull
   public final Toolbar toolbar;

   private HelpBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
       @NonNull MaterialButton buttonCancelSub, @NonNull MaterialButton buttonGetDiscount,
       @NonNull MaterialButton buttonSharper, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.buttonCancelSub = buttonCancelSub;
      this.buttonGetDiscount = buttonGetDiscount;
      this.buttonSharper = buttonSharper;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // Passing the parent here with attach set to false gives the root layout params from the
      // parent without adding it yet.
      View root = inflater.inflate(R.layout.activity_help, parent, false);
      if (attachToParent) {
        // Reached only when attachToParent is true, which then requires a non-null parent.
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static HelpBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the error can name the missing view.
      int id;
      missingId: {
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
          break missingId;
        }

        id = R.id.buttonCancelSub;
        // All three buttons share the MaterialButton cast. A view that carries the id but is
        // another class throws ClassCastException instead of the missing-view error.
        MaterialButton buttonCancelSub = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonCancelSub == null) {
          break missingId;
        }

        id = R.id.buttonGetDiscount;
        MaterialButton buttonGetDiscount = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonGetDiscount == null) {
          break missingId;
        }

        id = R.id.buttonSharper;
        MaterialButton buttonSharper = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonSharper == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // This returns from inside the labelled block, so success skips the throw below. The root
        // is only cast to CoordinatorLayout here.
        return new HelpBinding((CoordinatorLayout) rootView, appBarLayout, buttonCancelSub,
            buttonGetDiscount, buttonSharper, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
