/*
 * Fills one item_meal row each time the adapter binds it. The header image is loaded from the
 * product's image URL, the day text comes from the schedule's string resource, and the name from
 * the translation. The click listener is reset on every bind, so a click sends an OpenSchedule
 * action for the meal the row currently shows.
 */
package six.pack.abs.abc.workout.meal.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import mealcontent.ActionHandler;

import org.jetbrains.annotations.NotNull;

final class MealItemBinding extends Lambda implements Function1 {
    final MealDelegateFactory $this_with;
    final AdapterDelegateViewHolder $this_adapterDelegate;
    final ImageView $imageHeader;
    final TextView $dayOfWeek;
    final TextView $mealName;

    public final void bind(@NotNull List it) {
        // The cast holds because MealItemPredicate only lets Meal items reach this delegate.
        final MealContentItem.Meal mealContentItem = (MealContentItem.Meal) this.$this_adapterDelegate.getItem();
        // Glide.with(view) scopes the request to the view's host, and into(imageHeader) replaces
        // any pending load for a recycled row.
        Glide.with(this.$imageHeader).asBitmap().load(mealContentItem.getMealContent().getProduct().getImageUrl())
                .transition(BitmapTransitionOptions.withCrossFade()).into(this.$imageHeader);
        // getString needs the row's context to turn the schedule title resource id into text.
        this.$dayOfWeek.setText(
            this.$this_adapterDelegate.itemView.getContext().getString(
                mealContentItem.getMealContent().getSchedule().getDailySchedule().getTitleRes()
            )
        );
        this.$mealName.setText(mealContentItem.getMealContent().getTranslation().getName());
        // Re-registered on each bind, so the listener captures the current item and a recycled row
        // never opens its previous meal.
        this.$this_adapterDelegate.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onItemClick(
                    $this_with,
                    mealContentItem,
                    it
                );
            }
        });
    }

    /**
     * The clicked view is ignored; only the meal content is forwarded to the handler.
     */
    private static final void onItemClick(MealDelegateFactory $this_with, MealContentItem.Meal $mealContentItem,
        View view) {
        ActionHandler actionHandler = MealDelegateFactory.access$getActionInterface$p($this_with);
        actionHandler.onAction(new MealContentAction.OpenSchedule($mealContentItem.getMealContent()));
    }

    @Override
    public Object invoke(Object items) {
        this.bind((List) items);
        return Unit.INSTANCE;
    }

    MealItemBinding(AdapterDelegateViewHolder holder, ImageView imageHeader, TextView dayOfWeek,
        TextView mealName, MealDelegateFactory factory) {
        super(1);
        this.$this_adapterDelegate = holder;
        this.$imageHeader = imageHeader;
        this.$dayOfWeek = dayOfWeek;
        this.$mealName = mealName;
        this.$this_with = factory;
    }
}
