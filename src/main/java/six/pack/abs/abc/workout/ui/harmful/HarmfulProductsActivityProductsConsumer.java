/*
 * Forwards each list emitted by the recommendations stream to the shared adapter's submitList.
 * Since the Consumer is raw, accept casts to List, and any other type throws ClassCastException.
 */
package six.pack.abs.abc.workout.ui.harmful;

import java.util.List;

import harmful.HarmfulProductsAdapter;

final class HarmfulProductsActivityProductsConsumer implements io.reactivex.functions.Consumer {
    final HarmfulProductsAdapter productsAdapter;

    HarmfulProductsActivityProductsConsumer(HarmfulProductsAdapter harmfulProductsAdapter) {
        this.productsAdapter = harmfulProductsAdapter;
    }

    @Override
    public void accept(Object obj) {
        onProducts((List) obj);
    }

    public final void onProducts(List list) {
        this.productsAdapter.submitList(list);
    }
}
