/*
 * A RecyclerView row with a progress bar, a title and a description. The child views are looked up
 * once in the constructor, and bind applies the values for the current item and its click
 * listener.
 */
package six.pack.abs.abc.workout.ui.harmful;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import six.pack.abs.abc.workout.R;

public final class HarmfulProgressViewHolder extends RecyclerView.ViewHolder {
    private final ProgressBar progressBar;
    private final TextView titleView;
    private final TextView descriptionView;

    public HarmfulProgressViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.progressBar);
        progressBar = (ProgressBar) findViewById;
        titleView = itemView.findViewById(R.id.titleView);
        descriptionView = itemView.findViewById(R.id.descriptionView);
    }

    /**
     * The title is an int shown as decimal text through String.valueOf, not treated as a resource
     * id, so 7 shows "7".
     */
    public final void bind(int title, String description, int progress, int max, int progressDrawableRes, View.OnClickListener onClickListener) {
        // The drawable is set on every bind because recycled holders keep the previous item's
        // drawable.
        progressBar.setProgressDrawable(ContextCompat.getDrawable(itemView.getContext(), progressDrawableRes));
        titleView.setText(String.valueOf(title));
        descriptionView.setText(description);
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // an old max of 100, setting 150 first would stick at 100.
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // item's click handler.
        itemView.setOnClickListener(onClickListener);
    }
}
