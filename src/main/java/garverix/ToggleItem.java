/*
 * Describes an item with a display title and a visibility flag.
 */
package garverix;

public interface ToggleItem {
    String getTitle();

    boolean isVisible();
}
