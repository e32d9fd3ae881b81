/*
 * Keeps a cached, persisted music-stream volume level and pushes levels to the system music stream
 * as a separate step. setVolume writes to preferences and the cache, and getVolume reads the
 * cache, loading it from preferences once. Neither method touches the AudioManager, so callers
 * pair setVolume with applyVolume to both save and hear a change.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager

class AudioController(private val appContext: Context) {
    // -1 means the stored volume has not been read yet
    private var cachedVolume: Int = -1

    private fun getPreferences(): SharedPreferences {
        return appContext.getSharedPreferences("audio_prefs", Context.MODE_PRIVATE)
    }

    fun getMaxVolume(): Int {
        val audio = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    fun getVolume(): Int {
        // A missing key or a stored -1 yields 0. After setVolume(-1) the cache holds -1 again, so
        // the next call rereads preferences.
        if (cachedVolume == -1) {
            val volume = getPreferences().getInt(PREF_CURRENT_VOLUME, -1)
            if (volume == -1) {
                cachedVolume = 0
            } else {
                cachedVolume = volume
            }
        }
        return cachedVolume
    }

    fun applyVolume(value: Int) {
        val audio = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Passing flags 0 changes the level without showing the system volume panel.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0)
    }

    fun setVolume(value: Int) {
        val prefs = getPreferences()
        prefs.edit().putInt(PREF_CURRENT_VOLUME, value).apply()
        cachedVolume = value
    }

    companion object {
        private const val PREF_CURRENT_VOLUME = ":app:current:sound:volume"
    }
}
