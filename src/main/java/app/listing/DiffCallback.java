/*
 * Gives DiffUtil snapshots of the old and new row lists: setItems copies both in, and DiffUtil
 * reads sizes and rows by position from those copies. Rows of the same class count as the same
 * item, and only those have their contents compared by the subclass's areContentsSame.
 */
package app.listing;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class DiffCallback extends DiffUtil.Callback {
   private final List oldItems = new ArrayList();
   private final List newItems = new ArrayList();

   public abstract boolean areContentsSame(RowType oldItem, RowType newItem);

   @Override
   public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      Object oldItem = this.oldItems.get(oldItemPosition);
      Object newItem = this.newItems.get(newItemPosition);
      // The class check comes before the cast, so areContentsSame never gets rows of different
      // classes.
      return oldItem.getClass() == newItem.getClass() ? this.areContentsSame((RowType)oldItem, (RowType)newItem) : false;
   }

   @Override
   public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      return this.oldItems.get(oldItemPosition).getClass() == this.newItems.get(newItemPosition).getClass();
   }

   @Override
   public int getNewListSize() {
      return this.newItems.size();
   }

   @Override
   public int getOldListSize() {
      return this.oldItems.size();
   }

   public final void setItems(List oldList, List newList) {
      Intrinsics.checkNotNullParameter(oldList, "oldList");
      Intrinsics.checkNotNullParameter(newList, "newList");
      // Copying lets a caller clear its own list afterwards without changing this snapshot.
      this.oldItems.clear();
      this.oldItems.addAll((Collection)oldList);
      this.newItems.clear();
      this.newItems.addAll((Collection)newList);
   }
}
