package six.pack.abs.abc.workout.ui.harmful

import androidx.recyclerview.widget.RecyclerView

import items.HarmfulItem

import strings.StringResolver

import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.ui.adapters.holders.RecommendationViewHolder
import six.pack.abs.abc.workout.utils.recycler.GenericRecyclerView

class HarmfulAdapter :
    GenericRecyclerView<HarmfulItem>(HarmfulDiffUtils()) {
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: HarmfulItem, pos: Int) {
        // Each branch casts the item to the subtype that pairs with its holder, so a mismatched
        // pairing throws ClassCastException. Holders of any other type are left unbound.
        when (holder) {
            is RecommendationViewHolder -> {
                (item as HarmfulItem.RecommendationItem).let {
                    holder.bodyLabel.text = it.text
                    // pos is zero-based, so the first row is numbered "1".
                    holder.identifierLabel.text = "${pos + 1}"
                }
            }
            is HarmfulProgressViewHolder -> {
                (item as HarmfulItem.ProgressItem).apply {
                    holder.bind(
                        pos + 1,
                        StringResolver.getString(R.string.new_stats),
                        current,
                        total,
                        2131231582
                    ) {}
                }
            }
        }
    }
}
