/*
 * Builds the adapter delegate for MealListItem.Section rows and keeps the listener that receives
 * expand and collapse requests. For each new holder, the initializer looks up the row's views
 * once, creates a fresh animator list, and registers three callbacks that share that list:
 * ExpandableItemBinder for binds, and cancel-and-clear callbacks for detach and recycle. The
 * binder reaches the listener through the static accessor when the row is clicked.
 */
package six.pack.abs.abc.workout.meal.register;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

public final class ExpandableItemDelegate {

    /**
     * Called with the section's header id and the requested new expanded state.
     */
    private final Function2 expandListener;

    public ExpandableItemDelegate(Function2<? super Integer, ? super Boolean, Unit> expandListener) {
        this.expandListener = expandListener;
    }

    // Accessor used by the toggle click handler of the bound item.
    public static final Function2 getExpandListener(ExpandableItemDelegate delegate) {
        return delegate.expandListener;
    }

    /**
     * Each call returns a new adapter delegate, but every delegate built from this instance
     * reports to the same listener.
     */
    public final AdapterDelegate<List<MealListItem>> createDelegate() {
        // The layout id is used as the view type and is also the layout that
        // ExpandableItemInflater inflates.
        final int viewType = R.layout.meal_expandable_item;

        final class ExpandableItemInitializer extends Lambda implements Function1 {
            public final void initialize(AdapterDelegateViewHolder adapterDelegate) {
                Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");

                // The views are found once per holder and then captured by the binder, which saves
                // a lookup on every bind.
                final LinearLayout container = (LinearLayout) adapterDelegate.findViewById(R.id.container);
                final TextView title = (TextView) adapterDelegate.findViewById(R.id.title);
                final View clickArea = adapterDelegate.findViewById(R.id.clickArea);
                final LayoutInflater inflater = LayoutInflater.from(adapterDelegate.getContext());
                final ImageView icon = (ImageView) adapterDelegate.findViewById(R.id.icon);
                // The list is per holder, so cancelling on one row never touches another row's
                // animations.
                final List<ViewPropertyAnimator> animators = new ArrayList<>();
                adapterDelegate.bind(new ExpandableItemBinder(container, title, adapterDelegate, icon, clickArea, inflater, animators, ExpandableItemDelegate.this));
                // Registering both detach and recycle covers a view that scrolls off screen and
                // one whose holder is reused.
                adapterDelegate.onViewDetachedFromWindow(new AnimatorCancelOnDetach(animators));
                adapterDelegate.onViewRecycled(new AnimatorCancelOnRecycle(animators));
            }

            @Override
            public Object invoke(Object holder) {
                this.initialize((AdapterDelegateViewHolder) holder);
                return Unit.INSTANCE;
            }

            ExpandableItemInitializer() {
                super(1);
            }
        }
        ExpandableItemInitializer bindingFactory = new ExpandableItemInitializer();
        Function3 isForViewType = new ExpandableItemMatcher();
        Function2 inflate = ExpandableItemInflater.INSTANCE;
        // The constructor takes the view type, the matcher, the per-holder initializer and the
        // inflate function, in that order.
        return new DslListAdapterDelegate(viewType, isForViewType, bindingFactory, inflate);
    }
}
