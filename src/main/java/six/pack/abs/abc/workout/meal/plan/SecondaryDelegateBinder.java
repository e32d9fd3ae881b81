/*
 * Binder for header items that only checks that the holder is non-null and registers no bind
 * callback, so each row shows its layout exactly as inflated.
 */
package six.pack.abs.abc.workout.meal.plan;

import kotlin.jvm.internal.Intrinsics;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Binder for secondary items; the layout needs no binding.
 */
final class SecondaryDelegateBinder extends Lambda implements Function1 {
    /**
     * Keeps no state, so a single shared instance serves every secondary delegate.
     */
    public static final SecondaryDelegateBinder INSTANCE = new SecondaryDelegateBinder();
	
	SecondaryDelegateBinder() {
		super(1);
	}
	
	public final void bind(final AdapterDelegateViewHolder adapterDelegate) {
		Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
	}
	
	@Override
	public Object invoke(Object p1) {
		bind((AdapterDelegateViewHolder) p1);
		// The function contract needs a return value, so Unit is returned.
		return Unit.INSTANCE;
	}
}
