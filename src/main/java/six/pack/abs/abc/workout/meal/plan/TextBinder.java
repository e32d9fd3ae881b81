/*
 * Bind step for entity items. It sets the text view to the item's index, a space, and the suffix
 * string, then installs a click handler that passes the item's plan entity to clickListener. The
 * payload list is only null-checked.
 */
package six.pack.abs.abc.workout.meal.plan;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

import kotlin.Unit;

/**
 * Sets the item's text and passes the item's entity to the click listener on click.
 */
final class TextBinder extends Lambda implements Function1 {
    final TextView text;
    final AdapterDelegateViewHolder viewHolder;
    final Function1 clickListener;
    
    TextBinder(TextView text, AdapterDelegateViewHolder viewHolder, Function1 clickListener) {
        super(1);
        this.text = text;
        this.viewHolder = viewHolder;
        this.clickListener = clickListener;
    }
    
    private static void onItemClick(Function1 clickListener, AdapterDelegateViewHolder this_adapterDelegate, View it) {
        Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
        Intrinsics.checkNotNullParameter(this_adapterDelegate, "$this_adapterDelegate");
        // The item is read at click time, so the entity passed out is whichever item the holder
        // holds then. The cast relies on TextItemMatcher routing only EntityItem rows to this
        // delegate.
        clickListener.invoke(((MealPlanItem.EntityItem) this_adapterDelegate.getItem()).getPlanEntity());
    }

    public final void bind(List it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // For an item with index 3, this gives "3", then a space, then the suffix string.
        String mealType = new StringBuilder(String.valueOf(((MealPlanItem.EntityItem) this.viewHolder.getItem()).getIndex())).append(" ").append(this.viewHolder.getString(R.string.suffix)).toString();
        this.text.setText(mealType);
        AdapterDelegateViewHolder holder = this.viewHolder;
        // Setting the listener on every bind replaces the previous one, so a recycled row never
        // keeps an old handler.
        holder.itemView.setOnClickListener(
                view-> onItemClick(
                        this.clickListener,
                        holder,
                        view
                )
        );
    }

    @Override
    public Object invoke(Object p1) {
        bind((List) p1);
        return Unit.INSTANCE;
    }
}
