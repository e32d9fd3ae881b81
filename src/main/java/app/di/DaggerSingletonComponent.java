/*
 * Builds and hands out the app's object graph from the application Context. Builder takes an
 * ApplicationContextModule and passes its context to SingletonC. SingletonC's constructor wraps
 * each shared object in a DoubleCheck provider, so the object is created on its first get and that
 * one instance is returned after. SingletonC starts the chain ActivityRetainedC, ActivityC,
 * FragmentC, and each of these keeps the same SingletonC. Activity and fragment components both
 * give Hilt a factory from internalFactoryFactory, which lists the view models ViewModelC can
 * build and makes a new ViewModelC to build the one asked for.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import analytics.AnalyticsManager;
import analytics.TrackerBase;
import app.core.AppConfigProvider;
import app.core.AppLinks;
import app.core.AudioController;
import app.core.ContextHolder;
import app.core.LocaleRepository;
import app.core.StreakRepository;
import app.core.UserRepository;
import app.database.PersonalDatabaseProvider;
import app.db.AppDatabase;
import app.fit.AnalyticsTokenListener;
import app.meal.MealApiFactory;
import app.meal.MealModuleFactory;
import app.meal.MealPlanRepository;
import app.meal.MealProvidersModule;
import app.meal.MealSettingsSession;
import app.meal.dao.MealDao;
import app.media.AppShortcutManager;
import app.media.SpeechManager;
import app.onboarding.OnboardingViewModelResolver;
import app.progress.EventTracker;
import app.progress.WeightRepository;
import app.receiver.NoStartTaskFieldInjector;
import app.receiver.WorkoutTaskFieldInjector;
import app.share.ShareLinkFactory;
import app.training.CompletedTrainingSync;
import app.work.ResultSink;
import backend.TrainingApi;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import exercise.ExerciseRepository;
import messaging.TopicSubscriber;
import payroll.PayrollRepository;
import push.PushMessaging;
import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.TrainingApplication;
import six.pack.abs.abc.workout.serve.notification.NotificationHaveNoStartTask;
import six.pack.abs.abc.workout.serve.notification.NotificationWeightTracker;
import six.pack.abs.abc.workout.serve.notification.NotificationWorkoutTask;

/**
 * The program's one component, written by hand in the shape of Hilt's generated components: the
 * application-wide objects (databases, repositories, analytics) are made once, on first use, and
 * the activity, fragment and view-model components below hand them to the screens' injectors and
 * view models.
 */
public final class DaggerSingletonComponent {
    private DaggerSingletonComponent() {
    }

    /**
     * Each call gives a fresh Builder, and applicationContextModule must be called on it before
     * build.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // checkNotNull throws NullPointerException at once when given null.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public SingletonC build() {
            // Throws IllegalStateException when applicationContextModule was never called, so no
            // component exists without a context.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonC(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }
    }

    /** The application's component. */
    public static final class SingletonC extends ViewInjectionMarkers {
        /**
         * The context every provider and helper below builds from.
         */
        final Context context;

        /**
         * Each provider is a DoubleCheck wrapper assigned once in the constructor. The first get
         * runs its lambda, and later gets, from any thread, return the same object.
         */
        final Provider<LocaleRepository> localeRepository;
        final Provider<AppLinks> appLinks;
        final Provider<AnalyticsManager> analyticsManager;
        final Provider<AppDatabase> appDatabase;
        final Provider<PersonalDatabaseProvider> personalDatabase;
        final Provider<TrainingApi> trainingApi;
        final Provider<AppConfigProvider> appConfigProvider;
        final Provider<UserRepository> userRepository;
        final Provider<CompletedTrainingSync> completedTrainingSync;
        final Provider<StreakRepository> streakRepository;
        final Provider<WeightRepository> weightRepository;
        /**
         * exerciseRepository and programRepository hold two different classes that are both named
         * ExerciseRepository; the package on each field tells them apart.
         */
        final Provider<ExerciseRepository> exerciseRepository;
        final Provider<app.data.DatabaseHolder> femaleDatabase;
        final Provider<app.exercise.ExerciseRepository> programRepository;
        final Provider<MealSettingsSession> mealSettingsSession;
        final Provider<MealDao> mealDao;
        final Provider<MealPlanRepository> mealPlanRepository;
        final Provider<PayrollRepository> payrollRepository;
        final Provider<exercise.ExerciseVideoSource> videoSource;
        final Provider<session.PreloadingSessionFactory> preloadingSessionFactory;
        final Provider<player.SimplePlayerFactory> playerFactory;
        final Provider<player.ProgressiveMediaSourceFactory> mediaSourceFactory;

