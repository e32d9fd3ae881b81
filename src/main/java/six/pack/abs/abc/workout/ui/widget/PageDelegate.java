package six.pack.abs.abc.workout.ui.widget;

/**
 * Delegate type of BottomPagesView (getDelegate/setDelegate); the view keeps none and calls no
 * member of it.
 */
public interface PageDelegate {
}
