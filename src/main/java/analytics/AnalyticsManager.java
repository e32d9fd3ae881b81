/*
 * Entry point for the analytics layer. The shared Factory returns a ConfigBuilder for a Context
 * and looks up an identifier through AppsFlyerTracker. The AnalyticsManager that a builder
 * produces is initialized with the Application and then hands out its TrackerBase.
 */
package analytics;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsManager {
    /**
     * Interface fields are implicitly public static final, so callers reach the single Factory as
     * AnalyticsManager.factory.
     */
    final Factory factory = Factory.instance;

    void initialize(Application app);

    TrackerBase getTracker();

    void identify(String identifier);

    public static final class Factory {
        static final Factory instance = new Factory();

        @NotNull
        public final String getIdentifier(@NotNull Context context, @NotNull String appsFlyerId) {
            // The result comes straight from AppsFlyerTracker.Companion.getAppsFlyerUid for the
            // given context and id.
            return AppsFlyerTracker.Companion.getAppsFlyerUid(context, appsFlyerId);
        }

        @NotNull
        public final ConfigBuilder createBuilder(@NotNull Context context) {
            return new TrackerBuilderImpl(context);
        }

        /**
         * The private constructor leaves the static instance as the only Factory.
         */
        private Factory() {
        }
    }
}
