/*
 * A settings row showing a title, an optional subheader and a value text. bind hides the subheader
 * when detail is null and shows it otherwise, then sets the title and the label. Unlike
 * WidgetListSettingsLabel, it exposes none of its views.
 */
package six.pack.abs.abc.workout.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;

public final class WidgetSettingsLabel extends RecyclerView.ViewHolder {
    private final TextView subHeaderLabel;
    private final TextView titleLabel;
    private final TextView widgetLabel;

    public WidgetSettingsLabel(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.subHeaderLabel = itemView.findViewById(R.id.subHeaderLabel);
        this.titleLabel = itemView.findViewById(R.id.titleLabel);
        this.widgetLabel = itemView.findViewById(R.id.widgetLabel);
    }

    public final void bind(String title, String detail, String label) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(label, "label");
        // Both visibility branches are needed because recycled rows may arrive in either state.
        if (detail == null) {
            this.subHeaderLabel.setVisibility(View.GONE);
        } else {
            this.subHeaderLabel.setVisibility(View.VISIBLE);
            this.subHeaderLabel.setText(detail);
        }

        this.titleLabel.setText(title);
        this.widgetLabel.setText(label);
    }
}
