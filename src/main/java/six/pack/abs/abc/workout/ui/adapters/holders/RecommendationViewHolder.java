/*
 * Holds the identifier and body TextViews of one recommendation row. They are found by id once,
 * when the holder is created, so an adapter can set their text through the getters without
 * repeated lookups.
 */
package six.pack.abs.abc.workout.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;

public final class RecommendationViewHolder extends RecyclerView.ViewHolder {
    private final TextView identifierLabel;
    private final TextView bodyLabel;

    public RecommendationViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.identifierLabel = itemView.findViewById(R.id.identifier_label);
        this.bodyLabel = itemView.findViewById(R.id.body_label);
    }

    public final TextView getBodyLabel() {
        return this.bodyLabel;
    }

    public final TextView getIdentifierLabel() {
        return this.identifierLabel;
    }
}
