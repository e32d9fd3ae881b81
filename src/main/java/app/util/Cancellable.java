/*
 * Single-method contract for something whose ongoing work can be stopped by calling cancel.
 */
package app.util;

public interface Cancellable {
    public void cancel();
}
