package calendar

import java.util.Date

/**
 * Told when a day row of the weight calendar is tapped: the day and its adapter position.
 */
interface CalendarDelegate {
    fun onDateSelected(date: Date, position: Int)
}
