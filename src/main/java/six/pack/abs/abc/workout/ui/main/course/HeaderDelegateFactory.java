package six.pack.abs.abc.workout.ui.main.course;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.MainHeaderBinding;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder;

import app.core.AppContext;

import jc.l_2;
import jc.p_2;
import jc.q_2;

import kc.m_2;

import six.pack.abs.abc.workout.R;

import wb.t_2;

public final class HeaderDelegateFactory {
    private final l_2 clickListener;

    /**
     * clickListener receives the header's active day when the continue button is tapped.
     */
    public HeaderDelegateFactory(l_2 clickListener) {
        this.clickListener = clickListener;
    }

    public final b4.c_2 createDelegate() {
        // A local class, so it can hand HeaderDelegateFactory.this to each bind action, which
        // reads clickListener from it.
        final class HeaderBinder extends m_2 implements l_2 {

            HeaderBinder() {
                super(1);
            }

            @Override
            public Object invoke(Object viewHolder) {
                AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) viewHolder;
                holder.bind(new HeaderBindAction(holder, HeaderDelegateFactory.this));
                return t_2.a;
            }
        }
        return new b4.g_2(
                HeaderBindingInflater.INSTANCE,
                new HeaderItemPredicate(),
                new HeaderBinder(),
                HeaderInflaterProvider.INSTANCE);
    }

    static final class HeaderBindingInflater extends m_2 implements p_2 {
        public static final HeaderBindingInflater INSTANCE = new HeaderBindingInflater();

        HeaderBindingInflater() {
            super(2);
        }

        @Override
        public Object invoke(Object layoutInflater, Object parent) {

            return MainHeaderBinding.inflate((LayoutInflater) layoutInflater, (ViewGroup) parent, false);
        }
    }

    /**
     * Matches only CourseItem.Header items. The list and position arguments are ignored.
     */
    public static final class HeaderItemPredicate extends m_2 implements q_2 {

        public HeaderItemPredicate() {
            super(3);
        }

        @Override
        public Object invoke(Object item, Object items, Object position) {
            return item instanceof CourseItem.Header;
        }
    }

    static final class HeaderBindAction extends m_2 implements l_2 {
        private final AdapterDelegateViewBindingViewHolder holder;
        private final HeaderDelegateFactory factory;

        HeaderBindAction(AdapterDelegateViewBindingViewHolder holder, HeaderDelegateFactory factory) {
            super(1);
            this.holder = holder;
            this.factory = factory;
        }

        /**
         * An active day of 0 shows the start label and any other value shows continue. The image
         * follows isMale. Both are set on every bind because the views are reused. The button
         * handler reads getActiveDay at tap time, so it follows the currently bound header.
         */
        @Override
        public Object invoke(Object items) {

            ((MainHeaderBinding) holder.getBinding()).imageView.setImageResource(
                    ((CourseItem.Header) holder.getItem()).isMale()
                            ? R.drawable.main_header_image_male
                            : R.drawable.main_header_image);

            ((MainHeaderBinding) holder.getBinding()).continueButton.setText(
                    ((CourseItem.Header) holder.getItem()).getActiveDay() == 0
                            ? AppContext.Companion.getString(R.string.button_start_workout)
                            : AppContext.Companion.getString(R.string.button_continue));

            ((MainHeaderBinding) holder.getBinding()).continueButton.setOnClickListener(view ->
                    factory.clickListener.invoke(((CourseItem.Header) holder.getItem()).getActiveDay())
            );
            return t_2.a;
        }
    }

    public static final class HeaderInflaterProvider extends m_2 implements l_2 {
        public static final HeaderInflaterProvider INSTANCE = new HeaderInflaterProvider();

        public HeaderInflaterProvider() {
            super(1);
        }

        @Override
        public Object invoke(Object parent) {
            return LayoutInflater.from(((ViewGroup) parent).getContext());
        }
    }
}
