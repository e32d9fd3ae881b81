package base;

/**
 * Thrown by a data source asked for something its database does not hold.
 */
public final class UnsupportedSourceException extends RuntimeException {
    public UnsupportedSourceException(String message) {
        super(message);
    }
}
