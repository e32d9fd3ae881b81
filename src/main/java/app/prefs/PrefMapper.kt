package app.prefs

/**
 * Maps a preference value between the form callers use and the form it is stored in.
 */
fun interface PrefMapper<A, B> {
    fun map(value: A): B
}
