package analytics;

/**
 * Contract for sending a batch of user properties to a backend.
 */
public interface PropertyTracker {
    void trackProperties(PropertyProvider prototypeInterface);
}
