/*
 * Builds the adapter delegate for the community row of the leaderboard and holds the three
 * callbacks that its icons trigger. createDelegate pairs the item_leaderboard_community layout
 * with CommunityItemPredicate, which claims only CommunityItem entries, CommunityItemInflater,
 * which inflates the row, and a CommunityViewBinder, which runs once per created view holder. That
 * binder finds the three icon views and registers a CommunityClickBinder, which wires their clicks
 * back to this factory's callbacks through the static getters.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.widget.ImageView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import six.pack.abs.abc.workout.R;

import kotlin.Unit;

public final class CommunityDelegateFactory {
    private final Function0 facebookClickListener;
    private final Function0 instagramClickListener;
    private final Function0 telegramClickListener;

    /**
     * All three callbacks are required, and a null one is rejected with an exception here, so a
     * click never reaches a missing listener.
     */
    public CommunityDelegateFactory(Function0 facebookClickListener, Function0 instagramClickListener, Function0 telegramClickListener) {
        Intrinsics.checkNotNullParameter(facebookClickListener, "facebookClickListener");
        Intrinsics.checkNotNullParameter(instagramClickListener, "instagramClickListener");
        Intrinsics.checkNotNullParameter(telegramClickListener, "telegramClickListener");
        this.facebookClickListener = facebookClickListener;
        this.instagramClickListener = instagramClickListener;
        this.telegramClickListener = telegramClickListener;
    }

    /**
     * These static accessors let CommunityClickBinder, a separate class, read the private callback
     * fields.
     */
    public static final Function0 getFacebookClickListener(CommunityDelegateFactory factory) {
        return factory.facebookClickListener;
    }

    public static final Function0 getInstagramClickListener(CommunityDelegateFactory factory) {
        return factory.instagramClickListener;
    }

    public static final Function0 getTelegramClickListener(CommunityDelegateFactory factory) {
        return factory.telegramClickListener;
    }

    /**
     * Each call makes a new CommunityViewBinder that is tied to this factory through its outer
     * reference, so delegates from different factories fire their own callbacks.
     */
    public final AdapterDelegate<List<LeaderboardItem>> createDelegate() {
        CommunityViewBinder communityViewBinder = new CommunityViewBinder();
        return new DslListAdapterDelegate(R.layout.item_leaderboard_community, new CommunityItemPredicate(), communityViewBinder, CommunityItemInflater.INSTANCE);
    }

    /**
     * It is an inner, non-static class, so that it can hand the enclosing factory to
     * CommunityClickBinder.
     */
    public final class CommunityViewBinder extends Lambda implements Function1 {

        public CommunityViewBinder() {
            super(1);
        }

        /**
         * The icons are looked up once per view holder rather than on every bind. The layout must
         * contain ImageViews with the ids facebookIconView, instagramIconView and
         * telegramIconView, or the casts and bindings fail.
         */
        public final void bindItem(AdapterDelegateViewHolder holder) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            ImageView facebookIcon = (ImageView) holder.findViewById(R.id.facebookIconView);
            ImageView instagramIcon = (ImageView) holder.findViewById(R.id.instagramIconView);
            ImageView telegramIcon = (ImageView) holder.findViewById(R.id.telegramIconView);
            holder.bind(new CommunityClickBinder(facebookIcon, instagramIcon, telegramIcon, CommunityDelegateFactory.this));
        }

        @Override
        public Object invoke(Object obj) {
            bindItem((AdapterDelegateViewHolder) obj);
            return Unit.INSTANCE;
        }
    }
}
