/*
 * A single instance, created eagerly and reachable only as INSTANCE; the private constructor
 * blocks other instances.
 */
package app.cast.framework;

public final class SharedInstance {
    public static final SharedInstance INSTANCE;

    static {
        INSTANCE = new SharedInstance();
    }

    private SharedInstance() {
    }
}
