/*
 * Exposes two integer resource identifiers as constants, set once in the static initializer.
 */
package app.util2;

public abstract class ResourceIds {
    public static final int resourceIdFirst;
    public static final int resourceIdSecond;

    static {
        resourceIdFirst = 2131034117;
        resourceIdSecond = 2131034118;
    }
}
