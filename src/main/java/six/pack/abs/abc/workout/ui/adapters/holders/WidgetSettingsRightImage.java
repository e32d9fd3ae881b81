/*
 * A settings row with a title, an optional subheader and an image on its right. bind sets the
 * subheader's visibility from detail, writes the title, and loads the image from a drawable
 * resource id. That id is resolved against the activity passed in, so themed attributes follow
 * that activity.
 */
package six.pack.abs.abc.workout.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;

public final class WidgetSettingsRightImage extends RecyclerView.ViewHolder {
    private final TextView subHeaderLabel;
    private final TextView titleLabel;
    private final ImageView imageView;

    public WidgetSettingsRightImage(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.subHeaderLabel = itemView.findViewById(R.id.subHeaderLabel);
        this.titleLabel = itemView.findViewById(R.id.titleLabel);
        this.imageView = itemView.findViewById(R.id.imageView);
    }

    public final void bind(AppCompatActivity compatActivity, String title, String detail, int drawable) {
        Intrinsics.checkNotNullParameter(compatActivity, "compatActivity");
        Intrinsics.checkNotNullParameter(title, "title");
        if (detail == null) {
            this.subHeaderLabel.setVisibility(View.GONE);
        } else {
            this.subHeaderLabel.setVisibility(View.VISIBLE);
            this.subHeaderLabel.setText(detail);
        }

        this.titleLabel.setText(title);
        // ContextCompat.getDrawable resolves the id through the given activity. An id that names
        // no drawable, such as 0, throws Resources.NotFoundException instead of clearing the
        // image.
        this.imageView.setImageDrawable(ContextCompat.getDrawable(compatActivity, drawable));
    }
}
