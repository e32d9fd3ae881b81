/*
 * A settings row for a number chosen with the app's SeekBar, with a title, an optional subheader
 * and a label showing the current number. bind sets the bar's range and position, then installs a
 * delegate that rewrites the label with each new progress value, which keeps label and bar in
 * step. mSlideBar and mWidgetLabel start as the same bar and label and are exposed through
 * accessors.
 */
package six.pack.abs.abc.workout.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.widget.SeekBar;

public final class WidgetSettingsSeek extends RecyclerView.ViewHolder {
    private final TextView subHeaderLabel;
    private final TextView titleLabel;
    private final TextView widgetLabel;
    private final SeekBar slideBar;
    private SeekBar mSlideBar;
    private TextView mWidgetLabel;

    public WidgetSettingsSeek(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.subHeaderLabel = (TextView)itemView.findViewById(R.id.subHeaderLabel);
        this.titleLabel = (TextView)itemView.findViewById(R.id.titleLabel);
        this.widgetLabel = (TextView)itemView.findViewById(R.id.widgetLabel);
        this.slideBar = (SeekBar)itemView.findViewById(R.id.slideBar);
        SeekBar bar = this.slideBar;
        Intrinsics.checkNotNullExpressionValue(bar, "slideBar");
        this.mSlideBar = bar;
        TextView label = this.widgetLabel;
        Intrinsics.checkNotNullExpressionValue(label, "widgetLabel");
        this.mWidgetLabel = label;
    }

    public final void bind(String title, String detail, int current, int min, int max) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (detail == null) {
            this.subHeaderLabel.setVisibility(View.GONE);
        } else {
            this.subHeaderLabel.setVisibility(View.VISIBLE);
            this.subHeaderLabel.setText(detail);
        }

        this.titleLabel.setText(title);
        // The label is filled from current directly. The delegate is attached only after
        // updateProgress, so this bind's delegate cannot report the starting value.
        this.widgetLabel.setText((CharSequence)String.valueOf(current));
        // The range is set before the bar is moved, so current is placed within this row's bounds,
        // for example 30 within 10 to 60.
        this.slideBar.setRange(min, max);
        this.slideBar.setTag(1);
        this.slideBar.updateProgress(current, false);
        // This delegate replaces any one from an earlier bind and writes the second argument, the
        // progress, as decimal text.
        this.slideBar.setDelegate((value, progress) -> this.widgetLabel.setText(String.valueOf(progress)));
        // Swallow clicks on the row; only the seek bar reacts
        this.itemView.setOnClickListener((v) -> {});
    }

    public final SeekBar getMSlideBar() {
        return this.mSlideBar;
    }

    public final TextView getMWidgetLabel() {
        return this.mWidgetLabel;
    }

    public final void setMSlideBar(SeekBar mSlideBar) {
        Intrinsics.checkNotNullParameter(mSlideBar, "<set-?>");
        this.mSlideBar = mSlideBar;
    }

    public final void setMWidgetLabel(TextView mWidgetLabel) {
        Intrinsics.checkNotNullParameter(mWidgetLabel, "<set-?>");
        this.mWidgetLabel = mWidgetLabel;
    }
}
