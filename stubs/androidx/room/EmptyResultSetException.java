/*
 * Stand-in for androidx.room.EmptyResultSetException of androidx.room:room-rxjava2 (not served at
 * Room 2.6.1). Own code: thrown by a query that must return one row and found none.
 */
package androidx.room;

public final class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
