package six.pack.abs.abc.workout.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarDelegate
import java.text.SimpleDateFormat
import java.util.Calendar
import app.core.UserProfile
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto
import six.pack.abs.abc.workout.R
import app.binding.WeightCalendarItemBinding
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetCalendarHeaderHolder
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetWeightCalendarItem

/**
 * Flat calendar list. Each position listed in mHeaderPositions is a header row, every other
 * position is a day row, and the current month comes first.
 */
class WeightCalendarAdapter(private val delegate: CalendarDelegate) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_CONTENT = 2
    }

    private lateinit var inflater: LayoutInflater

    var realmResults: List<WeightDto>? = null

    private val mHeaderPositions by lazy {
        val mutableArrayList = mutableListOf<Int>()
        mutableArrayList
    }

    /**
     * One instance is shared by all rows. SimpleDateFormat is not thread-safe, so use it only
     * while binding on the UI thread.
     */
    private val itemFormatter = SimpleDateFormat("MMM dd, yyyy")

    private var mItemCount = 0

    /**
     * Header positions are built here and never changed later. The item count is routine days plus
     * the first header and one extra row per month boundary crossed.
     */
    init {
        val numberOfDaysRoutineExecute =
            UserProfile.getInstance().weightChartDays

        // Pass over all of the months from today until the last day.
        // Number of months is this: every year (which is number of months)
        var difPassedMonthsFromToday = 0
        // Set the current calendar to manipulate
        val now = Calendar.getInstance()
        val todayMonth: Int = now[Calendar.MONTH]
        val todayYear = now[Calendar.YEAR]
        // Today minus number of days
        now.add(Calendar.DAY_OF_YEAR, -numberOfDaysRoutineExecute)
        // Month of the first day of the routine window. For example, on Mar 10 with 60 routine
        // days this is Jan 9.
        val sinceMonth: Int = now[Calendar.MONTH]
        // Across years the span is counted in months. For example, today in Feb and since Nov of
        // the previous year gives 12 * 1 + (1 - 10) = 3.
        val sinceYear = now[Calendar.YEAR]
        // Compare years
        if (todayYear == sinceYear) {
            difPassedMonthsFromToday = Math.abs(todayMonth - sinceMonth)
        } else {
            // More than year
            difPassedMonthsFromToday =
                12 * (todayYear - sinceYear) +
                        (todayMonth - sinceMonth)
        }
        // + Add first header
        mHeaderPositions.add(0)
        // Loop through every month to add new header for every month and position for every day between headers
        for (i in 0..difPassedMonthsFromToday) {
            // Get calendars from current time
            val presentCal = Calendar.getInstance()
            // Fresh calendars on each pass, so -i months is counted from today rather than
            // accumulated.
            val beginCal = Calendar.getInstance()
            // Move months
            presentCal.add(Calendar.MONTH, -i)
            // Day is pinned to 1, so for the current month the count is today's day of month, e.g.
            // 10 rows on the 10th.
            beginCal[Calendar.DATE] = 1
            beginCal.add(Calendar.MONTH, -i)
            val countItemsOfMonth = if (i > 0) {
                // Full month
                presentCal.getActualMaximum(Calendar.DAY_OF_MONTH)
            } else {
                // Interval
                presentCal[Calendar.DAY_OF_MONTH] - beginCal[Calendar.DAY_OF_MONTH] + 1
            }
            // Return the offset of previous position
            val offset = if (i > 0) {
                // + Add one for next header
                mHeaderPositions.last() + 1
            } else {
                // On the first pass only header 0 is listed, so the offset is 1 and the next
                // header lands at 11 on the 10th.
                mHeaderPositions.size
            }
            // Later headers sit one past the previous header plus the month length, e.g. 11 + 1 +
            // 30 = 42.
            mHeaderPositions.add((countItemsOfMonth) + offset)
        }
        // Set a true item count of adapter
        mItemCount =
            numberOfDaysRoutineExecute + difPassedMonthsFromToday + 1
    }

    /**
     * Linear scan, so a row is a header only if its position is listed.
     */
    override fun getItemViewType(position: Int): Int = mHeaderPositions.find {
        it == position
    }?.let { TYPE_HEADER } ?: TYPE_CONTENT

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WidgetCalendarHeaderHolder -> holder.bind(position, mHeaderPositions)
            is WidgetWeightCalendarItem ->
                holder.bind(
                    position,
                    mHeaderPositions,
                    delegate,
                    realmResults,
                    itemFormatter
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the first parent seen and is reused for every later holder.
        if (!::inflater.isInitialized) inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> WidgetCalendarHeaderHolder(
                inflater.inflate(R.layout.widget_calendar_header, parent, false)
            )
            TYPE_CONTENT -> WidgetWeightCalendarItem(
                WeightCalendarItemBinding
                    .inflate(inflater)
            )
            else -> TODO("not implemented")
        }
    }

    override fun getItemCount(): Int = mItemCount
}
