package analytics;

/**
 * Common type for a tracker that handles both events and properties.
 */
public abstract class TrackerBase implements Tracker, PropertyTracker {
}