        SingletonC(Context context) {
            this.context = context;
            // Keep this order: each lambda names only providers assigned above it, because Java
            // rejects a lambda that reads a blank final field before that field is definitely
            // assigned. Assigning a provider runs nothing. Its lambda runs on the first get, so
            // appLinks.get() first creates the LocaleRepository it needs.
            localeRepository = DoubleCheck.provider(() -> new LocaleRepository(context));
            appLinks = DoubleCheck.provider(() -> new AppLinks(context, localeRepository.get()));
            // The analytics manager is built once with debug off, its keys and token taken from
            // string resources.
            analyticsManager = DoubleCheck.provider(() -> AnalyticsManager.factory.createBuilder(context).setDebug(false).reset()
                    .setApiKey(context.getString(R.string.appsflyer_dev_key)).setUserId(context.getString(R.string.flurry_api_key))
                    .setProperty(context.getString(R.string.mixpanel_token), null).build());
            appDatabase = DoubleCheck.provider(() -> new AppDatabase(context));
            personalDatabase = DoubleCheck.provider(() -> new PersonalDatabaseProvider(context));
            // One API client for the backend_url string resource; appConfigProvider and
            // completedTrainingSync share this instance.
            trainingApi = DoubleCheck.provider(() -> TrainingApi.Companion.create(context.getString(R.string.backend_url)));
            // The first get of appConfigProvider also creates trainingApi, appLinks,
            // localeRepository and analyticsManager if they do not exist yet; the ContextHolder is
            // made new for it.
            appConfigProvider = DoubleCheck.provider(() -> new AppConfigProvider(trainingApi.get(), appLinks.get(),
                    new ContextHolder(context), localeRepository.get(), analyticsManager.get()));
            // userRepository depends on appConfigProvider, so its first get can build the whole
            // config chain above.
            userRepository = DoubleCheck.provider(() -> new UserRepository(context, appConfigProvider.get()));
            completedTrainingSync = DoubleCheck.provider(() -> new CompletedTrainingSync(trainingApi.get(), appLinks.get()));
            // Both repositories take DAOs from the same PersonalDatabaseProvider instance, which
            // also serves the workout DAO and the exercise DAO used for steps.
            streakRepository = DoubleCheck.provider(() -> new StreakRepository(personalDatabase.get().getProgressDao()));
            weightRepository = DoubleCheck.provider(() -> new WeightRepository(personalDatabase.get().getMeasurementDao()));
            femaleDatabase = DoubleCheck.provider(() -> new app.data.DatabaseHolder(context));
            // Joins a local source over appDatabase's training and exercise DAOs with a
            // female-program source over femaleDatabase, plus the locale. appDatabase.get() is
            // called twice but returns one instance.
            programRepository = DoubleCheck.provider(() -> new app.exercise.ExerciseRepository(
                    new app.exercise.LocalExercisesSource(appDatabase.get().getDatabase().trainingDao(), appDatabase.get().getDatabase().exerciseDao()),
                    new app.exercise.FemaleProgramRepository(femaleDatabase.get().createRepository()),
                    localeRepository.get()));
            // Takes the personal database's workout DAO and the app.exercise repository held by
            // programRepository, so a first get here also builds both content sources.
            exerciseRepository = DoubleCheck.provider(() -> new ExerciseRepository(personalDatabase.get().getWorkoutDao(), programRepository.get()));
            mealSettingsSession = DoubleCheck.provider(() -> new MealSettingsSession(context));
            // One MealProvidersModule is made for both factory calls; the meal API they return is
            // what mealDao keeps.
            mealDao = DoubleCheck.provider(() -> {
                MealProvidersModule module = new MealProvidersModule();
                return MealApiFactory.createMealApi(module, MealModuleFactory.createMealModule(module, context));
            });
            mealPlanRepository = DoubleCheck.provider(() -> new MealPlanRepository(mealDao.get(), localeRepository.get()));
            // PayrollRepository takes no dependencies; the subscription and ads view models share
            // this one instance.
            payrollRepository = DoubleCheck.provider(PayrollRepository::new);
            // The video source gets its own Downloader and a VideoSourceFactory for
            // downloads_base_url. preloadingSessionFactory and ExecutingDetailsViewModel share
            // this instance.
            videoSource = DoubleCheck.provider(() -> new exercise.ExerciseVideoSource(context, new download.Downloader(context),
                    app.download.VideoSourceFactory.Companion.create(context, context.getString(R.string.downloads_base_url))));
            preloadingSessionFactory = DoubleCheck.provider(() -> new session.PreloadingSessionFactory(videoSource.get()));
            playerFactory = DoubleCheck.provider(() -> new player.SimplePlayerFactory(context));
            // The player and media-source factories are single shared instances. Every VideoLoader
            // and view model that takes them gets these same factory objects.
            mediaSourceFactory = DoubleCheck.provider(() -> new player.ProgressiveMediaSourceFactory(context));
        }

