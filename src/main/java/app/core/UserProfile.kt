/*
 * Holds the user's profile and app settings as a process-wide singleton backed by the private
 * "Profile" SharedPreferences file, plus the default preferences for the first-start flag.
 * Construction reads every stored value once in init, using defaults for missing keys, while
 * initialized is false, so the custom setters only assign their fields instead of writing them
 * back. After that, each setter or update method changes the in-memory value and queues an
 * asynchronous write with apply. Level changes are pushed through levelSubject, and the unit
 * setters emit to their own subjects. App.context must be usable before the first getInstance
 * call, because property initializers already read it.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.preference.PreferenceManager
import app.core.App
import app.prefs.BooleanPref
import app.prefs.MappedPref
import app.prefs.PrefMapper
import app.res.RingtoneRes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.util.CountryUtils
import readiness.ReadinessLevel
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class UserProfile private constructor() {

    var weightChartDays = 60
        private set

    /**
     * Updates the field and persists it without checking initialized, as every update method and
     * setLevel here does; init reads this key back on the next load, with 60 as the default.
     */
    fun updateWeightChartDays(days: Int) {
        weightChartDays = days
        App.context.getSharedPreferences(
            "Profile",
            Context.MODE_PRIVATE
        ).edit()
            .putInt(":app:user:weight:chart:days", days)
            .apply()
    }

    var weight = 0f
        private set

    /**
     * A weight of 0f is held in memory as 0.1f, while the preference and the callback receive the
     * argument as passed. The callback runs after the write is queued and gets the current time.
     */
    suspend fun updateWeight(weight: Float, weightRepository: TimedCallback) {
        this.weight = weight
        if (weight == 0f) {
            this.weight = 0.1f
        }
        App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
            .edit()
            .putFloat(":app:user:weight", weight)
            .apply()
        weightRepository.invoke(weight, Date())
    }

    /**
     * BehaviorSubject replays its latest value to new subscribers, so anyone subscribing after
     * init sees the stored level rather than the initial 0.
     */
    val levelSubject = BehaviorSubject.createDefault(0)

    private val heightMetricsSubject: PublishSubject<UnitSystem> = PublishSubject.create()

    private val weightMetricsSubject: PublishSubject<UnitSystem> = PublishSubject.create()

    /**
     * Stays false while init loads values, and the setters that check it skip persisting so that
     * loading does not rewrite every key; init sets it to true just before genderPref is built.
     */
    private var initialized = false

    /**
     * Initialized before the init block because Kotlin runs property initializers and init blocks
     * in textual order; init reads every stored value through this instance.
     */
    private val prefs: SharedPreferences = App.context.getSharedPreferences(
        "Profile",
        Context.MODE_PRIVATE
    )

    val loggedTabletPref: BooleanPref = BooleanPref(prefs, ":logged:user:tablet", false)

    private val sessionStore = CompositeDisposable()

    fun getPrefs(): SharedPreferences =
        App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)

    /**
     * As in the other setters that check initialized, the field is always assigned and only the
     * write is skipped while loading.
     */
    var age = 0
        set(age) {
            field = age
            if (!initialized) {
                return
            }
            getPrefs().edit().putInt(":app:user:age", age).apply()
        }

    val genderPref: MappedPref

    /**
     * Returns early when the value is unchanged, so assigning the same timestamp again queues no
     * write.
     */
    var birthday: Long = 0
        set(birthday) {
            if (field == birthday) return
            field = birthday
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences(
                "Profile",
                Context.MODE_PRIVATE
            ).edit()
                .putLong(":app:user:birthday", birthday)
                .apply()
        }

    var restSet = 0
        set(restSet) {
            field = restSet
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .edit()
                .putInt(":app:user:rest:set", restSet)
                .apply()
        }

    var goal = 0
        set(goal) {
            field = goal
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .edit()
                .putInt(":app:user:goal", goal)
                .apply()
        }

    var stepGoal = 0
        set(stepGoal) {
            field = stepGoal
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences(
                "Profile",
                Context.MODE_PRIVATE
            ).edit()
                .putInt(":app:user:step:goal", stepGoal)
                .apply()
        }

    var attemptWorkout = false
        set(attemptWorkout) {
            field = attemptWorkout
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences(
                "Profile",
                Context.MODE_PRIVATE
            ).edit()
                .putBoolean(":app:attempt:workout", attemptWorkout)
                .apply()
        }

    var shareDialog = false
        set(is_shared_dialog) {
            field = is_shared_dialog
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(":app:share:dialog", is_shared_dialog)
                .apply()
        }

    var wasScheduleSet = false
        set(wasScheduleSet) {
            field = wasScheduleSet
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(":app:was:schedule:set", wasScheduleSet)
                .apply()
        }

    var introScreen = false
        set(introScreen) {
            field = introScreen
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(":app:user:intro:screen", introScreen)
                .apply()
        }

    var hydrationEnabled = true
        private set

    fun updateHydrationEnabled(enabled: Boolean) {
        hydrationEnabled = enabled
        App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
            .edit()
            .putBoolean(":hydration_reminder:user:enabled", hydrationEnabled)
            .apply()
    }

    /**
     * Sets the tracker time pair, which is separate from the reminder pair set by
     * setHydrationReminderTime; both fields go through one editor, so a single apply commits them
     * together. Init defaults this pair to 8:00.
     */
    fun setHydrationHours(
        hydrationHour: Int,
        minutes: Int
    ) {
        hydrationTrackerHour = hydrationHour
        hydrationTrackerMinute = minutes
        val editor = App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE).edit()
        editor.putInt(":hydration_reminder:user:hour:tracker", hydrationTrackerHour)
        editor.putInt(":hydration_reminder:user:minute:tracker", hydrationTrackerMinute)
        editor.apply()
    }

    var hydrationHour = 0
        private set

    var hydrationMinute = 0
        private set

    /**
     * Stores the reminder pair (19:00 by default at load) with one apply and then calls completion
     * with the stored values. Reads through SharedPreferences already see the new values, though
     * the disk write may still be pending.
     */
    fun setHydrationReminderTime(
        hour: Int,
        minute: Int,
        completion: (Int, Int) -> Unit
    ) {
        hydrationHour = hour
        hydrationMinute = minute
        val editor = App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE).edit()
        editor.putInt(":hydration_reminder:user:hour", hydrationHour)
        editor.putInt(":hydration_reminder:user:minute", hydrationMinute)
        editor.apply()
        completion(hydrationHour, hydrationMinute)
    }

    var firstStart = true
        private set

    /**
     * Unlike the other values here, this flag lives in the default SharedPreferences under
     * "first_start", and init reads it from there.
     */
    fun updateFirstStart(value: Boolean) {
        firstStart = value
        PreferenceManager.getDefaultSharedPreferences(App.context)
            .edit().putBoolean("first_start", firstStart)
            .apply()
    }

    /**
     * Like birthday, this setter skips the write entirely when the new value equals the current
     * one.
     */
    var weightTrackerEnabled = true
        set(is_weight_tracker) {
            if (field == is_weight_tracker) return
            field = is_weight_tracker
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(":weight:tracker:enabled", is_weight_tracker)
                .apply()
        }

    var hydrationTrackerHour = 0
        private set

    var hydrationTrackerMinute = 0
        private set

    var height = 0f
        private set

    /**
     * Same substitution as updateWeight: 0f in memory becomes 0.1f, while the argument is written
     * to the preference unchanged.
     */
    fun updateHeight(height: Float) {
        this.height = height
        if (height == 0f) {
            this.height = 0.1f
        }
        App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
            .edit()
            .putFloat(":app:user:height", height)
            .apply()
    }

    var lastTrainingDate: Long = 0
        private set

    /**
     * Passing the Date through a Calendar yields the same epoch milliseconds as date.time, and
     * that value is what is stored.
     */
    fun updateLastTrainingDate(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        lastTrainingDate = calendar.timeInMillis
        App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
            .edit()
            .putLong(":app:last:training:date", lastTrainingDate)
            .apply()
    }

    var name: String = "unknown"
        set(name) {
            field = name
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .edit()
                .putString("unknown", name)
                .apply()
        }

    var firstStartWeight = true
        set(firstStartWeight) {
            field = firstStartWeight
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(":app:first:start:weight", firstStartWeight)
                .apply()
        }

    /**
     * Emits the new unit system before the initialized check, so the assignment in init emits too;
     * only the write is skipped while loading, and the value is persisted as its code.
     */
    var heightMetrics = UnitSystem.CI
        set(value) {
            field = value
            heightMetricsSubject.onNext(value)
            if (!initialized) return
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .edit()
                .putInt(":app:user:height:metrics", value.code)
                .apply()
        }

    var weightMetrics = UnitSystem.CI
        set(value) {
            field = value
            weightMetricsSubject.onNext(value)
            if (!initialized) return
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .edit()
                .putInt(":app:user:weight:metrics", value.code)
                .apply()
        }

    /**
     * Persisted as the level's rank; init maps the stored rank back to a level and falls back to
     * ADRENALINE when no level matches.
     */
    var difficulty: ReadinessLevel = ReadinessLevel.ADRENALINE
        set(value) {
            field = value
            if (!initialized) {
                return
            }
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .edit()
                .putInt(":app:user:difficult", value.rank)
                .apply()
        }

    /**
     * Unlike the property setters, this writes even before init finishes. Init itself calls
     * levelSubject.onNext directly and does not call this.
     */
    fun setLevel(level: Int) {
        levelSubject.onNext(level)
        App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
            .edit()
            .putInt(":app:user:level", level)
            .apply()
    }

    /**
     * Has no initializer; init assigns it on both branches, so it is set once construction
     * finishes.
     */
    var ringtone: Uri
        private set

    fun updateRingtone(newSound: Uri) {
        ringtone = newSound
        App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
            .edit()
            .putString(
                ":app:user:ringtone",
                newSound.toString()
            ).apply()
    }

    init {
        name = prefs.getString("unknown", "unknown") ?: "unknown"
        if (prefs.contains(":app:user:ringtone")) {
            // With a stored choice, the system notification sound is resolved only to serve as the
            // getString default; getDefaultUri is used when the actual default is null or the
            // lookup throws.
            val defaultRingtone = try {
                RingtoneManager.getActualDefaultRingtoneUri(App.context, RingtoneManager.TYPE_NOTIFICATION)
                    ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            } catch (e: Exception) {
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }
            ringtone = Uri.parse(prefs.getString(":app:user:ringtone", defaultRingtone.toString()))
        } else {
            // Without a stored choice, fall back to the bundled sound if the system one is unavailable
            ringtone = try {
                RingtoneManager.getActualDefaultRingtoneUri(App.context, RingtoneManager.TYPE_NOTIFICATION)
                    ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            } catch (e: Exception) {
                Uri.parse("android.resource://" + App.context.packageName + "/" + RingtoneRes.DEFAULT_SOUND)
            }
        }
        hydrationHour = prefs.getInt(":hydration_reminder:user:hour", 19)
        hydrationMinute = prefs.getInt(":hydration_reminder:user:minute", 0)
        hydrationTrackerHour = prefs.getInt(":hydration_reminder:user:hour:tracker", 8)
        hydrationTrackerMinute = prefs.getInt(":hydration_reminder:user:minute:tracker", 0)
        hydrationEnabled = prefs.getBoolean(":hydration_reminder:user:enabled", true)
        // A missing birthday defaults to the moment of loading, and because initialized is still
        // false this default is not written back.
        birthday = prefs.getLong(":app:user:birthday", System.currentTimeMillis())
        weight = prefs.getFloat(":app:user:weight", 0f)
        height = prefs.getFloat(":app:user:height", 0f)
        weightChartDays = prefs.getInt(":app:user:weight:chart:days", 60)
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(App.context)
        stepGoal = prefs.getInt(":app:user:step:goal", 2000)
        restSet = prefs.getInt(":app:user:rest:set", 15)
        firstStart = defaultPrefs.getBoolean("first_start", true)
        attemptWorkout = prefs.getBoolean(":app:attempt:workout", false)
        weightTrackerEnabled = prefs.getBoolean(":weight:tracker:enabled", true)
        firstStartWeight = prefs.getBoolean(":app:first:start:weight", true)
        // Defaults to one day before now when no training date is stored.
        lastTrainingDate = prefs.getLong(
            ":app:last:training:date",
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        )
        // Pushes the stored level straight into the subject instead of calling setLevel, which
        // would write the key back.
        levelSubject.onNext(
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE)
                .getInt(":app:user:level", 0)
        )
        shareDialog = prefs.getBoolean(":app:share:dialog", false)
        wasScheduleSet = prefs.getBoolean(":app:was:schedule:set", false)
        // The country comes from CountryUtils, or from the configuration locale when that returns
        // null; it only matters when the shared ":app:user:metrics" key is absent.
        val country = CountryUtils.getCountry(App.context)
            ?: App.context.resources.configuration.locale.country
        var defaultUnits = UnitSystem.CI
        // Worked case: with no stored key, country "US" lowercases to "us" and gives IMPERIAL;
        // with the key stored, only the value 1 selects IMPERIAL and any other value keeps CI.
        if (!prefs.contains(":app:user:metrics")) {
            // Countries that default to imperial units
            when (country.lowercase()) {
                "ca", "gb", "lr", "mm", "uk", "us", "can" -> defaultUnits = UnitSystem.IMPERIAL
            }
        } else if (prefs.getInt(":app:user:metrics", 0) == 1) {
            defaultUnits = UnitSystem.IMPERIAL
        }
        // Each axis reads its own key with defaultUnits as the fallback; first throws
        // NoSuchElementException if the stored code matches no UnitSystem.
        heightMetrics = UnitSystem.values().first {
            it.code == prefs.getInt(":app:user:height:metrics", defaultUnits.code)
        }
        weightMetrics = UnitSystem.values().first {
            it.code == prefs.getInt(":app:user:weight:metrics", defaultUnits.code)
        }
        difficulty = ReadinessLevel.values().firstOrNull {
            prefs.getInt(":app:user:difficult", 0) == it.rank
        } ?: ReadinessLevel.ADRENALINE
        age = prefs.getInt(":app:user:age", 0)
        goal = prefs.getInt(":app:user:goal", 0)
        introScreen = prefs.getBoolean(":app:user:intro:screen", false)
        // Set before genderPref is built because only the setters consult this flag; any property
        // assigned after this line would be persisted.
        initialized = true
        // Gender is stored as an int: 0 for true, 1 for false
        genderPref = MappedPref(
            App.context.getSharedPreferences("Profile", Context.MODE_PRIVATE),
            ":app:user:gender",
            PrefMapper { value: Boolean -> booleanToInvertedInt(value) },
            PrefMapper { value: Int -> isZero(value) },
            false
        )
    }

    companion object {
        /**
         * lazy synchronizes initialization by default, so concurrent first calls still build a
         * single instance.
         */
        private val instanceLazy = lazy { UserProfile() }

        fun getInstance(): UserProfile {
            return instanceLazy.value
        }

        private fun booleanToInvertedInt(value: Boolean) =
            if (value) 0 else 1

        private fun isZero(value: Int) = value == 0
    }
}
