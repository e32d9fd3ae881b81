/*
 * Wraps the ShortcutInfo.Builder constructor in a static method that takes the context and the
 * shortcut id.
 */
package app.media;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutBuilderFactory {
    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
