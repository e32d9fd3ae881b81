/*
 * Returns Glide's request manager for a view, cast to the app's subclass.
 */
package app.core;

import android.view.View;

import com.bumptech.glide.Glide;

public abstract class GlideViewHelper {

    public static AppRequestManager getRequestManager(View view) {
        // The cast succeeds only when Glide is set up to create AppRequestManager instances;
        // otherwise it throws ClassCastException.
        return (AppRequestManager) Glide.with(view);
    }

}
