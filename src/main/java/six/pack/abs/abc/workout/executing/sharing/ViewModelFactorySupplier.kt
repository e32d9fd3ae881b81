package six.pack.abs.abc.workout.executing.sharing

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the owner producer on every invoke, so the factory follows the current owner; the fragment
 * supplies only the fallback.
 */
class ViewModelFactorySupplier(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    // Falls back to the fragment's factory when the owner provides no default one
    override fun invoke() =
        ((ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory)
}
