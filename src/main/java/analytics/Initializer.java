package analytics;

import android.app.Application;

/**
 * One-time setup that receives the Application before tracking begins.
 */
public interface Initializer {
    void initialize(Application main);
}
