package six.pack.abs.abc.workout.meal.content;

import android.widget.ImageView;
import android.widget.TextView;

import b4.c_2;
import b4.f_2;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewHolder;

import jc.l_2;

import kc.m_2;

import mealcontent.ActionHandler;

import mealresources.LayoutIds;
import mealresources.ViewIds;

import wb.t_2;

/**
 * Builds the list delegate for meal rows. Row clicks are sent to the given ActionHandler.
 */
public final class MealDelegateFactory {
    @org.jetbrains.annotations.NotNull
    private final ActionHandler actionInterface;

    public MealDelegateFactory(@org.jetbrains.annotations.NotNull
    ActionHandler actionInterface) {
        this.actionInterface = actionInterface;
    }

    @org.jetbrains.annotations.NotNull
    public final c_2 createAdapterDelegate() {
        // Finds the item views once per holder and hands them to the binding.
        final class ViewHolderInitializer extends m_2 implements l_2 {
            ViewHolderInitializer() {
                super(1);
            }

            @Override
            public Object invoke(Object holder) {
                this.bindViewHolder((AdapterDelegateViewHolder) holder);
                return t_2.a;
            }

            public final void bindViewHolder(@org.jetbrains.annotations.NotNull
            final AdapterDelegateViewHolder $this$adapterDelegate) {
                // Views are looked up once per holder, not on every bind. A missing id yields
                // null, and binding would then fail.
                final ImageView imageHeader = (ImageView) $this$adapterDelegate.itemView.findViewById(ViewIds.imageHeader);
                final TextView dayOfWeek = (TextView) $this$adapterDelegate.itemView.findViewById(ViewIds.dayOfWeek);
                final TextView mealName = (TextView) $this$adapterDelegate.itemView.findViewById(ViewIds.mealName);
                $this$adapterDelegate.bind(new MealItemBinding($this$adapterDelegate, imageHeader, dayOfWeek, mealName,
                        MealDelegateFactory.this));
            }
        }
        // Rows use LayoutIds.itemMeal, are selected by MealItemPredicate, and are inflated by the
        // shared MealItemViewInflater.
        return new f_2(LayoutIds.itemMeal, new MealItemPredicate(), new ViewHolderInitializer(),
                MealItemViewInflater.INSTANCE);
    }

    /**
     * This accessor lets MealItemBinding reach the private handler.
     */
    public static final ActionHandler access$getActionInterface$p(MealDelegateFactory $this) {
        return $this.actionInterface;
    }
}
