package garverix;

import androidx.core.content.ContextCompat;

import y3.App;

/**
 * Colors are resolved once, when the class is first used, so later theme or night-mode changes are
 * not picked up.
 */
public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();
    private static final int accent;
    private static final int background;
    /**
     * Runs before the static block, so App's context must already be available the first time this
     * class is touched.
     */
    private static final int primary = ContextCompat.getColor(App.COMPANION.getContext(), ae.Colors.primary);
    private static final int secondary;

    private ThemeColors() {
    }

    static {
        App.Companion companion = App.COMPANION;
        secondary = ContextCompat.getColor(companion.getContext(), ae.Colors.secondary);
        accent = ContextCompat.getColor(companion.getContext(), ae.Colors.accent);
        background = ContextCompat.getColor(companion.getContext(), ae.Colors.background);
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
