/*
 * Returns the sharing view model's fully qualified class name as a constant.
 */
package sharing.dialog;

public abstract class SharingViewModelClassName {
   public static String getViewModelClassName() {
      return "six.pack.abs.abc.workout.executing.sharing.SharingFinishedViewModel";
   }
}
