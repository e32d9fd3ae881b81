/*
 * Repeat kinds with numeric codes; only HOLDING and TIME measure time.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.annotation.Keep

@Keep
enum class RepeatsType(val value:Int, val isTime:Boolean=false) {
    EACH_SIDE(0),
    EACH_HAND(1),
    REPEATS(2),
    ROUNDS(3),
    SETS(4),
    HOLDING(5, isTime=true),
    TIME(6, isTime = true),
    FORWARD_BACK(7),
    EACH_LEG(8),
    TURNS_ASIDE(9)
}
