/*
 * Turns the repeats data of a workout into numbers and display text: weighted unit counts, total
 * repeat counts and a localized label. Each method reads a repeats object, from a WorkoutDto or,
 * in getEntityUnits, directly from a WorkoutEntity, and branches on its repeatType. Labels are
 * built from plural and format resources through AppContext, so its context must be set before
 * formatRepeats runs. The class holds no state.
 */
package app.core

import app.res.FormatRes
import app.res.QuantityRes
import ru.lannera.trainer.fit.db.captug.entities.RepeatsType
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity

class WorkoutFormatter {

    /**
     * Takes the larger of from and to, then multiplies it by 4 for REPEATS and SETS and by 8 for
     * the paired types, while HOLDING and TIME return it unchanged. Example: from 10 and to 12
     * with EACH_LEG gives 12 * 8 = 96.
     */
    fun getDurationUnits(stretchingWorkout: WorkoutDto): Int {
        val repeats = stretchingWorkout.workout.repeats
        var duration = maxOf(repeats.to, repeats.from)
        when (repeats.repeatType) {
            RepeatsType.REPEATS,
            RepeatsType.SETS -> {
                duration *= 4
            }
            RepeatsType.ROUNDS,
            RepeatsType.TURNS_ASIDE,
            RepeatsType.EACH_LEG,
            RepeatsType.EACH_HAND,
            RepeatsType.EACH_SIDE,
            RepeatsType.FORWARD_BACK -> {
                duration *= 4 * 2
            }
            RepeatsType.HOLDING,
            RepeatsType.TIME -> {
            }
        }
        return duration
    }

    /**
     * Applies the same weighting as getDurationUnits to an entity's own repeats, so both methods
     * must be changed together to keep them consistent.
     */
    fun getEntityUnits(stretchingWorkout: WorkoutEntity): Int {
        val repeats = stretchingWorkout.repeats
        var duration = maxOf(repeats.to, repeats.from)
        when (repeats.repeatType) {
            RepeatsType.REPEATS,
            RepeatsType.SETS -> {
                duration *= 4
            }
            RepeatsType.ROUNDS,
            RepeatsType.TURNS_ASIDE,
            RepeatsType.EACH_LEG,
            RepeatsType.EACH_HAND,
            RepeatsType.EACH_SIDE,
            RepeatsType.FORWARD_BACK -> {
                duration *= 4 * 2
            }
            RepeatsType.HOLDING,
            RepeatsType.TIME -> {
            }
        }
        return duration
    }

    /**
     * Doubles the larger bound for the types counted per side or direction. For example, EACH_SIDE
     * with from 5 and to 0 gives 10, while REPEATS with from 5 stays 5.
     */
    fun getTotalRepeats(item: WorkoutDto): Int {
        val repeats = item.workout.repeats
        var duration = maxOf(repeats.to, repeats.from)
        when (repeats.repeatType) {
            RepeatsType.EACH_SIDE,
            RepeatsType.ROUNDS,
            RepeatsType.FORWARD_BACK,
            RepeatsType.EACH_LEG,
            RepeatsType.EACH_HAND,
            RepeatsType.TURNS_ASIDE -> {
                duration *= 2
            }
            RepeatsType.REPEATS,
            RepeatsType.SETS,
            RepeatsType.HOLDING,
            RepeatsType.TIME -> {
            }
        }
        return duration
    }

    fun formatRepeats(
        stretchingWorkout: WorkoutDto,
        withSets: Boolean = true
    ): String {
        val repeats = stretchingWorkout.workout.repeats
        val perRound =
            when (repeats.repeatType) {
                RepeatsType.REPEATS -> {
                    // A nonzero to makes the larger bound the count; otherwise from alone is used.
                    if (repeats.to != 0) AppContext.getQuantityStringWithCount(
                            QuantityRes.REPEATS, maxOf(repeats.from, repeats.to)
                        )
                    else AppContext.getQuantityStringWithCount(QuantityRes.REPEATS, repeats.from)
                }
                RepeatsType.HOLDING -> {
                    // Integer division: from 90 gives 1, so a minutes label for 1 is shown and the
                    // remaining 30 seconds are dropped, while from 45 gives 0 and falls back to a
                    // seconds label for 45.
                    if ((repeats.from / 60) > 0) String.format(
                        AppContext.getString(FormatRes.HOLDING),
                        AppContext.getQuantityStringWithCount(QuantityRes.MINUTES, (repeats.from / 60))
                    )
                    else String.format(
                        AppContext.getString(FormatRes.HOLDING),
                        AppContext.getQuantityStringWithCount(QuantityRes.SECONDS, repeats.from)
                    )
                }
                RepeatsType.TIME -> {
                    if ((repeats.from / 60) > 0) AppContext.getQuantityStringWithCount(QuantityRes.MINUTES, repeats.from / 60)
                    else AppContext.getQuantityStringWithCount(QuantityRes.SECONDS, repeats.from)
                }
                RepeatsType.EACH_SIDE -> AppContext.getQuantityStringWithCount(QuantityRes.EACH_SIDE, repeats.from)
                RepeatsType.EACH_LEG -> AppContext.getQuantityStringWithCount(QuantityRes.EACH_LEG, repeats.from)
                RepeatsType.EACH_HAND -> AppContext.getQuantityStringWithCount(QuantityRes.EACH_HAND, repeats.from)
                RepeatsType.FORWARD_BACK -> AppContext.getQuantityStringWithCount(QuantityRes.FORWARD_BACK, repeats.from)
                RepeatsType.ROUNDS -> AppContext.getQuantityStringWithCount(QuantityRes.ROUNDS, repeats.from)
                RepeatsType.SETS -> {
                    // With a nonzero to, to selects the plural form, and from and to are both
                    // passed as format arguments to that string.
                    if (repeats.to != 0) AppContext.getQuantityStringFormatted(
                            QuantityRes.REPEATS, repeats.to, repeats.from, repeats.to
                        )
                    else AppContext.getQuantityStringWithCount(QuantityRes.REPEATS, repeats.from)
                }
                RepeatsType.TURNS_ASIDE -> AppContext.getQuantityStringWithCount(QuantityRes.TURNS_ASIDE, repeats.from)
            }

        // A sets prefix followed by a comma and a space is added only when withSets is true and
        // sets is neither 0 nor 1. For example, sets 3 puts the SETS plural for 3 and ", " before
        // the per-round text.
        val setsText = when {
            !withSets -> ""
            repeats.sets != 0 && repeats.sets != 1 -> AppContext.getQuantityStringWithCount(QuantityRes.SETS, repeats.sets) + ", "
            else -> ""
        }

        return String.format("%s%s", setsText, perRound)
    }

    /**
     * Delegates to the isTime flag of the repeat type.
     */
    fun isTimeBased(item: WorkoutDto) =
        item.workout.repeats.repeatType.isTime

    companion object
}
