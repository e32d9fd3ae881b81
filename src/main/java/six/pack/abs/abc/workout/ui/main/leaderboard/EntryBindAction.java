/*
 * Fills a leaderboard entry row from its UserItem each time the adapter binds it: avatar, name,
 * place badge, finished-days text, and a progress indicator of finished days against the item's
 * maximum. Place-dependent styling comes from the colors list given by EntryViewBinder: entries 0
 * to 2 colour places 0 to 2, entry 3 is the badge background for every later place, and later
 * places otherwise use the single onSurface colour. One instance exists per view holder and reads
 * the current item through the holder on each call, so a recycled holder picks up its new item.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

import app.binding.LeaderboardTrainingBinding;

import app.core.AppContext;
import app.core.GlideViewHelper;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.lannera.trainer.fit.backend.entities.TrainingLeaderboardEntity;

import six.pack.abs.abc.workout.R;

import kotlin.text.StringsKt;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import kotlin.Unit;

final class EntryBindAction extends Lambda implements Function1 {
    final AdapterDelegateViewBindingViewHolder holder;
    /**
     * This colour is used for the badge text and the indicator on places after the top three.
     */
    final int color;
    /**
     * The list must hold at least four entries: indexes 0 to 2 are read by position, and index 3
     * is read for every other place.
     */
    final ArrayList<Integer> colors;

    EntryBindAction(AdapterDelegateViewBindingViewHolder holder, int onSurfaceColor, ArrayList<Integer> colors) {
        super(1);
        this.holder = holder;
        this.color = onSurfaceColor;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object p1) {
        bindEntry((List) p1);
        return Unit.INSTANCE;
    }

    public final void bindEntry(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        TrainingLeaderboardEntity user = ((LeaderboardItem.UserItem) this.holder.getItem()).getUser();
        // The avatar loads as a bitmap with a cross-fade, and a failed load shows default_avatar.
        // Loading into the same ImageView lets Glide replace any request still pending from the
        // holder's previous item.
        GlideViewHelper.getRequestManager(((LeaderboardTrainingBinding) this.holder.getBinding()).avatarView).asBitmap().load(user.getAvatarUrl()).error(R.drawable.default_avatar).transition(BitmapTransitionOptions.withCrossFade()).into(((LeaderboardTrainingBinding) this.holder.getBinding()).avatarView);
        // Position is zero-based, so position 0 shows the badge text 1 and position 4 shows 5.
        int position = ((LeaderboardItem.UserItem) this.holder.getItem()).getPosition();
        TextView textView = ((LeaderboardTrainingBinding) this.holder.getBinding()).nameLabel;
        // This text is used when the user has no name.
        String str = "Unknown";
        if (position > 0) {
            String name = user.getName();
            textView.setText(name != null ? name : str);
        } else {
            // The first place shows its name split over lines.
            String name = user.getName();
            if (name == null) {
                name = "Unknown";
            }
            // The replacement is literal and case-sensitive, and every space becomes a line break,
            // so "Ann Lee" renders as "Ann" above "Lee".
            textView.setText(StringsKt.replace(name, " ", "\n", false));
        }
        ((LeaderboardTrainingBinding) this.holder.getBinding()).badgeLabel.setText(String.valueOf(position + 1));
        ((LeaderboardTrainingBinding) this.holder.getBinding()).passedLabel.setText(user.getFinished() + " " + AppContext.Companion.getQuantityString(R.plurals.aqua_main_screen_days, user.getFinished()));
        ((LeaderboardTrainingBinding) this.holder.getBinding()).daysIndicator.setMax(((LeaderboardItem.UserItem) this.holder.getItem()).getMaxDays());
        ((LeaderboardTrainingBinding) this.holder.getBinding()).daysIndicator.setProgress(((LeaderboardItem.UserItem) this.holder.getItem()).getUser().getFinished());
        // Places from 3 onward get the plain style: onSurface badge text, a hidden highlight card,
        // and a badge outline taken from the badge background. Places 0 to 2 get a visible
        // highlight card coloured with colors[position] and no outline provider on the badge.
        if (position > 2) {
            ((LeaderboardTrainingBinding) this.holder.getBinding()).badgeLabel.setTextColor(this.color);
            ((LeaderboardTrainingBinding) this.holder.getBinding()).materialHighlight.setVisibility(View.INVISIBLE);
            ((LeaderboardTrainingBinding) this.holder.getBinding()).badgeView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        } else {
            ((LeaderboardTrainingBinding) this.holder.getBinding()).badgeLabel.setTextColor(-1);
            ((LeaderboardTrainingBinding) this.holder.getBinding()).materialHighlight.setVisibility(View.VISIBLE);
            MaterialCardView materialHighlight = ((LeaderboardTrainingBinding) this.holder.getBinding()).materialHighlight;
            Object itemColor = this.colors.get(position);
            Intrinsics.checkNotNullExpressionValue(itemColor, "get(...)");
            materialHighlight.setCardBackgroundColor(((Number) itemColor).intValue());
            ((LeaderboardTrainingBinding) this.holder.getBinding()).badgeView.setOutlineProvider((ViewOutlineProvider) null);
        }
        // The indicator colour is colors.get(1) for position 1 and the onSurface colour for
        // position 5.
        Integer value = (position == 0 || position == 1 || position == 2) ? (Integer) this.colors.get(position) : Integer.valueOf(this.color);
        Intrinsics.checkNotNull(value);
        int color = value.intValue();
        ((LeaderboardTrainingBinding) this.holder.getBinding()).daysIndicator.setIndicatorColor(color);
        // The track keeps the indicator colour with its alpha set to 30 out of 255, so the
        // unfilled part shows as a faint tint of that colour.
        int dayColorFaded = ColorUtils.setAlphaComponent(color, 30);
        ((LeaderboardTrainingBinding) this.holder.getBinding()).daysIndicator.setTrackColor(dayColorFaded);
        // The background indicator's track gets the same faded colour, so both tracks match.
        int dayColorFaded2 = ColorUtils.setAlphaComponent(color, 30);
        ((LeaderboardTrainingBinding) this.holder.getBinding()).backgroundDaysIndicator.setTrackColor(dayColorFaded2);
        ((LeaderboardTrainingBinding) this.holder.getBinding()).daysIndicator.show();
        ((LeaderboardTrainingBinding) this.holder.getBinding()).backgroundDaysIndicator.show();
        // For the badge background, places 0 to 2 use their own colour and return early, and any
        // other place falls through to colors.get(3), so position 4 reads index 3.
        if (position == 0 || position == 1 || position == 2) {
            CardView cardView = ((LeaderboardTrainingBinding) this.holder.getBinding()).badgeView;
            Object itemColor = this.colors.get(position);
            Intrinsics.checkNotNullExpressionValue(itemColor, "get(...)");
            cardView.setCardBackgroundColor(((Number) itemColor).intValue());
            return;
        }
        CardView cardView2 = ((LeaderboardTrainingBinding) this.holder.getBinding()).badgeView;
        Object itemColor = this.colors.get(3);
        Intrinsics.checkNotNullExpressionValue(itemColor, "get(...)");
        cardView2.setCardBackgroundColor(((Number) itemColor).intValue());
    }
}
