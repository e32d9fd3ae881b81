/*
 * Lists the last weightChartDays days in a RecyclerView, newest first, with a header row at the
 * start of each month. The constructor works out monthOffsets (the header positions) and the item
 * count once, from the current date. getItemViewType uses that list to pick a header (1) or a day
 * row (2), and both holder kinds get the list at bind time to map a position to its day.
 */
package calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.WeightCalendarItemBinding
import app.core.UserProfile
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetCalendarHeaderHolder
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetWeightCalendarItem
import java.text.SimpleDateFormat
import java.util.Calendar

class WeightCalendarAdapter(private val delegate: CalendarDelegate) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setWeights is called; holders get it only when bound, so a new list appears
     * only when rows are bound again.
     */
    private var weights: List<WeightDto>? = null

    fun setWeights(w : List<WeightDto>?) { weights = w }

    private var inflater: LayoutInflater? = null
    /**
     * Header positions in ascending order, with the current month's header at position 0.
     */
    private val monthOffsets: MutableList<Int> = ArrayList()
    private val dateFormat : SimpleDateFormat = SimpleDateFormat("MMM dd, yyyy")
    private val itemCount : Int

    init {
        val range = UserProfile.getInstance().weightChartDays
        val first = Calendar.getInstance()
        val months = first.get(Calendar.MONTH)
        val year = first.get(Calendar.YEAR)
        first.add(Calendar.DAY_OF_YEAR, -range)
        val rMonths = first.get(Calendar.MONTH)
        val rYear = first.get(Calendar.YEAR)
        // Counts the months crossed; for example, a range that starts in January with today in
        // March of the same year gives 2.
        val monthsCount = (year - rYear) * 12 + (months - rMonths)
        monthOffsets.add(0)

        // Each pass adds the next header position: the previous header, plus that month's day
        // rows, plus one. If today is the 10th, days fill rows 1..10 and the next header is 11; a
        // 31-day month before that puts the following header at 11+31+1=43.
        for (i in 0..monthsCount) {
            val c = Calendar.getInstance()
            val s = Calendar.getInstance()
            c.add(Calendar.MONTH, -i)
            s.set(Calendar.DATE, 1) // first day of the month
            s.add(Calendar.MONTH, -i)
            monthOffsets.add(
                (if (i > 0) {
                    c.getActualMaximum(Calendar.DATE) // length of a past month
                } else {
                    c[Calendar.DATE] - s[Calendar.DATE] + 1 // days elapsed in the current month
                })
                        + (if (i > 0) monthOffsets.last() + 1 else monthOffsets.size)
            )
        }
        // One row per day in the range plus the month headers, one more than the months crossed.
        itemCount = monthsCount + range + 1
    }

    override fun getItemCount(): Int = itemCount

    override fun getItemViewType(position: Int): Int {
        // Scans the whole list on each call.
        return if (monthOffsets.contains(position)) {
            1 // header
        } else {
            2 // regular viewholder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WidgetCalendarHeaderHolder) {
            holder.bind(position, monthOffsets)
        } else if (holder is WidgetWeightCalendarItem) {
            holder.bind(position, monthOffsets, delegate, weights, dateFormat)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflater from the first parent is cached and reused for all later holders.
        val inflater = this.inflater ?: with(LayoutInflater.from(parent.context)) {
            this@WeightCalendarAdapter.inflater = this
            return@with this
        }
        val viewHolder: RecyclerView.ViewHolder
        viewHolder = when (viewType) {
            1 -> { // month header
                val v = inflater.inflate(R.layout.widget_weight_calendar_header, parent, false)
                WidgetCalendarHeaderHolder(v)
            }
            2 -> {
                val v = WeightCalendarItemBinding.inflate(inflater, parent, false)
                WidgetWeightCalendarItem(v)
            }
            else -> TODO("not implemented")
        }
        return viewHolder
    }
}
