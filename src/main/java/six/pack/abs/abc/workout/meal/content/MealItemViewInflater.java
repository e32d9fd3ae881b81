/*
 * Shared inflater function used by the meal adapter delegate to create item_meal row views.
 */
package six.pack.abs.abc.workout.meal.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MealItemViewInflater extends Lambda implements Function2 {

    public static final MealItemViewInflater INSTANCE = new MealItemViewInflater();
    public MealItemViewInflater() {
        super(2);
    }

    @NotNull
    public final View inflate(@NotNull ViewGroup parent, @LayoutRes int layout) {
        // Passing false for attachToRoot keeps the parent's layout params while leaving
        // RecyclerView to add the view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return view;
    }

    @Override
    public Object invoke(Object parent, Object layout) {
        // Unboxes the layout id the delegate passes as an object.
        return inflate((ViewGroup) parent, ((Number) layout).intValue());
    }
}
