/*
 * Holds a list header row's one label. bind writes the given text to it, and the Kotlin parameter
 * check rejects a null string.
 */
package six.pack.abs.abc.workout.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;

public final class WidgetListHeader extends RecyclerView.ViewHolder {
    private final TextView headerLabel;

    public WidgetListHeader(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.headerLabel = (TextView)itemView.findViewById(R.id.headerLabel);
    }

    public final void bind(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.headerLabel.setText(text);
    }
}
