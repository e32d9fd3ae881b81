/*
 * Calls the owner producer on each invocation and returns that owner's ViewModelStore.
 */
package six.pack.abs.abc.workout.executing.sharing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
