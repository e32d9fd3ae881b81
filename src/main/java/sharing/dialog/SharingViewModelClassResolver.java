package sharing.dialog;

import ra.b_2;

import vb.a_2;

public abstract class SharingViewModelClassResolver implements a_2 {
   public static String getClassName() {
      // Passes the ViewModel class name through b_2.c and casts the result back to String.
      return (String)b_2.c(SharingViewModelClassName.getViewModelClassName());
   }
}
