/*
 * Supplies a LayoutInflater built from the parent's context. The entry delegate uses it to get an
 * inflater for each parent, which EntryBindingInflater then uses to create the row binding. invoke
 * only casts its argument and forwards it.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntryLayoutInflater extends Lambda implements Function1 {
    public static final EntryLayoutInflater INSTANCE = new EntryLayoutInflater();

    public EntryLayoutInflater() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return createInflater((ViewGroup) p1);
    }

    public final LayoutInflater createInflater(ViewGroup $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "parent");
        LayoutInflater from = LayoutInflater.from($this$null.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }
}
