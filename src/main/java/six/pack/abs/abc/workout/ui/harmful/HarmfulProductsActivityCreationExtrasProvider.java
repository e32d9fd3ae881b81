/*
 * Lazily supplies CreationExtras for a view model of the harmful products screen. invoke asks the
 * optional extrasProvider first and uses the activity's default creation extras when that provider
 * is null or returns null. Nothing is cached, so each invoke repeats the lookup.
 */
package six.pack.abs.abc.workout.ui.harmful;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HarmfulProductsActivityCreationExtrasProvider extends Lambda implements Function0 {
    final ComponentActivity activity;
    final Function0 extrasProvider;

    public HarmfulProductsActivityCreationExtrasProvider(Function0 extrasProvider, ComponentActivity componentActivity) {
        // super(0) sets the lambda's arity: invoke takes no arguments.
        super(0);
        this.extrasProvider = extrasProvider;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 provider = this.extrasProvider;
        // The provider's result is cast to CreationExtras, so a value of another type throws
        // ClassCastException.
        return (provider == null || (extras = (CreationExtras) provider.invoke()) == null) ? activity.getDefaultViewModelCreationExtras() : extras;
    }
}
