/*
 * Two-value enum, PLUGGED or UNPLUGGED, holding a Kotlin EnumEntries list of its values.
 */
package power;

public enum PlugState {
    PLUGGED,
    UNPLUGGED;

    private static final kotlin.enums.EnumEntries plugStateLookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
