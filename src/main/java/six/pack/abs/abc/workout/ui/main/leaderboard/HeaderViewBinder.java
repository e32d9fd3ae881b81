/*
 * Runs once per created header view holder: it finds headerLabel by id and registers a
 * HeaderTextBinder, so the view lookup happens once and each bind only sets the text.
 * HeaderDelegateFactory passes the singleton INSTANCE, and because it holds no state, one object
 * serves every holder.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

import kotlin.Unit;

final class HeaderViewBinder extends Lambda implements Function1 {
    public static final HeaderViewBinder INSTANCE = new HeaderViewBinder();

    HeaderViewBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        bindHeader((AdapterDelegateViewHolder) p1);
        return Unit.INSTANCE;
    }

    public final void bindHeader(AdapterDelegateViewHolder $this$adapterDelegate) {
        Intrinsics.checkNotNullParameter($this$adapterDelegate, "$this$adapterDelegate");
        TextView headerLabel = (TextView) $this$adapterDelegate.findViewById(R.id.headerLabel);
        $this$adapterDelegate.bind(new HeaderTextBinder(headerLabel, $this$adapterDelegate));
    }
}
