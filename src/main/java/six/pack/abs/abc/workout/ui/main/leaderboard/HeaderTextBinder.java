/*
 * Sets a header row's label from the HeaderItem that its view holder currently holds, and the
 * adapter runs it on every bind. HeaderViewBinder creates one per holder with the label it found,
 * so a recycled holder shows the new header text.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class HeaderTextBinder extends Lambda implements Function1 {
    final TextView headerLabel;
    final AdapterDelegateViewHolder holder;

    HeaderTextBinder(TextView headerLabel, AdapterDelegateViewHolder holder) {
        super(1);
        this.headerLabel = headerLabel;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object p1) {
        bindHeaderText((List) p1);
        return Unit.INSTANCE;
    }

    public final void bindHeaderText(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast relies on HeaderItemPredicate routing only HeaderItem entries to this delegate.
        this.headerLabel.setText(((LeaderboardItem.HeaderItem) this.holder.getItem()).getHeader());
    }
}
