/*
 * Discards StreakStatus results for subscriptions made only for their side effects.
 */
package six.pack.abs.abc.workout.executing.done

import app.streak.StreakStatus
import io.reactivex.functions.Consumer

internal object NoOpResultConsumer : Consumer<StreakStatus> {
    override fun accept(result: StreakStatus) {
        // Ignore result
    }
}
