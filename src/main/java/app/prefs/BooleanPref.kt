package app.prefs

import android.content.SharedPreferences

/**
 * A Boolean kept in prefs under key; reads give defaultValue until a value is set.
 */
class BooleanPref(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean
) {
    fun get(): Boolean = prefs.getBoolean(key, defaultValue)

    fun set(value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
