/*
 * A bind callback that ignores its payload list. Divider rows register the shared instance so that
 * their bind step does nothing.
 */
package six.pack.abs.abc.workout.meal.register;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyListBinder extends Lambda implements Function1 {
    public static final EmptyListBinder INSTANCE = new EmptyListBinder();

    /**
     * The null check is the only effect, so a null payload list throws and any other list is
     * ignored.
     */
    public final void onItemsChanged(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object items) {
        this.onItemsChanged((List) items);
        return Unit.INSTANCE;
    }

    EmptyListBinder() {
        super(1);
    }
}
