package six.pack.abs.abc.workout.meal.plan;

import android.view.View;
import android.widget.TextView;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewHolder;

import java.util.List;

import jc.l_2;

import kc.m_2;

import res.R;

import wb.t_2;

/**
 * Sets the item's text and passes the item's entity to the click listener on click.
 */
final class TextBinder extends m_2 implements l_2 {
    final TextView text;
    final AdapterDelegateViewHolder viewHolder;
    final l_2 clickListener;
    
    TextBinder(TextView text, AdapterDelegateViewHolder viewHolder, l_2 clickListener) {
        super(1);
        this.text = text;
        this.viewHolder = viewHolder;
        this.clickListener = clickListener;
    }
    
    private static void onItemClick(l_2 clickListener, AdapterDelegateViewHolder this_adapterDelegate, View it) {
        kc.l_2.f(clickListener, "$clickListener");
        kc.l_2.f(this_adapterDelegate, "$this_adapterDelegate");
        // The item is read at click time, not bind time, so a recycled holder reports the entity
        // it shows now. The cast relies on TextItemMatcher admitting only EntityItem.
        clickListener.invoke(((MealPlanItem.EntityItem) this_adapterDelegate.getItem()).getPlanEntity());
    }

    public final void bind(List it) {
        kc.l_2.f(it, "it");

        // Example: index 3 gives "3 " followed by the R.string.suffix text.
        String mealType = new StringBuilder(String.valueOf(((MealPlanItem.EntityItem) this.viewHolder.getItem()).getIndex())).append(" ").append(this.viewHolder.getString(R.string.suffix)).toString();
        this.text.setText(mealType);
        AdapterDelegateViewHolder holder = this.viewHolder;
        // The listener is replaced on every bind, so a recycled view never keeps an older
        // listener.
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
        return t_2.a;
    }
}
