package analytics;

/**
 * Supplies the PropertyPrototype that a PropertyTracker sends.
 */
public interface PropertyProvider {
    PropertyPrototype getProperties();
}
