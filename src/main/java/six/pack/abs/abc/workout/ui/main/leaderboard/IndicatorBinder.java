/*
 * Supplies the per-holder setup step for the loading-indicator row. It only checks that the holder
 * is non-null and binds nothing, so the row always shows its layout as inflated.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IndicatorBinder extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every delegate IndicatorLoadingDelegate builds.
     */
    public static final IndicatorBinder INSTANCE = new IndicatorBinder();

    public final void bind(AdapterDelegateViewHolder adapterDelegateViewHolder) {
        Intrinsics.checkNotNullParameter(adapterDelegateViewHolder, "$this$adapterDelegate");
    }

    @Override
    public Object invoke(Object p) {
        bind((AdapterDelegateViewHolder) p);
        return Unit.INSTANCE;
    }

    IndicatorBinder() {
        super(1);
    }
}
