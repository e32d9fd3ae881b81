/*
 * Holds the app's theme colors as static ints, resolved once from the App context when the class
 * is first loaded; the getters return these cached values.
 */
package garverix;

import androidx.core.content.ContextCompat;

import app.core.App;

import six.pack.abs.abc.workout.R;

public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();
    public static final int accent;
    public static final int background;
    /**
     * primary is set by its initializer before the static block runs, and both need App.INSTANCE
     * to already have a context, because the colors are read at class load.
     */
    public static final int primary = ContextCompat.getColor(App.INSTANCE.getContext(), R.color.primary);
    public static final int secondary;

    private ThemeColors() {
    }

    static {
        App companion = App.INSTANCE;
        secondary = ContextCompat.getColor(companion.getContext(), R.color.secondary);
        accent = ContextCompat.getColor(companion.getContext(), R.color.accent);
        background = ContextCompat.getColor(companion.getContext(), R.color.background);
    }

    public final int getPrimary() {
        return primary;
    }

    public final int getBackground() {
        return background;
    }

    public final int getAccent() {
        return accent;
    }
}
