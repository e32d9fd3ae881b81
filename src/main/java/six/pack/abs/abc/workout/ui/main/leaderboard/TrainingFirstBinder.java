/*
 * Sets up a holder for the leaderboard winner row. When the holder is created, it finds the
 * avatar, name, badge text, badge card and passed-count views. It then registers a
 * TrainingFirstListBindHandler that captures those views and fills them each time an item is
 * bound.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

final class TrainingFirstBinder extends Lambda implements Function1 {
    public static final TrainingFirstBinder INSTANCE = new TrainingFirstBinder();

    public final void bind(AdapterDelegateViewHolder adapterDelegateViewHolder) {
        Intrinsics.checkNotNullParameter(adapterDelegateViewHolder, "$this$adapterDelegate");
        // The lookups run once per holder rather than on every bind. All five ids must exist in
        // item_leaderboard_training_first, or the handler receives a null view and fails when it
        // first sets text or color.
        ImageView imageView = (ImageView) adapterDelegateViewHolder.itemView.findViewById(R.id.avatarView);
        TextView textView = (TextView) adapterDelegateViewHolder.itemView.findViewById(R.id.nameLabel);
        TextView textView2 = (TextView) adapterDelegateViewHolder.itemView.findViewById(R.id.badgeLabel);
        CardView cardView = (CardView) adapterDelegateViewHolder.itemView.findViewById(R.id.badgeView);
        TextView textView3 = (TextView) adapterDelegateViewHolder.itemView.findViewById(R.id.passedLabel);
        // Badge colors by rank; the first one is used for the winner
        adapterDelegateViewHolder.bind(new TrainingFirstListBindHandler(adapterDelegateViewHolder, imageView, textView, textView2, textView3, cardView, CollectionsKt.arrayListOf(-1989847, -8939562, -175535, -1)));
    }

    @Override
    public Object invoke(Object p){
        bind((AdapterDelegateViewHolder) p);
        return Unit.INSTANCE;
    }

    TrainingFirstBinder() {
        super(1);
    }
}
