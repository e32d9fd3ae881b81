package six.pack.abs.abc.workout.meal.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b3.k_2;

import app.core.g_2;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewHolder;

import java.util.List;

import jc.l_2;

import kc.m_2;

import mealcontent.ActionHandler;

import org.jetbrains.annotations.NotNull;

import wb.t_2;

/**
 * Fills one meal row from the holder's current item and routes its click to the factory's
 * ActionHandler.
 */
final class MealItemBinding extends m_2 implements l_2 {
    final MealDelegateFactory $this_with;
    final AdapterDelegateViewHolder $this_adapterDelegate;
    final ImageView $imageHeader;
    final TextView $dayOfWeek;
    final TextView $mealName;

    /**
     * The list argument is unused, so every bind redraws all fields.
     */
    public final void bind(@NotNull List it) {
        // The cast throws for any item type other than Meal.
        final MealContentItem.Meal mealContentItem = (MealContentItem.Meal) this.$this_adapterDelegate.getItem();
        g_2.a(this.$imageHeader).g().N0(mealContentItem.getMealContent().getProduct().getImageUrl())
                .S0(k_2.i()).J0(this.$imageHeader);
        // getTitleRes is read as a string resource and resolved against the row's context.
        this.$dayOfWeek.setText(
            this.$this_adapterDelegate.itemView.getContext().getString(
                mealContentItem.getMealContent().getSchedule().getDailySchedule().getTitleRes()
            )
        );
        this.$mealName.setText(mealContentItem.getMealContent().getTranslation().getName());
        // A fresh listener is set on every bind, so a recycled row opens the meal it shows now,
        // not one it showed earlier.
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

    private static final void onItemClick(MealDelegateFactory $this_with, MealContentItem.Meal $mealContentItem,
        View view) {
        ActionHandler actionHandler = MealDelegateFactory.access$getActionInterface$p($this_with);
        // The whole meal content is passed on, not just the product id.
        actionHandler.handleAction(new MealContentAction.OpenSchedule($mealContentItem.getMealContent()));
    }

    @Override
    public Object invoke(Object items) {
        this.bind((List) items);
        return t_2.a;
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
