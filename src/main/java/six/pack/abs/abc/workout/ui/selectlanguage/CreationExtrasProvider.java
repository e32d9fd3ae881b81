/*
 * Zero-argument function that supplies CreationExtras to a lazy ViewModel lookup. It falls back to
 * the activity's defaults when no producer is given.
 */
package six.pack.abs.abc.workout.ui.selectlanguage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // Returns the activity's default extras when the producer is null or returns null.
        // SelectLanguageActivity passes null, so it always receives the defaults.
        return (producer == null || (extras = (CreationExtras) producer.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : extras;
    }
}
