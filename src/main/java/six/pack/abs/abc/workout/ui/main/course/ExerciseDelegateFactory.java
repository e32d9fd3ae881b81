/*
 * Builds the list adapter delegate that draws each CourseItem.Day as a day card. The delegate
 * joins four functions: ExerciseItemPredicate accepts only Day items, ExerciseInflaterProvider
 * takes a LayoutInflater from the parent, ExerciseBindingInflater inflates CourseDayItemBinding,
 * and ExerciseBinder runs when a view holder is created. ExerciseBinder resolves colors and
 * elevation once and registers an ExerciseBindAction, which redraws the card every time an item is
 * bound to that holder. Clicks on days that have exercises pass the day's getDay() value to the
 * listener given to createDelegate.
 */
package six.pack.abs.abc.workout.ui.main.course;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

import app.binding.CourseDayItemBinding;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

import kotlin.Unit;

public final class ExerciseDelegateFactory {

    /**
     * clickListener receives getDay() of the clicked card, the same value the title shows plus
     * one; it is shared by every holder this delegate creates.
     */
    public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate createDelegate(Function1 clickListener) {
        return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(
                ExerciseBindingInflater.INSTANCE,
                new ExerciseItemPredicate(),
                new ExerciseBinder(clickListener),
                ExerciseInflaterProvider.INSTANCE);
    }

    /**
     * Stateless, so a single shared instance serves every holder; attachToParent is false because
     * RecyclerView attaches the row itself.
     */
    static final class ExerciseBindingInflater extends Lambda implements Function2 {
        public static final ExerciseBindingInflater INSTANCE = new ExerciseBindingInflater();

        ExerciseBindingInflater() {
            super(2);
        }

        @Override
        public Object invoke(Object layoutInflater, Object parent) {
            return CourseDayItemBinding.inflate((LayoutInflater) layoutInflater, (ViewGroup) parent, false);
        }
    }

    /**
     * Only the item's type matters; the list and the position are ignored.
     */
    public static final class ExerciseItemPredicate extends Lambda implements Function3 {

        public ExerciseItemPredicate() {
            super(3);
        }

        @Override
        public Object invoke(Object item, Object items, Object position) {
            return item instanceof CourseItem.Day;
        }
    }

    static final class ExerciseBinder extends Lambda implements Function1 {
        private final Function1 clickListener;

        ExerciseBinder(Function1 clickListener) {
            super(1);
            this.clickListener = clickListener;
        }

        @Override
        public Object invoke(Object viewHolder) {
            AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) viewHolder;

            // Resolved once per view holder and captured by the bind action, so every later bind
            // reuses these values without looking them up again.
            int restBackgroundColor = holder.getColor(R.color.day_background);
            int activeBackgroundColor = holder.getColor(R.color.main_gray_text_color);
            int activeTextColor = holder.getColor(R.color.black_night_white);
            int elevation = holder.getContext().getResources().getDimensionPixelSize(R.dimen.main_card_elevation);

            holder.bind(
                    new ExerciseBindAction(
                            holder,
                            activeBackgroundColor,
                            restBackgroundColor,
                            elevation,
                            activeTextColor,
                            clickListener
                    )
            );
            return Unit.INSTANCE;
        }

        static final class ExerciseBindAction extends Lambda implements Function1 {
            private final AdapterDelegateViewBindingViewHolder holder;
            private final int activeBackgroundColor;
            private final int restBackgroundColor;
            private final int elevation;
            private final int activeTextColor;
            private final Function1 clickListener;

            ExerciseBindAction(
                    AdapterDelegateViewBindingViewHolder holder,
                    int activeBackgroundColor,
                    int restBackgroundColor,
                    int elevation,
                    int activeTextColor,
                    Function1 clickListener
            ) {
                super(1);
                this.holder = holder;
                this.activeBackgroundColor = activeBackgroundColor;
                this.restBackgroundColor = restBackgroundColor;
                this.elevation = elevation;
                this.activeTextColor = activeTextColor;
                this.clickListener = clickListener;
            }

            @Override
            public Object invoke(Object items) {

                ((CourseDayItemBinding) holder.getBinding()).titleLabel.setText(
                        String.format("%02d", ((CourseItem.Day) holder.getItem()).getDay() + 1));

                // An exercise count of zero marks a rest day: the count is blanked and the label
                // switches to the rest text; any other count is shown with the exercises label.
                if (((CourseItem.Day) holder.getItem()).getExercises() != 0) {
                    ((CourseDayItemBinding) holder.getBinding()).exercisesLabelView
                            .setText(holder.getString(R.string.label_exercises));
                    ((CourseDayItemBinding) holder.getBinding()).exerciseCountView
                            .setText(String.valueOf(((CourseItem.Day) holder.getItem()).getExercises()));
                } else {
                    ((CourseDayItemBinding) holder.getBinding()).exerciseCountView.setText(" ");
                    ((CourseDayItemBinding) holder.getBinding()).exercisesLabelView
                            .setText(holder.getString(R.string.label_rest));
                }

                // Kept in a local so the background and icon choices below use the same rest-day
                // test.
                boolean isRestDay = ((CourseItem.Day) holder.getItem()).getExercises() == 0;

                ((CourseDayItemBinding) holder.getBinding()).dayVerticalLabel.setTextColor(
                        ((CourseItem.Day) holder.getItem()).isActive() ? Color.WHITE : Color.BLACK);

                ((CourseDayItemBinding) holder.getBinding()).exerciseCountView.setTextColor(
                        ((CourseItem.Day) holder.getItem()).isActive() ? Color.WHITE : activeBackgroundColor);

                // Rest days use a translucent variant of the active color
                ((CourseDayItemBinding) holder.getBinding()).materialCardView.setCardBackgroundColor(
                        isRestDay
                                ? ColorUtils.setAlphaComponent(activeBackgroundColor, 75)
                                : ((CourseItem.Day) holder.getItem()).isActive()
                                        ? activeBackgroundColor
                                        : restBackgroundColor);

                ((CourseDayItemBinding) holder.getBinding()).materialCardView.setCardElevation(
                        ((CourseItem.Day) holder.getItem()).isActive() ? elevation : 0f);

                ((CourseDayItemBinding) holder.getBinding()).imageView.setImageResource(
                        ((CourseItem.Day) holder.getItem()).isCompleted()
                                ? R.drawable.ic_compat_done
                                : isRestDay
                                        ? R.drawable.ic_rest
                                        : 0
                );

                ((CourseDayItemBinding) holder.getBinding()).titleLabel.setTextColor(
                        ((CourseItem.Day) holder.getItem()).isActive() ? Color.WHITE : activeTextColor
                );

                // Rest days are not clickable
                holder.itemView.setOnClickListener(view -> {
                    // The item is read when the click happens, not when the listener was set, so a
                    // listener left over from an earlier bind acts on the holder's current item.
                    if (((CourseItem.Day) holder.getItem()).getExercises() != 0) {
                        clickListener.invoke(((CourseItem.Day) holder.getItem()).getDay());
                    }
                });
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The parent's context is used so inflated cards take the parent's theme.
     */
    public static final class ExerciseInflaterProvider extends Lambda implements Function1 {
        public static final ExerciseInflaterProvider INSTANCE = new ExerciseInflaterProvider();

        public ExerciseInflaterProvider() {
            super(1);
        }

        @Override
        public Object invoke(Object parent) {
            return LayoutInflater.from(((ViewGroup) parent).getContext());
        }
    }
}
