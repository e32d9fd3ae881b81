package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.widget.ImageView;

import adapterdelegate.AdapterDelegate;
import adapterdelegate.ListDelegate;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewHolder;

import functions.ButtonClickListener;
import functions.ItemBinder;

import kotlinsupport.KotlinIntrinsics;
import kotlinsupport.LambdaBase;

import six.pack.abs.abc.workout.R;

import unit.UnitResult;

/**
 * Builds the adapter delegate for the community row. Its three icons forward clicks to the
 * listeners given here.
 */
public final class CommunityDelegateFactory {
    private final ButtonClickListener facebookClickListener;
    private final ButtonClickListener instagramClickListener;
    private final ButtonClickListener telegramClickListener;

    /**
     * All three listeners are required, so a null one fails here rather than on the first click.
     */
    public CommunityDelegateFactory(ButtonClickListener buttonClickListener, ButtonClickListener buttonClickListener2, ButtonClickListener onTelegramClick) {
        KotlinIntrinsics.checkNotNullParameter(buttonClickListener, "facebookClickListener");
        KotlinIntrinsics.checkNotNullParameter(buttonClickListener2, "instagramClickListener");
        KotlinIntrinsics.checkNotNullParameter(onTelegramClick, "telegramClickListener");
        this.facebookClickListener = buttonClickListener;
        this.instagramClickListener = buttonClickListener2;
        this.telegramClickListener = onTelegramClick;
    }

    /**
     * Static accessors let CommunityClickBinder reach the private listener fields.
     */
    public static final ButtonClickListener getFacebookClickListener(CommunityDelegateFactory factory) {
        return factory.facebookClickListener;
    }

    public static final ButtonClickListener getInstagramClickListener(CommunityDelegateFactory factory) {
        return factory.instagramClickListener;
    }

    public static final ButtonClickListener getTelegramClickListener(CommunityDelegateFactory factory) {
        return factory.telegramClickListener;
    }

    public final AdapterDelegate createDelegate() {
        // A new binder for each delegate. It captures this factory, so every bound row shares the
        // same three listeners.
        CommunityViewBinder communityViewBinder = new CommunityViewBinder();
        return new ListDelegate(R.layout.item_leaderboard_community, new CommunityItemPredicate(), communityViewBinder, CommunityItemInflater.INSTANCE);
    }

    public final class CommunityViewBinder extends LambdaBase implements ItemBinder {

        public CommunityViewBinder() {
            super(1);
        }

        /**
         * Runs once per created holder. It looks up the three icons once and registers an action
         * that sets their listeners on every bind.
         */
        public final void bindItem(AdapterDelegateViewHolder $this$adapterDelegate) {
            KotlinIntrinsics.checkNotNullParameter($this$adapterDelegate, "$this$adapterDelegate");
            ImageView facebookIcon = (ImageView) $this$adapterDelegate.findViewById(R.id.facebook_icon_view);
            ImageView instagramIcon = (ImageView) $this$adapterDelegate.findViewById(R.id.instagram_icon_view);
            ImageView telegramIcon = (ImageView) $this$adapterDelegate.findViewById(R.id.telegram_icon_view);
            $this$adapterDelegate.bind(new CommunityClickBinder(facebookIcon, instagramIcon, telegramIcon, CommunityDelegateFactory.this));
        }

        @Override
        public Object invoke(Object obj) {
            bindItem((AdapterDelegateViewHolder) obj);
            // The binder yields no value, so callers receive UnitResult.
            return UnitResult.INSTANCE;
        }
    }
}
