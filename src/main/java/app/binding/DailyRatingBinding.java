/*
 * Binds the activity_daily_rating layout, whose RelativeLayout root holds a close ImageButton, a
 * CardView, a send AppCompatButton and five star ImageViews. Both inflate overloads funnel into
 * bind, which resolves eight child views by id in a fixed order and stops at the first one absent.
 * The root itself is exposed twice, through getRoot and the public layout field. Code that sets up
 * the stars and buttons can therefore reach every view from one object built once per inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

public final class DailyRatingBinding implements ViewBinding {

   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final RelativeLayout layout;

   @NonNull
   public final ImageButton buttonClose;

   @NonNull
   public final CardView cardContent;

   @NonNull
   public final AppCompatButton clickSend;

   @NonNull
   public final ImageView star1;

   @NonNull
   public final ImageView star2;

   @NonNull
   public final ImageView star3;

   @NonNull
   public final ImageView star4;

   @NonNull
   public final ImageView star5;

   /**
    * The root reaches the constructor twice, once as rootView and once as layout2, so both fields
    * point at the same RelativeLayout.
    */
   private DailyRatingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout2,
       @NonNull ImageButton buttonClose, @NonNull CardView cardContent,
       @NonNull AppCompatButton clickSend, @NonNull ImageView star1, @NonNull ImageView star2,
       @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5) {
      this.rootView = rootView;
      this.layout = layout2;
      this.buttonClose = buttonClose;
      this.cardContent = cardContent;
      this.clickSend = clickSend;
      this.star1 = star1;
      this.star2 = star2;
      this.star3 = star3;
      this.star4 = star4;
      this.star5 = star5;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DailyRatingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DailyRatingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent without attaching lets the root take layout params from that
      // parent. Attachment is then done explicitly, so bind always receives the inflated root
      // itself.
      View root = inflater.inflate(R.layout.activity_daily_rating, parent, false);
      if (attachToParent) {
        // Requires a non-null parent whenever attachToParent is true.
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static DailyRatingBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the error can name the missing view.
      int id;
      missingId: {
        // The root needs no lookup and is cast straight to RelativeLayout. A root of another type
        // therefore fails with ClassCastException before any id is checked.
        RelativeLayout layout2 = (RelativeLayout) rootView;

        id = R.id.buttonClose;
        ImageButton buttonClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonClose == null) {
          break missingId;
        }

        id = R.id.cardContent;
        CardView cardContent = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardContent == null) {
          break missingId;
        }

        id = R.id.clickSend;
        AppCompatButton clickSend = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (clickSend == null) {
          break missingId;
        }

        id = R.id.star1;
        // The five stars are resolved in order from star1 to star5. If, say, star3 is absent, the
        // exception names star3 even though star4 and star5 were never checked.
        ImageView star1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (star1 == null) {
          break missingId;
        }

        id = R.id.star2;
        ImageView star2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (star2 == null) {
          break missingId;
        }

        id = R.id.star3;
        ImageView star3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (star3 == null) {
          break missingId;
        }

        id = R.id.star4;
        ImageView star4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (star4 == null) {
          break missingId;
        }

        id = R.id.star5;
        ImageView star5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (star5 == null) {
          break missingId;
        }

        return new DailyRatingBinding((RelativeLayout) rootView, layout2, buttonClose, cardContent,
            clickSend, star1, star2, star3, star4, star5);
      }
      // getResourceName turns the stored id into its full package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
