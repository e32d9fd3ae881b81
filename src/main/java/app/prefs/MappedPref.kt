package app.prefs

import android.content.SharedPreferences

/**
 * A Boolean stored in prefs as an Int (written through toStored), read back through fromStored.
 * Reads give defaultValue while nothing is stored under key.
 */
class MappedPref(
    private val prefs: SharedPreferences,
    private val key: String,
    private val toStored: PrefMapper<Boolean, Int>,
    private val fromStored: PrefMapper<Int, Boolean>,
    private val defaultValue: Boolean
) {
    fun get(): Boolean =
        if (prefs.contains(key)) fromStored.map(prefs.getInt(key, 0)) else defaultValue

    fun set(value: Boolean) {
        prefs.edit().putInt(key, toStored.map(value)).apply()
    }
}
