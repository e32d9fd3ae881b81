/*
 * Static setters, one per dependency, that store an injected value into a TrainingApplication
 * field without a null check, so a later call replaces the earlier value. Field names differ from
 * the parameter types: for example, the AppLinks goes into appSettings and the AnalyticsManager
 * goes into analyticsGateway.
 */
package app.di;

import analytics.AnalyticsManager;

import app.core.AppLinks;
import app.core.LocaleRepository;

import app.db.AppDatabase;

import six.pack.abs.abc.workout.TrainingApplication;

public abstract class ApplicationFieldInjector {

    public static void injectAnalyticsManager(TrainingApplication instance, AnalyticsManager analyticsManager) {
        instance.analyticsGateway = analyticsManager;
    }

    public static void injectAppDatabase(TrainingApplication instance, AppDatabase appDatabase) {
        instance.databaseService = appDatabase;
    }

    public static void injectAppLinks(TrainingApplication instance, AppLinks appLinks) {
        instance.appSettings = appLinks;
    }

    public static void injectDependency(TrainingApplication instance, push.PushMessaging dependency) {
        instance.pushKit = dependency;
    }

    public static void injectLocaleRepository(TrainingApplication instance, LocaleRepository localeRepository) {
        instance.localeRepository = localeRepository;
    }
}
