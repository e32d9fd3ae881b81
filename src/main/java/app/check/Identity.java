/*
 * Returns the value it is given unchanged, null included.
 */
package app.check;

public abstract class Identity {

    public static Object identity(Object value) {
        return value;
    }
}
