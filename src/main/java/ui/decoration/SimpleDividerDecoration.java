/*
 * Gives each RecyclerView item at or after minPosition a bottom strip the height of the divider
 * drawable. It then paints that drawable inside the strip, inset by the horizontal activity margin
 * on both sides. getItemOffsets sizes the strips from adapter positions, while onDraw uses layout
 * positions and the decorated bounds those offsets yield.
 */
package ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;

// Draws an inset divider below each item starting at minPosition.
public final class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
   /**
    * Scratch rectangle refilled for each child by getDecoratedBoundsWithMargins, so onDraw creates
    * no objects per item.
    */
   private Rect bounds = new Rect();
   private Context context;
   private final Drawable divider;
   private int insetMargin;
   private int minPosition;

   public SimpleDividerDecoration(Context context) {
      this.context = context;
      this.divider = ContextCompat.getDrawable(context, R.drawable.default_divider);
      // The inset is read once as a pixel size from the activity horizontal margin dimension and
      // applied to both the left and right edges.
      this.insetMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      super.getItemOffsets(outRect, view, parent, state);
      int position = parent.getChildAdapterPosition(view);
      int height = 0;
      // Positions below minPosition reserve nothing; the rest reserve the divider height, or 0
      // when divider is null, so offsets match what onDraw draws.
      if(position < this.minPosition) {
         outRect.setEmpty();
      } else {
         Drawable drawable = this.divider;
         if(drawable != null) {
            height = drawable.getIntrinsicHeight();
         }

         outRect.bottom = height;
      }

   }

   @Override
   public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      super.onDraw(canvas, parent, state);
      // Nothing is drawn without a layout manager or when divider is null; in the null case
      // getItemOffsets also reserved zero height.
      if(parent.getLayoutManager() != null && this.divider != null) {
         canvas.save();
         boolean clipToPadding = parent.getClipToPadding();
         int index = 0;
         int right;
         int left;
         if(clipToPadding) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
         } else {
            left = 0;
            right = parent.getWidth();
         }

         int childCount = parent.getChildCount();

         while(index < childCount) {
            View child = parent.getChildAt(index);
            if(parent.getChildLayoutPosition(child) >= this.minPosition) {
               parent.getDecoratedBoundsWithMargins(child, this.bounds);
               // Bounds include margins and the offset, so the divider fills the last
               // intrinsic-height pixels of that area: a bottom of 500 and a height of 3 draw from
               // 497 to 500.
               int top = this.bounds.bottom;
               top -= this.divider.getIntrinsicHeight();
               Drawable drawable = this.divider;
               int inset = this.insetMargin;
               drawable.setBounds(left + inset, top, right - inset, top + this.divider.getIntrinsicHeight());
               this.divider.draw(canvas);
            }

            ++index;
         }

         // Restoring undoes the padding clip from clipRect, so it does not affect drawing after
         // this decoration.
         canvas.restore();
      }

   }
}
