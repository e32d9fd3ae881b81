/*
 * Builds the RecyclerView adapter delegate for meal rows. The delegate chains four pieces:
 * MealItemPredicate picks the rows, MealItemViewInflater inflates item_meal, ViewHolderInitializer
 * finds the row views, and MealItemBinding fills them per bind. Row clicks reach the ActionHandler
 * passed to the constructor.
 */
package six.pack.abs.abc.workout.meal.content;

import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import mealcontent.ActionHandler;

import six.pack.abs.abc.workout.R;

public final class MealDelegateFactory {
    /**
     * Receiver of row clicks. MealItemBinding reaches it through the static accessor below.
     */
    @org.jetbrains.annotations.NotNull
    private final ActionHandler actionInterface;

    public MealDelegateFactory(@org.jetbrains.annotations.NotNull
    ActionHandler actionInterface) {
        this.actionInterface = actionInterface;
    }

    @org.jetbrains.annotations.NotNull
    public final AdapterDelegate<List<MealContentItem>> createAdapterDelegate() {
        // Finds the item views once per holder and hands them to the binding.
        final class ViewHolderInitializer extends Lambda implements Function1 {
            /**
             * Arity 1: the adapter calls it with the new view holder.
             */
            ViewHolderInitializer() {
                super(1);
            }

            @Override
            public Object invoke(Object holder) {
                this.bindViewHolder((AdapterDelegateViewHolder) holder);
                return Unit.INSTANCE;
            }

            public final void bindViewHolder(@org.jetbrains.annotations.NotNull
            final AdapterDelegateViewHolder $this$adapterDelegate) {
                // Lookups run once per holder, not once per bind. The bound callback reuses these
                // references every time the holder is recycled.
                final ImageView imageHeader = (ImageView) $this$adapterDelegate.itemView.findViewById(R.id.imageHeader);
                final TextView dayOfWeek = (TextView) $this$adapterDelegate.itemView.findViewById(R.id.dayOfWeek);
                final TextView mealName = (TextView) $this$adapterDelegate.itemView.findViewById(R.id.mealName);
                $this$adapterDelegate.bind(new MealItemBinding($this$adapterDelegate, imageHeader, dayOfWeek, mealName,
                        MealDelegateFactory.this));
            }
        }
        // Rows use R.layout.item_meal, are selected by MealItemPredicate, and are inflated by the
        // shared MealItemViewInflater.
        return new DslListAdapterDelegate(R.layout.item_meal, new MealItemPredicate(), new ViewHolderInitializer(),
                MealItemViewInflater.INSTANCE);
    }

    /**
     * Exposes the private handler to MealItemBinding, which lives outside this class.
     */
    public static final ActionHandler access$getActionInterface$p(MealDelegateFactory $this) {
        return $this.actionInterface;
    }
}
