/*
 * Models the rows of a course screen: one header with the gender flag and the active day, and one
 * row per day with its exercise count and its completed and active flags. Both classes compare by
 * all their fields.
 */
package six.pack.abs.abc.workout.ui.main.course

sealed class CourseItem {
    class Header(val male: Boolean, val activeDay: Int) : CourseItem() {

        override fun equals(other: Any?): Boolean =
            (other as? Header)?.let {
                this.male == it.male && this.activeDay == it.activeDay
            } ?: false

        /**
         * Equal headers give equal codes; for example, male=true and activeDay=3 give 31*1+3=34.
         */
        override fun hashCode(): Int = 31 * (if (male) 1 else 0) + activeDay

        override fun toString(): String = "Header(isMale=$male, activeDay=$activeDay)"
    }

    class Day(val day: Int, val exercises: Int, val isCompleted: Boolean, val isActive: Boolean) : CourseItem() {

        override fun equals(other: Any?): Boolean =
            (other as? Day)?.let {
                this.day == it.day && this.exercises == it.exercises
                        && this.isCompleted == it.isCompleted && this.isActive == it.isActive
            } ?: false

        override fun hashCode(): Int =
            31 * (31 * (31 * day + exercises) + (if (isCompleted) 1 else 0)) + (if (isActive) 1 else 0)

        override fun toString(): String =
            "Day(day=$day, exercises=$exercises, isCompleted=$isCompleted, isActive=$isActive)"
    }
}
