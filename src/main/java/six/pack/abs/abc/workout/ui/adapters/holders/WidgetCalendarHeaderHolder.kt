/*
 * Sets a calendar list header's label. A total of zero shows the today label; otherwise the index
 * of the matching total in headerArray sets how many months back to show, formatted as month and
 * year.
 */
package six.pack.abs.abc.workout.ui.adapters.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppContext
import java.text.SimpleDateFormat
import java.util.Calendar
import six.pack.abs.abc.workout.R

class WidgetCalendarHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val headerLabel = itemView.findViewById<TextView>(R.id.headerLabel)

    fun bind(sumOfWeek: Int, headerArray: List<Int>) {
        if (sumOfWeek == 0) {
            headerLabel.text = AppContext.getString(R.string.header_today_weight)
        } else {
            // The index of the matching header is the number of months back from now
            for ((i, totalWeeks) in headerArray.withIndex()) {
                // Each match overwrites the text, so the last matching index wins. With no match,
                // the label keeps whatever it showed before.
                if (totalWeeks == sumOfWeek) {
                    val current = Calendar.getInstance()
                    current.add(Calendar.MONTH, -i)
                    headerLabel.text = formatter.format(current.time)
                }
            }
        }
    }

    companion object {
        /**
         * Created once and shared by every holder.
         */
        private val formatter = SimpleDateFormat("MMM, yyyy")
    }
}
