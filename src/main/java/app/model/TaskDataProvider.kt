package app.model

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists of the preloading screen's rows: a row is the same exercise when the ids
 * match, and unchanged when its loading flag and progress match too (ItemState.Item.equals).
 */
class TaskDataProvider(
    private val oldList: List<ItemState>,
    private val newList: List<ItemState>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when (old) {
            is ItemState.Item -> new is ItemState.Item && new.item.id() == old.item.id()
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
