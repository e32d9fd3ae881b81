/*
 * Acts as the application entry point: onCreate publishes the context and a main-thread handler
 * through the companion and applies the stored locale. Then, only when the process check allows,
 * it starts crash reporting, analytics, push, notifications and startup work. The lateinit
 * services must be set before onCreate reads them, or it throws.
 */
package six.pack.abs.abc.workout

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import androidx.multidex.MultiDex
import analytics.AnalyticsManager
import app.core.AppContext
import app.core.AppLinks
import app.core.LocaleRepository
import app.db.AppDatabase
import app.di.ComponentApplication
import app.util2.ProcessCheck
import app.core.App
import messaging.AppInitializer
import music.MusicRepository
import push.PushMessaging
import six.pack.abs.abc.workout.serve.notification.NotificationChannelCreator
import startup.StartupTasks
import java.util.Calendar

class TrainingApplication : ComponentApplication()  {
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // Installs secondary dex files before any other code in this process loads classes from
        // them.
        MultiDex.install(context)
    }

    companion object {
        lateinit var applicationContext: Context
        lateinit var mainHandler: Handler

        /**
         * Mode 0 is private mode, and every call reads the same "t_app" file.
         */
        fun getPreferences(): SharedPreferences {
            return App.appContext().getSharedPreferences("t_app", 0)
        }

        fun isLargeScreen(): Boolean {
            return App.isLargeScreen()
        }
    }

    lateinit var localeRepository: LocaleRepository
    lateinit var appSettings: AppLinks
    lateinit var pushKit: PushMessaging
    lateinit var databaseService: AppDatabase

    lateinit var analyticsGateway: AnalyticsManager

    override fun onCreate() {
        super.onCreate()
        TrainingApplication.applicationContext = this
        mainHandler = Handler(getMainLooper())
        AppContext.setContext(this)
        // Runs after setContext and before the gated block, so every process gets the stored
        // language.
        AppContext.setLocale(this, localeRepository.getLanguageCode())


        if (ProcessCheck.shouldInitialize(this)) {

            AppInitializer().start(this)

            analyticsGateway.initialize(this)

            // Records the first-launch time once, and later launches keep the original value.
            if (!getPreferences().contains(":pref:install:time")) {
                getPreferences().edit().putLong(":pref:install:time", Calendar.getInstance().timeInMillis).apply()
            }
            pushKit.subscribe("abs_messaging_topic")
            NotificationChannelCreator(this).createNotificationChannel()
            StartupTasks.run(this)
            MusicRepository.initialize()
        }
    }

    override fun onTerminate() {
        databaseService.getDatabase().close()
        super.onTerminate()
    }
}