        /**
         * Not cached itself: each call forces analyticsManager, creating it the first time, and
         * asks it for its tracker.
         */
        TrackerBase tracker() {
            return analyticsManager.get().getTracker();
        }

        /**
         * Unlike the providers, this gives a new SpeechManager on every call, started before it is
         * returned. Nothing in this component keeps or stops it afterwards.
         */
        SpeechManager speechManager() {
            SpeechManager speechManager = new SpeechManager(context, localeRepository.get());
            speechManager.start();
            return speechManager;
        }

        /**
         * A new VideoLoader per call over the shared video source, player factory and media-source
         * factory.
         */
        app.media.VideoLoader videoLoader() {
            return new app.media.VideoLoader(videoSource.get(), playerFactory.get(), mediaSourceFactory.get());
        }

        /**
         * Forces these singletons when the application is injected, so they exist before any
         * screen asks for them. PushMessaging and its TopicSubscriber are made new here and are
         * not kept by the component.
         */
        @Override
        public void injectApplication(TrainingApplication application) {
            ApplicationFieldInjector.injectAnalyticsManager(application, analyticsManager.get());
            ApplicationFieldInjector.injectAppDatabase(application, appDatabase.get());
            ApplicationFieldInjector.injectAppLinks(application, appLinks.get());
            ApplicationFieldInjector.injectDependency(application, new PushMessaging(context, new TopicSubscriber(context)));
            ApplicationFieldInjector.injectLocaleRepository(application, localeRepository.get());
        }

        @Override
        public void inject(NotificationWorkoutTask task) {
            // Both notification tasks receive the same UserRepository instance.
            WorkoutTaskFieldInjector.setTaskHelper(task, userRepository.get());
        }

        @Override
        public void inject(NotificationHaveNoStartTask task) {
            NoStartTaskFieldInjector.setTaskHelper(task, userRepository.get());
            // This task's timer slot receives the analytics tracker, and its executor slot the
            // exercise repository.
            NoStartTaskFieldInjector.setTaskTimer(task, tracker());
            NoStartTaskFieldInjector.setTaskExecutor(task, exerciseRepository.get());
        }

        /**
         * Nothing is set on this task.
         */
        @Override
        public void inject(NotificationWeightTracker tracker) {
        }

