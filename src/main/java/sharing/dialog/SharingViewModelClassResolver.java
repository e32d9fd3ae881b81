/*
 * Dagger factory supplying the sharing view model class name; checkNotNullFromProvides throws if
 * it is null.
 */
package sharing.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SharingViewModelClassResolver implements Factory<String> {
   public static String getClassName() {
      return (String)Preconditions.checkNotNullFromProvides(SharingViewModelClassName.getViewModelClassName());
   }
}
