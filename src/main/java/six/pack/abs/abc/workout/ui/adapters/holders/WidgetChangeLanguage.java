/*
 * A language row for a selection list. bind fills in the display name, a check mark when selected,
 * and the flag loaded through Glide. changeSelection toggles only the check mark, leaving the
 * title and flag as they are so the flag is not reloaded.
 */
package six.pack.abs.abc.workout.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.App;
import app.core.LanguageOption;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;

public final class WidgetChangeLanguage extends RecyclerView.ViewHolder {
    private final TextView titleLabel;
    private final ImageView imageView;
    private final ImageView flagView;

    public WidgetChangeLanguage(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.titleLabel = (TextView)itemView.findViewById(R.id.titleLabel);
        this.imageView = (ImageView)itemView.findViewById(R.id.imageView);
        this.flagView = (ImageView)itemView.findViewById(R.id.flagView);
    }

    /**
     * The unselected branch clears the image with null. Holders are reused, so this row could
     * still show a check mark from an earlier bind.
     */
    public final void bind(LanguageOption language, boolean isSelected) {
        Intrinsics.checkNotNullParameter(language, "language");
        this.titleLabel.setText(language.getDisplayName());
        if (isSelected) {
            this.imageView.setImageResource(R.drawable.ic_check_black_24dp);
        } else {
            this.imageView.setImageDrawable(null);
        }

        // The flag is loaded with the application context and fitCenter, as in the language
        // adapter.
        Glide.with(App.INSTANCE.getContext()).asDrawable().load(language.getFlagResId()).apply(new RequestOptions().fitCenter()).into(this.flagView);
    }

    /**
     * Uses the same check-mark logic as bind but does not touch the title or the flag.
     */
    public final void changeSelection(boolean isSelected) {
        if (isSelected) {
            this.imageView.setImageResource(R.drawable.ic_check_black_24dp);
        } else {
            this.imageView.setImageDrawable(null);
        }

    }
}
