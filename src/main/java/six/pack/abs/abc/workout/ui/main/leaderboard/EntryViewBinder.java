/*
 * Sets up each leaderboard entry view holder when the view-binding delegate creates it. It builds
 * the four-colour list and reads main_text_color once per holder. It then registers an
 * EntryBindAction to run on each bind and an EntryAttachAction to run on each attach to the
 * window. Both actions keep the holder and read its binding and item only when they run.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

import kotlin.Unit;

final class EntryViewBinder extends Lambda implements Function1 {
    public static final EntryViewBinder INSTANCE = new EntryViewBinder();

    EntryViewBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        bindEntryViewHolder((AdapterDelegateViewBindingViewHolder) p1);
        return Unit.INSTANCE;
    }

    public final void bindEntryViewHolder(AdapterDelegateViewBindingViewHolder $this$adapterDelegateViewBinding) {
        Intrinsics.checkNotNullParameter($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // Colours of the first three places, then the badge colour for all other places.
        ArrayList<Integer> colors = CollectionsKt.arrayListOf(new Integer[]{-1989847, -8939562, -175535, -1});
        // The colour is resolved once per holder and reused for every later bind of that holder.
        int onSurfaceColor = $this$adapterDelegateViewBinding.getColor(R.color.main_text_color);
        $this$adapterDelegateViewBinding.bind(new EntryBindAction($this$adapterDelegateViewBinding, onSurfaceColor, colors));
        // The attach action shows the indicators again whenever a recycled row comes back on
        // screen, independent of binding.
        $this$adapterDelegateViewBinding.onViewAttachedToWindow(new EntryAttachAction($this$adapterDelegateViewBinding));
    }
}
