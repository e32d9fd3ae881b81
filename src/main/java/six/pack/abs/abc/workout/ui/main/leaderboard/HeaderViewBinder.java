package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.widget.TextView;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewHolder;

import functions.ItemBinder;

import kotlinsupport.KotlinIntrinsics;
import kotlinsupport.LambdaBase;

import six.pack.abs.abc.workout.R;

import unit.UnitResult;

final class HeaderViewBinder extends LambdaBase implements ItemBinder {
    public static final HeaderViewBinder INSTANCE = new HeaderViewBinder();

    HeaderViewBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        bindHeader((AdapterDelegateViewHolder) p1);
        return UnitResult.INSTANCE;
    }

    /**
     * Runs once per holder. It finds header_label once and registers an action that sets its text
     * on every bind.
     */
    public final void bindHeader(AdapterDelegateViewHolder $this$adapterDelegate) {
        KotlinIntrinsics.checkNotNullParameter($this$adapterDelegate, "$this$adapterDelegate");
        TextView headerLabel = (TextView) $this$adapterDelegate.findViewById(R.id.header_label);
        // The action keeps the holder, so it reads whatever item the holder shows at bind time.
        $this$adapterDelegate.bind(new HeaderTextBinder(headerLabel, $this$adapterDelegate));
    }
}
