/*
 * A settings row with an optional subheader, a title and a value label. bind hides the subheader
 * when detail is null and otherwise shows it with the text, then sets the title and the value. The
 * mTitleLabel and mWidgetLabel properties start out pointing at the same TextViews as the final
 * fields and can be read or replaced through their accessors. bind always writes to the final
 * fields found in the constructor.
 */
package six.pack.abs.abc.workout.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;

public final class WidgetListSettingsLabel extends RecyclerView.ViewHolder {
    private final TextView subHeaderLabel;
    private final TextView titleLabel;
    private final TextView widgetLabel;
    private TextView mTitleLabel;
    private TextView mWidgetLabel;

    public WidgetListSettingsLabel(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.subHeaderLabel = itemView.findViewById(R.id.subHeaderLabel);
        this.titleLabel = itemView.findViewById(R.id.titleLabel);
        this.widgetLabel = itemView.findViewById(R.id.widgetLabel);
        // Only the title and value views are null-checked here, so creation fails if the layout
        // lacks either id. The subheader is not checked.
        TextView label = this.titleLabel;
        Intrinsics.checkNotNullExpressionValue(label, "titleLabel");
        this.mTitleLabel = label;
        label = this.widgetLabel;
        Intrinsics.checkNotNullExpressionValue(label, "widgetLabel");
        this.mWidgetLabel = label;
    }

    public final void bind(String title, String detail, String label) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(label, "label");
        // Visibility is set in both branches because a reused holder may still be GONE from an
        // earlier bind with no detail.
        if (detail == null) {
            this.subHeaderLabel.setVisibility(View.GONE);
        } else {
            this.subHeaderLabel.setVisibility(View.VISIBLE);
            this.subHeaderLabel.setText(detail);
        }

        this.titleLabel.setText(title);
        this.widgetLabel.setText(label);
    }

    public final TextView getMTitleLabel() {
        return this.mTitleLabel;
    }

    public final TextView getMWidgetLabel() {
        return this.mWidgetLabel;
    }

    public final void setMTitleLabel(TextView mTitleLabel) {
        Intrinsics.checkNotNullParameter(mTitleLabel, "<set-?>");
        this.mTitleLabel = mTitleLabel;
    }

    public final void setMWidgetLabel(TextView mWidgetLabel) {
        Intrinsics.checkNotNullParameter(mWidgetLabel, "<set-?>");
        this.mWidgetLabel = mWidgetLabel;
    }
}
