/*
 * Builds the adapter delegate for the course list's CourseItem.Header row. HeaderItemPredicate
 * accepts only Header items, HeaderInflaterProvider and HeaderBindingInflater create a
 * MainHeaderBinding, and HeaderBinder, run per view holder, registers a HeaderBindAction that
 * redraws the header on each bind. That action picks the header image from getMale(), labels the
 * button for starting or continuing from getActiveDay(), and forwards the active day to the
 * listener held by the factory. The listener is fixed when the factory is constructed and shared
 * by every holder.
 */
package six.pack.abs.abc.workout.ui.main.course;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.MainHeaderBinding;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.core.AppContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

import kotlin.Unit;

public final class HeaderDelegateFactory {
    /**
     * Called with the header's active day when the button is clicked.
     */
    private final Function1 clickListener;

    public HeaderDelegateFactory(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate createDelegate() {
        // Declared inside createDelegate so it can capture HeaderDelegateFactory.this and hand the
        // factory, and with it the listener, to each bind action.
        final class HeaderBinder extends Lambda implements Function1 {

            HeaderBinder() {
                super(1);
            }

            @Override
            public Object invoke(Object viewHolder) {
                AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) viewHolder;
                // Registering the action here means it runs on every later bind of this holder,
                // not only once.
                holder.bind(new HeaderBindAction(holder, HeaderDelegateFactory.this));
                return Unit.INSTANCE;
            }
        }
        return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(
                HeaderBindingInflater.INSTANCE,
                new HeaderItemPredicate(),
                new HeaderBinder(),
                HeaderInflaterProvider.INSTANCE);
    }

    static final class HeaderBindingInflater extends Lambda implements Function2 {
        public static final HeaderBindingInflater INSTANCE = new HeaderBindingInflater();

        HeaderBindingInflater() {
            super(2);
        }

        @Override
        public Object invoke(Object layoutInflater, Object parent) {

            // attachToParent is false because RecyclerView attaches the row itself.
            return MainHeaderBinding.inflate((LayoutInflater) layoutInflater, (ViewGroup) parent, false);
        }
    }

    public static final class HeaderItemPredicate extends Lambda implements Function3 {

        public HeaderItemPredicate() {
            super(3);
        }

        @Override
        public Object invoke(Object item, Object items, Object position) {
            // Only the item's type matters; the list and the position are ignored.
            return item instanceof CourseItem.Header;
        }
    }

    static final class HeaderBindAction extends Lambda implements Function1 {
        private final AdapterDelegateViewBindingViewHolder holder;
        private final HeaderDelegateFactory factory;

        HeaderBindAction(AdapterDelegateViewBindingViewHolder holder, HeaderDelegateFactory factory) {
            super(1);
            this.holder = holder;
            this.factory = factory;
        }

        @Override
        public Object invoke(Object items) {

            ((MainHeaderBinding) holder.getBinding()).imageView.setImageResource(
                    ((CourseItem.Header) holder.getItem()).getMale()
                            ? R.drawable.main_header_image_male
                            : R.drawable.main_header_image);

            ((MainHeaderBinding) holder.getBinding()).continueButton.setText(
                    ((CourseItem.Header) holder.getItem()).getActiveDay() == 0
                            ? AppContext.Companion.getString(R.string.button_start_workout)
                            : AppContext.Companion.getString(R.string.button_continue));

            ((MainHeaderBinding) holder.getBinding()).continueButton.setOnClickListener(view ->
                    factory.clickListener.invoke(((CourseItem.Header) holder.getItem()).getActiveDay())
            );
            return Unit.INSTANCE;
        }
    }

    public static final class HeaderInflaterProvider extends Lambda implements Function1 {
        public static final HeaderInflaterProvider INSTANCE = new HeaderInflaterProvider();

        public HeaderInflaterProvider() {
            super(1);
        }

        @Override
        public Object invoke(Object parent) {
            // The parent's context is used so the inflated header takes the parent's theme.
            return LayoutInflater.from(((ViewGroup) parent).getContext());
        }
    }
}
