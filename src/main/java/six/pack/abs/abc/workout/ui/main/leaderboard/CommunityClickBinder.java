/*
 * Attaches click handling to the Facebook, Instagram and Telegram icons of a community row, each
 * icon forwarding its click to the matching no-argument callback held by a
 * CommunityDelegateFactory. CommunityDelegateFactory.CommunityViewBinder creates one instance per
 * view holder with the icons it found and registers it through holder.bind, so the adapter calls
 * invoke with the payload list each time the row is bound.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CommunityClickBinder extends Lambda implements Function1 {
    final ImageView facebookIcon;
    final ImageView instagramIcon;
    final ImageView telegramIcon;
    final CommunityDelegateFactory factory;

    /**
     * Each static helper reads the listener from the factory at click time and invokes it with no
     * arguments.
     */
    private static void onFacebookClick(CommunityDelegateFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        CommunityDelegateFactory.getFacebookClickListener(factory).invoke();
    }

    private static void onInstagramClick(CommunityDelegateFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        CommunityDelegateFactory.getInstagramClickListener(factory).invoke();
    }

    private static void onTelegramClick(CommunityDelegateFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        CommunityDelegateFactory.getTelegramClickListener(factory).invoke();
    }

    CommunityClickBinder(ImageView facebookIcon, ImageView instagramIcon, ImageView telegramIcon, CommunityDelegateFactory factory) {
        super(1);
        this.facebookIcon = facebookIcon;
        this.instagramIcon = instagramIcon;
        this.telegramIcon = telegramIcon;
        this.factory = factory;
    }

    @Override
    public Object invoke(Object p1) {
        bindClicks((List) p1);
        return Unit.INSTANCE;
    }

    /**
     * Runs on every bind, and the payload list is only checked for null. Each call replaces the
     * icons' listeners rather than adding to them, because a View holds a single OnClickListener.
     */
    public final void bindClicks(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        facebookIcon.setOnClickListener(view -> onFacebookClick(factory, view));
        instagramIcon.setOnClickListener(view -> onInstagramClick(factory, view));
        telegramIcon.setOnClickListener(view -> onTelegramClick(factory, view));
    }
}
