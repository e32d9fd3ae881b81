/*
 * Compares old and new preloading lists for RecyclerView's DiffUtil. Rows match only when both are
 * Progress items with the same item id, so placeholders are always treated as removed and
 * re-inserted. A matched row whose content changed gets a PreloadingDiffPayload, which lets the
 * adapter update progress and loading state without rebinding the whole row.
 */
package ru.lannera.trainer.fit.preloading

import androidx.recyclerview.widget.DiffUtil
import items.PreloadingItem
import items.PreloadingItem.Placeholder
import items.PreloadingItem.Progress

internal class PreloadingDiffUtil(
  private val oldList: List<PreloadingItem>,
  private val newList: List<PreloadingItem>
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int = oldList.size

  override fun getNewListSize(): Int = newList.size

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val old = oldList[oldItemPosition]
    // If the new item is of a different type, this returns false; otherwise it uses equals. For
    // example, Progress id 5 at 0.3 against id 5 at 0.5 is false, so DiffUtil then asks for a
    // payload.
    return when (old) {
      is Progress -> newList[newItemPosition] as? Progress ?: return false
      is Placeholder -> newList[newItemPosition] as? Placeholder ?: return false
    } == old
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val old = oldList[oldItemPosition]
    val new = newList[newItemPosition]

    if (old::class != new::class) return false

    // Only progress items are matched by their id.
    val oldProgress = old as? Progress ?: return false
    val newProgress = new as? Progress ?: return false
    return newProgress.item.id == oldProgress.item.id
  }

  /**
   * DiffUtil calls this only for matched rows whose contents differ. Returning null for
   * non-Progress items makes the adapter do a full rebind.
   */
  override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
    val old = oldList[oldItemPosition] as? Progress ?: return null
    val new = newList[newItemPosition] as? Progress ?: return null
    return PreloadingDiffPayload(new.item.id, new.progress, new.isLoading, old.isLoading)
  }

  data class PreloadingDiffPayload(
    val id: Long,
    val newProgress: Float,
    val isLoading: Boolean,
    val previousLoadingState: Boolean
  )
}
