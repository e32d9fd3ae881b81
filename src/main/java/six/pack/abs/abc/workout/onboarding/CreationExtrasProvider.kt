/*
 * Returns CreationExtras from the producer when one is given, otherwise the activity's defaults;
 * the producer is called again on every call.
 */
package six.pack.abs.abc.workout.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
