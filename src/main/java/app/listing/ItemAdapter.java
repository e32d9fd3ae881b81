/*
 * Keeps the rows shown by a RecyclerView and updates them by diffing. submitList hands the current
 * and new lists to the DiffCallback, computes the diff, swaps in the new list and then dispatches
 * the changes. Each row's RowType supplies its view type, layout and ViewHolder class.
 * onCreateViewHolder builds holders from the first current row with the requested type, and
 * subclasses fill them in through bindItem.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemAdapter extends RecyclerView.Adapter {
   private final DiffCallback diffUtil;
   private final List items;
   private LayoutInflater layoutInflater;

   public ItemAdapter(DiffCallback diffUtil) {
      Intrinsics.checkNotNullParameter(diffUtil, "diffUtil");
      this.diffUtil = diffUtil;
      this.items = new ArrayList();
   }

   public final void submitList(List newList) {
      Intrinsics.checkNotNullParameter(newList, "newList");
      this.diffUtil.setItems(this.items, newList);
      // Passing true turns on move detection.
      DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff((DiffUtil.Callback)this.diffUtil, true);
      Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(...)");
      // The list is replaced before dispatching because the notifications fired by
      // dispatchUpdatesTo make RecyclerView read getItemCount and rows from items.
      this.items.clear();
      this.items.addAll((Collection)newList);
      diffResult.dispatchUpdatesTo((RecyclerView.Adapter)this);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      return ((RowType)this.items.get(position)).getViewType();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      this.bindItem(holder, (RowType)this.items.get(position), position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "parent");
      LayoutInflater inflater;
      // One inflater is created from the first parent's context and reused for every later holder.
      if (this.layoutInflater == null) {
         inflater = LayoutInflater.from(viewGroup.getContext());
         Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
         this.layoutInflater = inflater;
      }

      // Looks for the first current row whose view type matches; if none does, for instance after
      // the list was emptied, the NoSuchElementException below is thrown.
      Iterator iterator = this.items.iterator();

      while (iterator.hasNext()) {
         Object element = iterator.next();
         RowType it = (RowType)element;
         if (it.getViewType() == viewType) {
            LayoutInflater currentInflater = this.layoutInflater;
            if (currentInflater == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutInflater");
               inflater = null;
            } else {
               inflater = currentInflater;
            }

            View view = inflater.inflate(it.getLayoutId(), viewGroup, false);
            Object viewHolder;
            try {
               // The ViewHolder class must declare a constructor taking exactly one View;
               // reflection failures are rethrown unchanged.
               viewHolder = it.getViewHolderClass().getDeclaredConstructor(new Class[]{View.class}).newInstance(new Object[]{view});
            } catch (ReflectiveOperationException e) {
               throw sneakyThrow(e);
            }
            Intrinsics.checkNotNullExpressionValue(viewHolder, "newInstance(...)");
            return (RecyclerView.ViewHolder)viewHolder;
         }
      }

      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   public abstract void bindItem(RecyclerView.ViewHolder holder, RowType item, int position);

   // Rethrows a checked exception unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
