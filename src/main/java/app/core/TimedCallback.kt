package app.core

import java.util.Date

/**
 * Suspending callback invoked with a float value and a date.
 */

interface TimedCallback {
    /**
     * Suspending call; the continuation receives the result.
     */
    suspend fun invoke(remainSeconds: Float, currentTime: Date)
}
