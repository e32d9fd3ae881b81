package analytics;

/**
 * Supplies an EventPrototype; every shown tracker calls getEvent inside track.
 */
public interface EventProvider {
    EventPrototype getEvent();
}
