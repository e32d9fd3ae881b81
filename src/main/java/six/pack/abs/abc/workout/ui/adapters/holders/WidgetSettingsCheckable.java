/*
 * A settings row with a title, an optional subheader and a SwitchCompat. bind sets the subheader's
 * visibility from detail, then the title text and the switch's checked state. mSwitch starts as
 * the same switch and is exposed through getMSwitch and setMSwitch.
 */
package six.pack.abs.abc.workout.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;

public final class WidgetSettingsCheckable extends RecyclerView.ViewHolder {
    private final TextView subHeaderLabel;
    private final TextView titleLabel;
    private final SwitchCompat widgetSwitch;
    private SwitchCompat mSwitch;

    public WidgetSettingsCheckable(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.subHeaderLabel = itemView.findViewById(R.id.subHeaderLabel);
        this.titleLabel = itemView.findViewById(R.id.titleLabel);
        this.widgetSwitch = (SwitchCompat)itemView.findViewById(R.id.widgetSwitch);
        // Only the switch is null-checked, so creation fails if the layout lacks widgetSwitch.
        Intrinsics.checkNotNullExpressionValue(this.widgetSwitch, "widgetSwitch");
        this.mSwitch = this.widgetSwitch;
    }

    public final void bind(String title, String detail, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Both branches set visibility, so a recycled row does not keep a hidden or shown
        // subheader from before.
        if (detail == null) {
            this.subHeaderLabel.setVisibility(View.GONE);
        } else {
            this.subHeaderLabel.setVisibility(View.VISIBLE);
            this.subHeaderLabel.setText(detail);
        }

        this.titleLabel.setText(title);
        // If a change listener is already on the switch, setChecked calls it whenever the checked
        // state actually changes.
        this.widgetSwitch.setChecked(isEnabled);
    }

    public final SwitchCompat getMSwitch() {
        return this.mSwitch;
    }

    public final void setMSwitch(SwitchCompat mSwitch) {
        Intrinsics.checkNotNullParameter(mSwitch, "<set-?>");
        this.mSwitch = mSwitch;
    }
}
