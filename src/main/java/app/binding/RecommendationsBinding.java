/*
 * Binds the activity_recommendations layout: a CoordinatorLayout root with an AppBarLayout, a
 * Toolbar, a RecyclerView, a title TextView and a continue MaterialButton. Each inflate overload
 * inflates the layout and passes the result to bind, and bind may also be called on a tree
 * inflated elsewhere. bind resolves the five children in a fixed order and builds the binding
 * through the private constructor only when all are present. Every public field is therefore
 * non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import six.pack.abs.abc.workout.R;

public final class RecommendationsBinding implements ViewBinding {

   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final MaterialButton buttonContinue;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView titleLabel;

   @NonNull
   public final Toolbar toolbar;

   private RecommendationsBinding(@NonNull CoordinatorLayout rootView,
       @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonContinue,
       @NonNull RecyclerView recyclerView, @NonNull TextView titleLabel,
       @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.buttonContinue = buttonContinue;
      this.recyclerView = recyclerView;
      this.titleLabel = titleLabel;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static RecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static RecommendationsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent without attaching lets that parent resolve the root's layout
      // attributes. Attaching happens separately below.
      View root = inflater.inflate(R.layout.activity_recommendations, parent, false);
      if (attachToParent) {
        // If attachToParent is true, parent must not be null.
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static RecommendationsBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the error can name the missing view.
      int id;
      missingId: {
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
          break missingId;
        }

        id = R.id.buttonContinue;
        MaterialButton buttonContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonContinue == null) {
          break missingId;
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.titleLabel;
        // Any TextView subclass with this id passes the cast, so a Button or similar view used as
        // titleLabel would still bind.
        TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleLabel == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        return new RecommendationsBinding((CoordinatorLayout) rootView, appBarLayout,
            buttonContinue, recyclerView, titleLabel, toolbar);
      }
      // This is only reached via a break, when id holds the lookup that failed. For example, a
      // layout without buttonContinue leaves id at R.id.buttonContinue, whose resource name ends
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
