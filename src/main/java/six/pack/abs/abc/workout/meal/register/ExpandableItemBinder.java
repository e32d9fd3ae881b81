/*
 * Binds one expandable meal section row. On every bind it rebuilds the sub-item views from the
 * section's resource ids, shows or hides them and points the arrow icon according to the expanded
 * state, and wires the header click. A full bind sets the state directly. A payload bind carrying
 * ExpandPayload animates the arrow instead and records the animator in a list that is shared with
 * the detach and recycle callbacks, which cancel it. Clicks report the section header and the
 * opposite of its current expanded state to the delegate's listener.
 */
package six.pack.abs.abc.workout.meal.register;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import payload.ExpandPayload;

import six.pack.abs.abc.workout.R;

final class ExpandableItemBinder extends Lambda implements Function1 {
    /**
     * Holds the inflated sub-item rows; it is emptied and refilled on each bind.
     */
    final LinearLayout container;
    final TextView title;
    final AdapterDelegateViewHolder holder;
    final ImageView icon;
    /**
     * The view whose click toggles the section.
     */
    final View clickArea;
    final LayoutInflater inflater;
    /**
     * A list owned by the holder that collects started arrow animators; AnimatorCancelOnDetach and
     * AnimatorCancelOnRecycle hold the same list.
     */
    final List animators;
    final ExpandableItemDelegate delegate;

    /**
     * Reads the holder's current item at click time, so the listener gets the header and expanded
     * state of whatever section the holder shows then. For example, a collapsed section reports
     * expanded as true, which asks for it to open. This handler does not change the view; the
     * listener is expected to supply an updated list.
     */
    private static final void onToggleClick(ExpandableItemDelegate delegate, AdapterDelegateViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(holder, "holder");
        ExpandableItemDelegate.getExpandListener(delegate).invoke(((MealListItem.Section) holder.getItem()).getHeader(), !((MealListItem.Section) holder.getItem()).getExpanded());
    }

    /**
     * The list holds the bind payloads and is empty for a full bind.
     */
    public final void onItemsChanged(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Removing the old children first stops sub-items from piling up when a holder is rebound
        // or reused for another section.
        this.container.removeAllViews();
        TextView title = this.title;
        AdapterDelegateViewHolder holder = this.holder;
        title.setText(holder.getString(((MealListItem.Section) holder.getItem()).getHeader()));
        // The section's items are string resource ids, each read as a Number and resolved through
        // the holder.
        Iterable subItems = (Iterable) ((MealListItem.Section) this.holder.getItem()).getItems();
        Iterator iterator = subItems.iterator();

        while (iterator.hasNext()) {
            int subTitleRes = ((Number) iterator.next()).intValue();
            // Each sub-item is inflated without attaching, gets its text, and is then added
            // explicitly.
            View subItem = this.inflater.inflate(R.layout.meal_sub_item, this.container, false);
            ((TextView) subItem.findViewById(R.id.subTitle)).setText(holder.getString(subTitleRes));
            this.container.addView(subItem);
        }

        if (!it.isEmpty()) {
            // A payload bind only animates the arrow to the new expanded state.
            ExpandPayload payload = null;
            for (Object item : it) {
                if (item instanceof ExpandPayload) {
                    payload = (ExpandPayload) item;
                    break;
                }
            }

            if (payload != null) {
                // View.GONE (8) hides the sub-items when the payload says collapsed, and
                // View.VISIBLE (0) shows them.
                this.container.setVisibility(!payload.isExpanded() ? 8 : 0);
                // The target angle comes from the holder's item, not from the payload: 180 degrees
                // when collapsed and 0 when expanded, reached over 500 ms.
                ViewPropertyAnimator animator = this.icon.animate().rotation(!((MealListItem.Section) this.holder.getItem()).getExpanded() ? 180.0F : 0.0F).setDuration(500L);
                List animators = this.animators;
                Intrinsics.checkNotNull(animator);
                // The animator is recorded before it starts so that a detach or recycle during the
                // animation can cancel it.
                animators.add(animator);
                animator.start();
            }
        } else {
            // Without payloads the arrow and the sub-items jump straight to their final state, for
            // example 180 degrees and gone for a collapsed section. If payloads are present but
            // none of them is an ExpandPayload, neither branch changes the arrow or the
            // visibility.
            this.icon.setRotation(!((MealListItem.Section) this.holder.getItem()).getExpanded() ? 180.0F : 0.0F);
            this.container.setVisibility(!((MealListItem.Section) this.holder.getItem()).getExpanded() ? 8 : 0);
        }

        // The listener is replaced on every bind, and it captures the holder rather than the item
        // so that it reads fresh data.
        this.clickArea.setOnClickListener((view) -> {
            onToggleClick(delegate, this.holder, view);
        });
    }

    @Override
    public Object invoke(Object items) {
        this.onItemsChanged((List) items);
        return Unit.INSTANCE;
    }

    ExpandableItemBinder(LinearLayout container, TextView title, AdapterDelegateViewHolder receiver, ImageView icon, View clickArea, LayoutInflater inflater, List animators, ExpandableItemDelegate delegate) {
        super(1);
        this.container = container;
        this.title = title;
        this.holder = receiver;
        this.icon = icon;
        this.clickArea = clickArea;
        this.inflater = inflater;
        this.animators = animators;
        this.delegate = delegate;
    }
}
