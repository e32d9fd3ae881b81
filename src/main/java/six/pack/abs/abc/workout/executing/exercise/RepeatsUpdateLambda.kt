/*
 * Renders one exercise item's progress into the fragment's repeats views from an elapsed time in
 * milliseconds. Repeat-based items map elapsed time proportionally onto a "counter/total" string
 * with color and typeface spans. Timed items show the remaining seconds instead, and the static
 * label switches between two string resources accordingly. Because emitElapsed writes to views, it
 * has to run on the Android main thread.
 */
package six.pack.abs.abc.workout.executing.exercise

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.elrono.show.repository.util.CustomTypefaceSpan
import com.elrono.show.repository.util.SpanUtils
import six.pack.abs.abc.workout.executing.ExerciseState
import six.pack.abs.abc.workout.executing.R
import kotlin.math.roundToInt

class RepeatsUpdateLambda(
    private val item: ExerciseState.ExerciseItem,
    private val color: Int,
    private val typeface: Typeface,
    private val fragment: ExecuteWorkoutFragment
) {

    // Repeat exercises show the current repeat, timed ones the remaining seconds.
    suspend fun emitElapsed(elapsedMillis: Long) {
        if (!item.isTimed()) {
            // Milliseconds are truncated to whole seconds before dividing, so the ratio advances
            // only once per second.
            val ratio = (elapsedMillis / 1000).toFloat() / item.durationSeconds()
            // Take 10 repeats over 20 s: at 4000 ms the ratio is 0.2, giving 10 - 2 + 1 = 9. At 0
            // ms the raw value 11 is capped to 10, and at 20000 ms it reaches 1.
            val countDown =
                (item.repeats() - (item.repeats() * ratio).roundToInt() + 1).coerceAtMost(item.repeats())
            val repeatsText = "$countDown/${item.repeats()}"
            val spannable = SpannableString(repeatsText)
            // Both spans are keyed by the total-repeats text, not the whole counter string.
            SpanUtils.applySpan(
                spannable,
                ForegroundColorSpan(color),
                item.repeats().toString()
            )
            SpanUtils.applySpan(
                spannable,
                CustomTypefaceSpan("Kanit-Regular", typeface),
                item.repeats().toString()
            )
            fragment.binding.repeatsView.setText(spannable)
            fragment.binding.repeatsStaticLabel.setText(fragment.activityViewModel.getString(R.string.t))
        } else {
            // Uses the same truncation as above: a 30 s item at 12500 ms shows 18.
            fragment.binding.repeatsView.setText(
                (item.durationSeconds() - elapsedMillis / 1000).toString()
            )
            fragment.binding.repeatsStaticLabel.setText(fragment.activityViewModel.getString(R.string.v))
        }
    }
}