        @Override
        public ResultSink getMessageHandler() {
            // A new listener per call, over the shared analytics manager.
            return new AnalyticsTokenListener(context, analyticsManager.get());
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // No value is contributed to this flag set, so Hilt's default applies.
            return Collections.emptySet();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // The SavedStateHandleHolder is accepted and not kept. Every build makes a new
            // ActivityRetainedC over the same SingletonC.
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new ActivityRetainedC(SingletonC.this);
                }
            };
        }
    }

    /** Lives as long as an activity's view models. */
    static final class ActivityRetainedC extends FragmentInjectionMarkers implements ActivityRetainedComponent {
        final SingletonC singletonC;
        /**
         * Obtained once per retained component and returned on every getActivityRetainedLifecycle
         * call.
         */
        private final ActivityRetainedLifecycle lifecycle =
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        /**
         * Holds no providers of its own: every retained component built from one SingletonC hands
         * out the same singletons.
         */
        ActivityRetainedC(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per call; activity must be set before build.
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // Null throws here. A build with no prior activity call passes a null activity
                    // on to ActivityC.
                    this.activity = Preconditions.checkNotNull(activity);
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // Activity components keep no scoped objects of their own; everything they
                    // give out comes from singletonC or is made new.
                    return new ActivityC(singletonC, activity);
                }
            };
        }
    }

    /** One per activity: its injector and its view-model factory. */
    static final class ActivityC extends ActivityInjectionMarkers implements ActivityComponent {
        final SingletonC singletonC;
        final Activity activity;

        ActivityC(SingletonC singletonC, Activity activity) {
            this.singletonC = singletonC;
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // A new factory on every call, which walks ViewModelC's map again to collect its keys.
            return internalFactoryFactory(singletonC);
        }

        /**
         * Each fragment component gets the activity's SingletonC; the activity itself is not
         * passed on.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentC(singletonC, fragment);
                }
            };
        }

        /**
         * This component sets nothing on this activity, and the same holds for every other
         * activity and fragment method here whose body is empty.
         */
        @Override
        public void inject(six.pack.abs.abc.workout.ui.main.MainActivity activity) {
        }

        @Override
        public void injectOnboardingActivity(six.pack.abs.abc.workout.onboarding.OnboardingActivity activity) {
        }

        @Override
        public void injectSelectLanguageActivity(six.pack.abs.abc.workout.ui.selectlanguage.SelectLanguageActivity activity) {
        }

        @Override
        public void injectAmendLanguageActivity(six.pack.abs.abc.workout.ui.amendlanguage.AmendLanguageActivity activity) {
        }

        @Override
        public void injectMealContentActivity(six.pack.abs.abc.workout.meal.content.MealContentActivity activity) {
        }

        @Override
        public void inject(six.pack.abs.abc.workout.subscription.DesignSubscriptionActivity activity) {
        }

        @Override
        public void injectAppRating(six.pack.abs.abc.workout.ui.rating.AppRatingActivity activity) {
        }

        @Override
        public void inject(six.pack.abs.abc.workout.ui.ProfileActivity activity) {
            // ProfileActivity takes three singletons; its FitService slot is filled with the
            // weight repository.
            six.pack.abs.abc.workout.ui.ProfileActivityMembersInjector.injectUserRepository(activity, singletonC.userRepository.get());
            six.pack.abs.abc.workout.ui.ProfileActivityMembersInjector.injectFitService(activity, singletonC.weightRepository.get());
            six.pack.abs.abc.workout.ui.ProfileActivityMembersInjector.injectExerciseRepository(activity, singletonC.exerciseRepository.get());
        }

        @Override
        public void injectActivity(six.pack.abs.abc.workout.ui.weight.WeightActivity activity) {
        }

        @Override
        public void inject(six.pack.abs.abc.workout.executing.done.DoneTaskActivity activity) {
        }

        @Override
        public void inject(six.pack.abs.abc.workout.ui.harmful.HarmfulProductsActivity activity) {
        }

        @Override
        public void inject(six.pack.abs.abc.workout.ui.help.HelpActivity activity) {
            // HelpActivity exposes this field, so it is set directly with no injector class.
            activity.appRepository = singletonC.appLinks.get();
        }

        @Override
        public void injectSettingsActivity(six.pack.abs.abc.workout.ui.settings.SettingsActivity activity) {
            // A new AudioController per injection, separate from the one made for each
            // TaskExecutionViewModel.
            six.pack.abs.abc.workout.ui.settings.SettingsActivityFieldInjector.setSettingsRepository(activity, new AudioController(singletonC.context));
        }

        @Override
        public void bindActivity(six.pack.abs.abc.workout.executing.TaskExecutorActivity activity) {
        }

        @Override
        public void injectPreloadingActivity(six.pack.abs.abc.workout.ui.preloading.PreloadingActivity activity) {
        }

        @Override
        public void inject(six.pack.abs.abc.workout.ui.SurveyActivity activity) {
            six.pack.abs.abc.workout.ui.SurveyActivityMembersInjector.injectAppRepository(activity, singletonC.appLinks.get());
            // The survey-helper slot receives the analytics tracker.
            six.pack.abs.abc.workout.ui.SurveyActivityMembersInjector.injectSurveyHelper(activity, singletonC.tracker());
        }
    }

    /** One per fragment. */
    static final class FragmentC extends FragmentInjectionMarkersAlt implements FragmentComponent {
        final SingletonC singletonC;
        final Fragment fragment;

        FragmentC(SingletonC singletonC, Fragment fragment) {
            this.singletonC = singletonC;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments get the same kind of factory as activities, over the same SingletonC, so a
            // view model built from either one has the same dependencies.
            return internalFactoryFactory(singletonC);
        }

        @Override
        public void injectWelcomeFragment(app.onboarding.WelcomeFragment fragment) {
        }

        @Override
        public void injectGenderFragment(app.onboarding.GenderFragment fragment) {
        }

        @Override
        public void injectTrainingLevelFragment(app.onboarding.TrainingLevelFragment fragment) {
        }

        @Override
        public void injectAnimatingFragment(app.onboarding.LoadingFragment fragment) {
        }

        @Override
        public void injectMealRegisterFragment(app.ui.mealregister.MealRegisterFragment fragment) {
        }

        @Override
        public void injectPeldaTecFragment(app.peldatec.PeldaTecFragment fragment) {
        }

        @Override
        public void injectMealContentFragment(six.pack.abs.abc.workout.meal.content.MealContentFragment fragment) {
        }

        @Override
        public void injectSnackDetailsFragment(six.pack.abs.abc.workout.meal.content.details.SnackDetailsFragment fragment) {
        }

        @Override
        public void injectMealContainerFragment(six.pack.abs.abc.workout.meal.container.MealContainerFragment fragment) {
        }

        @Override
        public void injectMealPlan(six.pack.abs.abc.workout.meal.plan.MealPlanFragment fragment) {
        }

        @Override
        public void injectLeaderboardFragment(six.pack.abs.abc.workout.ui.main.leaderboard.LeaderboardFragment fragment) {
        }

        @Override
        public void inject(weight.hilt.WeightChartFragment fragment) {
        }

        @Override
        public void inject(weightpicker.WeightPickerSheet sheet) {
        }

        @Override
        public void inject(sharing.dialog.SharingFinishedDialog dialog) {
        }

        @Override
        public void injectExecutingDetailsFragment(app.workout.details.ExecutingDetailsFragment fragment) {
        }

        @Override
        public void injectPreloadingBottomSheet(six.pack.abs.abc.workout.ui.preloading.PreloadingBottomSheet sheet) {
        }

        @Override
        public void injectCourseFragment(six.pack.abs.abc.workout.ui.main.course.CourseFragment fragment) {
        }

        @Override
        public void injectWorkoutExecutingFragment(app.workout.executing.WorkoutExecutingFragment fragment) {
        }

        @Override
        public void inject(app.ui2.ExecutingFragment fragment) {
        }

        @Override
        public void injectAdsFragment(six.pack.abs.abc.workout.ui.main.ads.AdsFragment fragment) {
        }

        @Override
        public void inject(six.pack.abs.abc.workout.ui.main.statistics.StatisticsFragment fragment) {
        }
    }

    /** Made for each view model the map below holds, with its SavedStateHandle. */
    static final class ViewModelC extends ReceiverInjectionMarkers implements ViewModelComponent {
        final SingletonC s;

        ViewModelC(SingletonC singletonC) {
            this.s = singletonC;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // A new map on each call, and its providers build a new view model on each get, with
            // no caching at this level.
            return LazyClassKeyMap.of(viewModels());
        }

        /** The view models by class name. */
        Map<String, Provider<ViewModel>> viewModels() {
            // Keys are view-model class names. Most come from getName and the rest from resolver
            // methods, whose strings must equal the name of the class their lambda builds for Hilt
            // to find it. A HashMap keeps only the last put for a repeated key.
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            // tracker(), speechManager() and videoLoader() are called inside the lambdas, so they
            // run only when that view model is made.
            map.put(OnboardingViewModelResolver.resolveViewModelName(),
                    () -> new six.pack.abs.abc.workout.onboarding.OnboardingViewModel(s.appLinks.get(), s.tracker()));
            // MainViewModel gets a fresh AppShortcutManager, ShareLinkFactory and EventTracker
            // each time. The EventTracker wraps a second tracker() result, alongside the shared
            // repositories.
            map.put(six.pack.abs.abc.workout.ui.main.MainViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.ui.main.MainViewModel(s.exerciseRepository.get(), s.tracker(), s.appLinks.get(),
                            new AppShortcutManager(s.context), new ShareLinkFactory(s.context, s.localeRepository.get()),
                            s.localeRepository.get(), new EventTracker(s.tracker())));
            map.put(six.pack.abs.abc.workout.ui.selectlanguage.SelectLanguageViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.ui.selectlanguage.SelectLanguageViewModel(s.localeRepository.get()));
            map.put(six.pack.abs.abc.workout.ui.amendlanguage.AmendLanguageViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.ui.amendlanguage.AmendLanguageViewModel(s.localeRepository.get()));
            map.put(six.pack.abs.abc.workout.meal.container.MealContainerViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.meal.container.MealContainerViewModel(s.mealSettingsSession.get()));
            map.put(six.pack.abs.abc.workout.meal.register.MealRegisterViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.meal.register.MealRegisterViewModel(s.mealSettingsSession.get()));
            map.put(six.pack.abs.abc.workout.meal.animating.PeldaTecViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.meal.animating.PeldaTecViewModel(s.mealSettingsSession.get()));
            // The meal-plan, meal-content and snack-details view models share one
            // MealPlanRepository.
            map.put(mealplan.MealPlanViewModelKey.resolveViewModel(),
                    () -> new six.pack.abs.abc.workout.meal.plan.MealPlanViewModel(s.mealPlanRepository.get()));
            map.put(six.pack.abs.abc.workout.meal.content.MealContentViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.meal.content.MealContentViewModel(s.context, s.mealPlanRepository.get()));
            map.put(six.pack.abs.abc.workout.meal.content.details.SnackDetailsViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.meal.content.details.SnackDetailsViewModel(s.mealPlanRepository.get()));
            map.put(six.pack.abs.abc.workout.subscription.DesignSubscriptionViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.subscription.DesignSubscriptionViewModel(s.localeRepository.get(), s.payrollRepository.get()));
            map.put(six.pack.abs.abc.workout.ui.main.ads.AdsViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.ui.main.ads.AdsViewModel(s.payrollRepository.get()));
            // The leaderboard receives the same CompletedTrainingSync instance that
            // TaskExecutionViewModel gets.
            map.put(six.pack.abs.abc.workout.ui.main.leaderboard.LeaderboardViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.ui.main.leaderboard.LeaderboardViewModel(s.completedTrainingSync.get(), s.userRepository.get(), s.appLinks.get()));
            // The weight-chart and weight-picker view models read the same WeightRepository
            // instance.
            map.put(weight.hilt.WeightViewModelResolver.resolveViewModelClass(),
                    () -> new six.pack.abs.abc.workout.ui.weight.WeightViewModel(s.weightRepository.get()));
            map.put(six.pack.abs.abc.workout.sheets.WeightPickerViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.sheets.WeightPickerViewModel(s.weightRepository.get()));
            map.put(six.pack.abs.abc.workout.ui.main.course.CourseViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.ui.main.course.CourseViewModel(s.exerciseRepository.get(), s.programRepository.get(), s.tracker()));
            map.put(rating.AppRatingViewModelKey.resolveViewModel(),
                    () -> new six.pack.abs.abc.workout.ui.rating.AppRatingViewModel(s.appLinks.get()));
            // DoneTaskViewModel gets its own SpeechManager, already started by speechManager().
            map.put(six.pack.abs.abc.workout.executing.done.DoneTaskViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.executing.done.DoneTaskViewModel(s.speechManager(),
                            s.userRepository.get(), s.localeRepository.get(), s.streakRepository.get(), s.tracker()));
            map.put(sharing.dialog.SharingViewModelClassResolver.getClassName(),
                    () -> new six.pack.abs.abc.workout.executing.sharing.SharingFinishedViewModel(s.appLinks.get(), s.localeRepository.get(), s.tracker()));
            map.put(six.pack.abs.abc.workout.executing.exercise.ExecuteViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.executing.exercise.ExecuteViewModel(s.exerciseRepository.get(), s.videoLoader()));
            // This view model and PreloadingBottomSheetViewModel take the shared player and
            // media-source factories directly, while ExecuteViewModel and RestExecutionViewModel
            // get them inside a VideoLoader.
            map.put(six.pack.abs.abc.workout.executing.details.ExecutingDetailsViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.executing.details.ExecutingDetailsViewModel(s.programRepository.get(), s.videoSource.get(),
                            s.playerFactory.get(), s.mediaSourceFactory.get(), s.localeRepository.get()));
            map.put(six.pack.abs.abc.workout.ui.preloading.PreloadingAppViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.ui.preloading.PreloadingAppViewModel(s.programRepository.get()));
            map.put(six.pack.abs.abc.workout.ui.preloading.PreloadingBottomSheetViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.ui.preloading.PreloadingBottomSheetViewModel(s.programRepository.get(), s.preloadingSessionFactory.get(),
                            s.playerFactory.get(), s.mediaSourceFactory.get(), s.localeRepository.get()));
            map.put(six.pack.abs.abc.workout.ui.settings.SettingsViewModelKeyProvider.getViewModelKey(),
                    () -> new six.pack.abs.abc.workout.ui.settings.SettingsViewModel(s.localeRepository.get()));
            // StatisticsViewModel gets a new WorkoutFormatter, as TaskExecutionViewModel and
            // PreloadingDataSource do.
            map.put(six.pack.abs.abc.workout.ui.main.statistics.StatisticsViewModel.class.getName(),
                    () -> new six.pack.abs.abc.workout.ui.main.statistics.StatisticsViewModel(s.streakRepository.get(), new app.core.WorkoutFormatter(),
                            s.exerciseRepository.get(), s.weightRepository.get(), s.tracker()));
            // The calorie repository is made new per view model. It sits over a steps repository
            // on the personal database's exercise DAO and a minute-watcher repository, and the
            // day-watcher repository is new as well.
            map.put(harmful.HarmfulViewModelProvider.resolveViewModelName(),
                    () -> new six.pack.abs.abc.workout.ui.harmful.HarmfulViewModel(new app.progress.CaloriesRepository(
                            new app.progress.StepsRepository(s.personalDatabase.get().getExerciseDao()), new app.watcher.MinuteWatcherRepository(s.context)),
                            new fg.DayWatcherRepository(s.context), s.tracker()));
            // One AudioController is made first so that VolumeController and the view model share
            // that instance. The MusicFileLoader gets its own VideoSourceFactory for the same
            // downloads_base_url rather than the videoSource singleton.
            map.put(app.ui.TaskExecutionKeys.resolveKey(), () -> {
                app.core.AudioController audioController = new app.core.AudioController(s.context);
                return new six.pack.abs.abc.workout.executing.TaskExecutionViewModel(s.programRepository.get(), new app.core.WorkoutFormatter(),
                        new AppShortcutManager(s.context), s.exerciseRepository.get(), s.userRepository.get(),
                        new ShareLinkFactory(s.context, s.localeRepository.get()), s.completedTrainingSync.get(), new app.media.SoundPlayer(s.context),
                        new app.media.MusicFileLoader(app.download.VideoSourceFactory.Companion.create(s.context, s.context.getString(R.string.downloads_base_url)), s.appConfigProvider.get()),
                        s.tracker(), new app.media.SimplePlayer(s.playerFactory.get(), s.mediaSourceFactory.get()),
                        new volume.VolumeController(s.context, audioController), audioController, s.localeRepository.get(),
                        new power.HeadphonesRepository(s.context), s.speechManager());
            });
            // Each rest view model gets its own VideoLoader.
            map.put(app.ui2.RestViewModelKeys.getViewModelKey(),
                    () -> new six.pack.abs.abc.workout.executing.rest.RestExecutionViewModel(s.videoLoader()));
            // Keyed by AbstractPreloadingViewModel and built as that same class, with a
            // PreloadingDataSource over programRepository made for each instance.
            map.put(ru.lannera.trainer.fit.preloading.ui.AbstractPreloadingViewModel.class.getName(),
                    () -> new ru.lannera.trainer.fit.preloading.ui.AbstractPreloadingViewModel(s.preloadingSessionFactory.get(),
                            new preloading.PreloadingDataSource(s.programRepository.get(), new app.core.WorkoutFormatter()), s.localeRepository.get()));
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No assisted view models are registered, so this map is empty.
            return Collections.emptyMap();
        }
    }

    /** The view models this component makes; the others fall back to the default factory. */
    static DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory(SingletonC singletonC) {
        // A throwaway ViewModelC is built only for its key set. keySet runs none of the map's
        // lambdas, so no view model or dependency is created here. Each key maps to TRUE, marking
        // it as one this component supplies. For example, a request for MainViewModel matches its
        // getName key, so Hilt builds a ViewModelC and takes the provider under that name.
        Map<String, Boolean> keys = new HashMap<>();
        for (String key : new ViewModelC(singletonC).viewModels().keySet()) {
            keys.put(key, Boolean.TRUE);
        }
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder() {
            // The handle and lifecycle are accepted and dropped; ViewModelC takes only the
            // singleton component.
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build gives a new ViewModelC, whose map then supplies the requested view
                // model.
                return new ViewModelC(singletonC);
            }
        };
        // The names are wrapped as a class-keyed map, so Hilt can test a requested view-model
        // class against them.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys), builder);
    }
}
