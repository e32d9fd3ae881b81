/*
 * Cancels every animator in the shared list and then empties it. ExpandableItemDelegate registers
 * it to run when an expandable row's holder is recycled, so an arrow rotation cannot carry over to
 * the item that is bound next.
 */
package six.pack.abs.abc.workout.meal.register;

import android.view.ViewPropertyAnimator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AnimatorCancelOnRecycle extends Lambda implements Function0 {
    final List animators;

    @Override
    public Object invoke() {
        this.cancelAnimators();
        return Unit.INSTANCE;
    }

    public final void cancelAnimators() {

        for (Object item : animators) {
            ViewPropertyAnimator it = (ViewPropertyAnimator) item;
            it.cancel();
        }

        // The same list is also cleared on detach, so running both callbacks in a row is harmless.
        animators.clear();
    }

    AnimatorCancelOnRecycle(List animators) {
        super(0);
        this.animators = animators;
    }
}
