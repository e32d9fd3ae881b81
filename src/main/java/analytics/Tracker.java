package analytics;

/**
 * Contract for dispatching one event supplied by an EventProvider.
 */
public interface Tracker {
    void track(EventProvider event);
}
