/*
 * Provides a static method that takes no arguments and does nothing.
 */
package app.media;

public abstract class StubHelper {
    public static void noop() {
    }
}
