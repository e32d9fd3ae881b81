package app.di;

import analytics.AnalyticsManager;

import app.core.AppLinks;
import app.core.LocaleRepository;

import app.db.AppDatabase;

import six.pack.abs.abc.workout.TrainingApplication;

/**
 * Static setters that write directly into TrainingApplication's fields. Each call replaces the
 * current value, and a null argument is stored as given.
 */
public abstract class ApplicationFieldInjector {

    public static void injectAnalyticsManager(TrainingApplication instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectAppDatabase(TrainingApplication instance, AppDatabase appDatabase) {
        instance.appDatabase = appDatabase;
    }

    public static void injectAppLinks(TrainingApplication instance, AppLinks appLinks) {
        instance.appLinks = appLinks;
    }

    public static void injectDependency(TrainingApplication instance, gh.a_2 dependency) {
        instance.dependency = dependency;
    }

    public static void injectLocaleRepository(TrainingApplication instance, LocaleRepository localeRepository) {
        instance.localeRepository = localeRepository;
    }
}
