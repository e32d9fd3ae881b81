/*
 * Keeps a backend client and four other injected dependencies, all final and set once in the
 * constructor, so the object holds no changing state. loadConfig is a Java-side coroutine entry
 * point: it gives its Kotlin Continuation to the backend's fetchMusic.
 */
package app.core;

import analytics.AnalyticsManager;
import backend.TrainingApi;
import kotlin.coroutines.Continuation;

public final class AppConfigProvider {
    private final TrainingApi backendModule;
    private final AppLinks appRepository;
    private final ContextHolder countryService;
    private final LocaleRepository localeRepository;
    private final AnalyticsManager analyticsGateway;

    public AppConfigProvider(
            TrainingApi backendModule,
            AppLinks appRepository,
            ContextHolder countryService,
            LocaleRepository localeRepository,
            AnalyticsManager analyticsGateway) {
        this.backendModule = backendModule;
        this.appRepository = appRepository;
        this.countryService = countryService;
        this.localeRepository = localeRepository;
        this.analyticsGateway = analyticsGateway;
    }

    /**
     * Passes the continuation straight to fetchMusic and returns its result unchanged.
     */
    public final Object loadConfig(Continuation continuation) {
        // As with any Kotlin suspend call made from Java, the returned object may be the coroutine
        // suspension marker instead of a finished value.
        return backendModule.fetchMusic(continuation);
    }
}
