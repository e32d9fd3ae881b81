/*
 * Binds rows of the harmful-products list and uses HarmfulItemDiffCallback to decide which changed
 * rows are rebound. The framework-facing bindItem casts the row to ListItem, and the typed
 * overload chooses the binding by the holder's class. Recommendation holders get the body text and
 * a row number. Progress holders get a row number, a caption, the progress values and a drawable.
 */
package harmful;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppContext;
import app.items.ListItem;
import app.listing.ItemAdapter;
import app.listing.RowType;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.adapters.holders.RecommendationViewHolder;
import six.pack.abs.abc.workout.ui.harmful.HarmfulProgressViewHolder;

public final class HarmfulProductsAdapter extends ItemAdapter {

    public HarmfulProductsAdapter() {
        super(new HarmfulItemDiffCallback());
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, RowType item, int position) {
        bindItem(holder, (ListItem) item, position);
    }

    public void bindItem(RecyclerView.ViewHolder holder, ListItem item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The holder type selects the item cast, so each holder must be paired with the matching
        // item kind or the cast throws. Holders of any other type are left unbound.
        if (holder instanceof RecommendationViewHolder) {
            ListItem.Recommendation recommendation = (ListItem.Recommendation) item;
            RecommendationViewHolder recommendationViewHolder = (RecommendationViewHolder) holder;
            recommendationViewHolder.getBodyLabel().setText(recommendation.getBody());
            // Adapter positions start at 0, so position 0 shows "1" and position 4 shows "5".
            recommendationViewHolder.getIdentifierLabel().setText(String.valueOf(position + 1));
        } else if (holder instanceof HarmfulProgressViewHolder) {
            ListItem.Progress progressItem = (ListItem.Progress) item;
            HarmfulProgressViewHolder progressViewHolder = (HarmfulProgressViewHolder) holder;
            // Progress and max are copied straight from the item, and the caption string is looked
            // up through AppContext again on every bind.
            progressViewHolder.bind(position + 1,
                AppContext.Companion.getString(R.string.label_calories_description), progressItem.getProgress(), progressItem.getMax(), R.drawable.nutriton_progress_bar, view -> onPlaceholderClick(view));
        }
    }

    private static final void onPlaceholderClick(View view) {
    }
}
