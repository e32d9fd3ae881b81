/*
 * Injection entry point that fills SharingFinishedDialog's injected members.
 */
package sharing.dialog;

public interface SharingDialogInjector {
   void inject(SharingFinishedDialog dialog);
}
