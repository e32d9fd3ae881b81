/*
 * Reserves a divider-high strip under each RecyclerView item and adds footerOffset on top of it
 * for the last adapter item. It then paints an inset divider drawable at the bottom of each
 * visible child's decorated bounds. getItemOffsets picks the strip size from the adapter position
 * and item count. onDraw uses layout positions and the bounds those offsets produced.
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

// Draws an inset divider below each item and adds extra space below the last one.
public final class FooterDividerDecoration extends RecyclerView.ItemDecoration {
   /**
    * Shared scratch Rect, filled for each child in onDraw, so no allocation is needed per item.
    */
   private Rect bounds = new Rect();
   private Context context;
   private final Drawable divider;
   private int footerOffset;
   private int insetMargin;
   private int minPosition;

   public FooterDividerDecoration(Context context) {
      this.context = context;
      this.divider = ContextCompat.getDrawable(context, R.drawable.default_divider);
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
      // Position 0 goes to the final else and gets only the divider height, so in a one-item list
      // the sole item receives no footer space.
      if(position < this.minPosition) {
         outRect.setEmpty();
      } else if(position > 0) {
         // A missing adapter counts as zero items, which makes the last index -1, and no position
         // above 0 can equal that.
         RecyclerView.Adapter adapter = parent.getAdapter();
         int itemCount;
         if(adapter != null) {
            itemCount = adapter.getItemCount();
         } else {
            itemCount = 0;
         }

         if(position == itemCount - 1) {
            Drawable drawable = this.divider;
            if(drawable != null) {
               height = drawable.getIntrinsicHeight();
            }

            // Example: with 5 items, divider height 2 and footerOffset 40, position 4 reserves 42
            // and positions 1 to 3 reserve 2.
            outRect.bottom = height + this.footerOffset;
            return;
         }

         int dividerHeight = height;
         Drawable itemDivider;
         if(this.divider != null) {
            itemDivider = this.divider;
            dividerHeight = itemDivider.getIntrinsicHeight();
         }

         outRect.bottom = dividerHeight;
      } else {
         int dividerHeight = height;
         Drawable firstDivider;
         if(this.divider != null) {
            firstDivider = this.divider;
            dividerHeight = firstDivider.getIntrinsicHeight();
         }

         outRect.bottom = dividerHeight;
      }

   }

   @Override
   public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      super.onDraw(canvas, parent, state);
      if(parent.getLayoutManager() != null && this.divider != null) {
         canvas.save();
         boolean clipToPadding = parent.getClipToPadding();
         int index = 0;
         int right;
         int left;
         // Clipping to the padded area when clipToPadding is set keeps dividers out of the
         // padding; the save and restore around it stop the clip from affecting later drawing.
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
               // Decorated bounds include the offsets, so for the last item the divider lands at
               // the bottom of the footer gap rather than directly under the item.
               int top = this.bounds.bottom;
               top -= this.divider.getIntrinsicHeight();
               Drawable drawable = this.divider;
               int inset = this.insetMargin;
               drawable.setBounds(left + inset, top, right - inset, top + this.divider.getIntrinsicHeight());
               this.divider.draw(canvas);
            }

            ++index;
         }

         canvas.restore();
      }

   }
}
