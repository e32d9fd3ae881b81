/*
 * Describes one kind of list row for ItemAdapter: the view type it reports, the layout resource to
 * inflate and the ViewHolder class to build reflectively from the inflated View, all fixed at
 * construction.
 */
package app.listing;

import kotlin.jvm.internal.Intrinsics;

public abstract class RowType {
   private final int viewType;
   private final int layoutId;
   private final Class viewHolderClass;

   public RowType(int viewType, int layoutId, Class viewHolderProducer) {
      Intrinsics.checkNotNullParameter(viewHolderProducer, "viewHolderProducer");
      this.viewType = viewType;
      this.layoutId = layoutId;
      this.viewHolderClass = viewHolderProducer;
   }

   public final int getViewType() {
      return this.viewType;
   }

   public final Class getViewHolderClass() {
      return this.viewHolderClass;
   }

   public final int getLayoutId() {
      return this.layoutId;
   }
}
