package app.check;

/**
 * Argument, state and null checks that throw an {@link IllegalArgumentException},
 * an {@link IllegalStateException} or a {@link NullPointerException} when a
 * condition is violated.
 */
public abstract class Preconditions2 {

    /** Throws {@code IllegalArgumentException} when {@code expression} is false. */
    public static void checkArgument(boolean expression, String errorMessage, Object... errorMessageArgs) {
        if (!expression) {
            // The message is formatted only on failure, so a passing check costs no string
            // building.
            throw new IllegalArgumentException(String.format(errorMessage, errorMessageArgs));
        }
    }

    /** Returns {@code reference}, throwing {@code NullPointerException} when it is null. */
    public static Object requireObject(Object reference) {
        // Calling getClass() on null throws NullPointerException without a message; this call is
        // the whole null check.
        reference.getClass();
        return reference;
    }

    /**
     * Throws a {@code NullPointerException} when {@code reference} is null.
     *
     * @return {@code reference}, never null.
     */
    public static Object checkNotNull(Object reference, String errorMessageTemplate) {
        if (reference == null) {
            // The template is used as the message verbatim; no arguments are substituted.
            throw new NullPointerException(errorMessageTemplate);
        }
        return reference;
    }

    /** Throws {@code IllegalStateException} when {@code expression} is false. */
    public static void checkState(boolean expression, String errorMessage, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessage, errorMessageArgs));
        }
    }
}
