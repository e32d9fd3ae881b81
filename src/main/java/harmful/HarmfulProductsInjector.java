/*
 * Declares the injection entry point that fills in the dependencies of a given
 * HarmfulProductsActivity.
 */
package harmful;

import six.pack.abs.abc.workout.ui.harmful.HarmfulProductsActivity;

public interface HarmfulProductsInjector {
    void inject(HarmfulProductsActivity activity);
}
