/*
 * Binds rows of a RecyclerView list whose diffing is done by HarmfulDiffUtils: recommendation rows
 * show their body and a one-based position, and progress rows show a position, a stats title and
 * their progress out of max.
 */
package six.pack.abs.abc.workout.ui.harmful

import androidx.recyclerview.widget.RecyclerView

import app.items.ListItem
import app.listing.RowType

import app.core.AppContext

import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.ui.adapters.holders.RecommendationViewHolder
import app.listing.ItemAdapter

class HarmfulAdapter :
    ItemAdapter(HarmfulDiffUtils()) {
    override fun bindItem(holder: RecyclerView.ViewHolder, item: RowType, pos: Int) {
        // Holders of any other type are left unbound, and a holder paired with the wrong ListItem
        // type throws on the cast.
        when (holder) {
            is RecommendationViewHolder -> {
                (item as ListItem.Recommendation).let {
                    holder.bodyLabel.text = it.body
                    // Positions start at zero, so the first row shows 1.
                    holder.identifierLabel.text = "${pos + 1}"
                }
            }
            is HarmfulProgressViewHolder -> {
                (item as ListItem.Progress).apply {
                    holder.bind(
                        pos + 1,
                        AppContext.getString(R.string.new_stats),
                        progress,
                        max,
                        2131231582
                    ) {}
                }
            }
        }
    }
}
