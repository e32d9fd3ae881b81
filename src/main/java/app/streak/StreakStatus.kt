package app.streak

/**
 * What recording a day in the streak table did (StreakDao.resolve, the data source's updateDay).
 * StreakRepository.markDay looks at needsUpdate() to decide whether the stored streak is reset.
 */
sealed class StreakStatus {
    open fun needsUpdate(): Boolean = false

    /** The day had no row, so one was inserted. */
    object Created : StreakStatus()

    /** The day's row was there; any flag that differed was written. */
    object Updated : StreakStatus()

    /** Nothing was written: the day had steps and training done already, or no flag differed. */
    object Up_To_Date : StreakStatus()

    /** A flag that differed was written; whether the day now has both steps and training done. */
    class All_Completed(val isAllCompleted: Boolean) : StreakStatus()

    /** A status whose streak date may lie behind; only a stale one needs the streak updated. */
    class Stale(val isStale: Boolean) : StreakStatus() {
        override fun needsUpdate(): Boolean = isStale
    }
}
