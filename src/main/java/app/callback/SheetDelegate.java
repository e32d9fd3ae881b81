package app.callback;

/**
 * Told when a sheet's content asks to be closed; the holder of the dialog dismisses it.
 */
public interface SheetDelegate {

    void onClose();
}
