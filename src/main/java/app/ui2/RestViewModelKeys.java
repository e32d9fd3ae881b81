package app.ui2;

import ra.b_2;

public abstract class RestViewModelKeys implements vb.a_2 {
    public static String getViewModelKey() {
        // The cast throws if b_2.c returns anything other than a String or null.
        return (String) b_2.c(RestViewModelNames.viewModelClassName());
    }
}
