/*
 * Lists the app builds this code knows about, each with a package name, a short label and a
 * messaging topic. AppLinks chooses the constant whose package name equals the running app's
 * package.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppVariant {
    /**
     * The package name must equal the installed app's package, or AppLinks construction throws.
     */
    ABS("six.pack.abs.abc.workout", "abs", "abs_messaging_topic");

    private static final EnumEntries VALUES = EnumEntriesKt.enumEntries(AppVariant.values());

    private final String packageName;
    private final String label;
    private final String topic;

    AppVariant(String packageName, String label, String topic) {
        this.packageName = packageName;
        this.label = label;
        this.topic = topic;
    }

    public final String getLabel() {
        return label;
    }

    public final String getPackageName() {
        return packageName;
    }
}
