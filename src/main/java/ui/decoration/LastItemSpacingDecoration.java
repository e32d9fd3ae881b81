/*
 * Gives only the last adapter item a bottom offset of bottomSpacing; a one-item list is handled in
 * a separate branch because the first check needs a position above 0.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// Adds bottom spacing below the last item of the list.
public final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
   private float bottomSpacing;

   public LastItemSpacingDecoration(float bottomSpacing) {
      this.bottomSpacing = bottomSpacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      super.getItemOffsets(outRect, view, parent, state);
      // A position of -1, for a view with no adapter position, matches neither branch and gets no
      // extra offset.
      int position = parent.getChildAdapterPosition(view);
      if(position > 0) {
         RecyclerView.Adapter adapter = parent.getAdapter();
         int itemCount;
         if(adapter != null) {
            itemCount = adapter.getItemCount();
         } else {
            itemCount = 0;
         }

         if(position == itemCount - 1) {
            // The cast truncates toward zero, so 12.7 becomes 12 pixels.
            outRect.bottom = (int)this.bottomSpacing;
            return;
         }
      }

      // With exactly one item, position 0 is also the last, so it gets the spacing; a missing
      // adapter counts as zero items and adds nothing.
      if(position == 0) {
         RecyclerView.Adapter singleAdapter = parent.getAdapter();
         int singleCount;
         if(singleAdapter != null) {
            singleCount = singleAdapter.getItemCount();
         } else {
            singleCount = 0;
         }

         if(singleCount - 1 == 0) {
            outRect.bottom = (int)this.bottomSpacing;
         }
      }

   }
}
