package six.pack.abs.abc.workout.ui.main.leaderboard;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder;

import java.util.ArrayList;

import collections.CollectionUtils;

import functions.ItemBinder;

import kotlinsupport.KotlinIntrinsics;
import kotlinsupport.LambdaBase;

import six.pack.abs.abc.workout.R;

import unit.UnitResult;

final class EntryViewBinder extends LambdaBase implements ItemBinder {
    public static final EntryViewBinder INSTANCE = new EntryViewBinder();

    EntryViewBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        bindEntryViewHolder((AdapterDelegateViewBindingViewHolder) p1);
        return UnitResult.INSTANCE;
    }

    /**
     * Runs once per holder. The colour list and the text colour are shared by every later bind of
     * that holder.
     */
    public final void bindEntryViewHolder(AdapterDelegateViewBindingViewHolder $this$adapterDelegateViewBinding) {
        KotlinIntrinsics.checkNotNullParameter($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // Colours of the first three places, then the badge colour for all other places.
        ArrayList<Integer> colors = CollectionUtils.arrayListOf(new Integer[]{-1989847, -8939562, -175535, -1});
        // Used for the badge text and days indicator of places from the fourth on.
        int onSurfaceColor = $this$adapterDelegateViewBinding.getColor(R.color.main_text_color);
        $this$adapterDelegateViewBinding.bind(new EntryBindAction($this$adapterDelegateViewBinding, onSurfaceColor, colors));
        // Each attach to a window repeats the indicator calls made at the end of every bind.
        $this$adapterDelegateViewBinding.onViewAttachedToWindow(new EntryAttachAction($this$adapterDelegateViewBinding));
    }
}
