package app.core

/**
 * How recent the stored streak day is, as StreakRepository.loadStreak maps it: today or
 * yesterday, two to four days back, or older.
 */
sealed class ShortcutManager2 {
    object Today : ShortcutManager2()

    object Recent : ShortcutManager2()

    object Missed : ShortcutManager2()
}
