/*
 * Fills a winner row each time the adapter binds it, reading the current item from the holder
 * rather than from the payload list. The views and color list are captured when the holder is set
 * up, so one handler serves every item later bound into that holder.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.core.GlideViewHelper;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import ru.lannera.trainer.fit.backend.entities.TrainingLeaderboardEntity;

import six.pack.abs.abc.workout.R;

final class TrainingFirstListBindHandler extends Lambda implements Function1 {
    final AdapterDelegateViewHolder holder;
    final ImageView avatarView;
    final TextView nameView;
    final TextView badgeLabel;
    final TextView passedLabel;
    final CardView badgeView;
    /**
     * Only the first element is read here, for the badge background.
     */
    final ArrayList<Integer> colors;

    TrainingFirstListBindHandler(AdapterDelegateViewHolder adapterDelegateViewHolder, ImageView imageView, TextView textView, TextView textView2, TextView textView3, CardView cardView, ArrayList<Integer> arrayList) {
        super(1);
        this.holder = adapterDelegateViewHolder;
        this.avatarView = imageView;
        this.nameView = textView;
        this.badgeLabel = textView2;
        this.passedLabel = textView3;
        this.badgeView = cardView;
        this.colors = arrayList;
    }

    public final void bindEntry(List<Object> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // Only WinnerItem entries reach this delegate through its predicate; any other item type
        // would fail this cast.
        TrainingLeaderboardEntity winner = ((LeaderboardItem.WinnerItem) this.holder.getItem()).getWinner();
        // Glide shows default_avatar until the bitmap arrives, then cross-fades. Loading into the
        // same view also replaces any request left over from the item previously bound into this
        // holder.
        GlideViewHelper.getRequestManager(this.avatarView).asBitmap().load(winner.getAvatarUrl()).placeholder(R.drawable.default_avatar).transition(BitmapTransitionOptions.withCrossFade()).into(this.avatarView);
        String name = winner.getName();
        // Each word of the name goes on its own line
        this.nameView.setText(StringsKt.replace(name == null ? "Unknown" : name, " ", "\n", false));
        // The badge text is fixed at 1 whatever the entry holds.
        this.badgeLabel.setText("1");
        // The finished count is shown through String.valueOf, with no further formatting.
        this.passedLabel.setText(String.valueOf(winner.getFinished()));
        this.badgeView.setCardBackgroundColor(this.colors.get(0).intValue());
    }

    @Override
    public Object invoke(Object p) {
        // The adapter's payload list is passed on but never inspected, so every bind, full or
        // partial, redraws the whole row.
        bindEntry((List) p);
        return Unit.INSTANCE;
    }
}
