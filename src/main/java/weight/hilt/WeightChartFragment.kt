package weight.hilt

import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LineChartBinding as FragmentWeightChartBinding
import app.core.AppContext
import app.core.UnitSystem
import app.core.UserProfile
import app.core2.NotificationCenter
import app.fit.GoogleFitConnection
import app.util2.DimensionUtils
import com.elrono.show.repository.util.viewBinding
import calendar.CalendarDelegate
import calendar.WeightCalendarAdapter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlin.math.ceil
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.serve.notification.NotificationWeightTracker
import six.pack.abs.abc.workout.ui.weight.WeightViewModel
import ui.decoration.FooterDividerDecoration
import garverix.ThemeColors
import weightpicker.WeightPickerSheet
import io.reactivex.disposables.CompositeDisposable as DisposableBag

/**
 * Shows the user's weight history as a line chart above a calendar list, and redraws it whenever
 * the ViewModel's weights LiveData emits or an EVENT_9 notification arrives. It implements
 * CalendarDelegate so that a tapped date opens the weight picker.
 */
class WeightChartFragment : HiltWeightFragment(R.layout.fragment_weight_chart),
    CalendarDelegate, NotificationCenter.Observer {

    /**
     * Must be assigned before setupChart runs, because setupChart adds it to the RecyclerView;
     * onViewCreated does this first.
     */
    private lateinit var dividerDecoration: FooterDividerDecoration

    /**
     * Created in setupChart. populateChart reads it, so the weights observer and the notification
     * observer are registered only after setupChart has run.
     */
    private lateinit var calendarAdapter: WeightCalendarAdapter

    /**
     * Subscribed in onViewCreated and unsubscribed in onDestroyView, so each view gets one
     * subscription.
     */
    private var reminderHelper: GoogleFitConnection? = null

    /**
     * Formats x-axis labels as an abbreviated month, a comma and the day, using the default
     * locale.
     */
    private val dateFormat = SimpleDateFormat("MMM, d")

    /**
     * Compared with the first notification argument so the fragment skips notifications that carry
     * its own tag.
     */
    var fragmentTag = "fragment_derivate"

    private val viewModel: WeightViewModel by viewModels()
    /**
     * Disposed in onDestroyView together with the other view-scoped subscriptions.
     */
    private val disposables = DisposableBag()

    private val binding: FragmentWeightChartBinding by viewBinding(FragmentWeightChartBinding::bind)

    /**
     * Each item's position becomes its x value and its weight becomes y. For example, weights
     * 80.0, 79.5 and 79.2 give entries (0, 80.0), (1, 79.5) and (2, 79.2).
     */
    private fun populateChart(list: List<WeightDto>) {
        // A detached fragment has no context to resolve colors or fonts, so nothing is updated.
        val context = context ?: return

        val weightData = arrayListOf<Entry>()

        // The calendar list is refreshed before the empty check, so it reflects an empty list even
        // when the chart is left alone.
        calendarAdapter.setWeights(list)
        calendarAdapter.notifyDataSetChanged()

        list.forEachIndexed { i, weight ->
            weightData.add(Entry(i.toFloat(), weight.weight))
        }

        // With no entries the chart keeps whatever data it already had. On first load this means
        // the no-data text from setupChart stays visible.
        if (weightData.size == 0) return

        val set = LineDataSet(weightData, AppContext.getString(R.string.menu_navigation_weight))
        set.setDrawIcons(false)
        set.enableDashedHighlightLine(10f, 5f, 0f)
        set.color = ContextCompat.getColor(context, R.color.deepOrangeAccentCleared)
        set.setCircleColor(ContextCompat.getColor(context, R.color.deepOrangeAccent))
        set.lineWidth = DimensionUtils.dpToPx(0.7f)
        set.circleRadius = DimensionUtils.dpToPx(1.4f)
        set.setDrawCircleHole(false)
        set.valueTextSize = 9f
        set.valueTypeface = ResourcesCompat.getFont(context, R.font.roboto_light)
        set.setDrawFilled(true)
        // Alpha 50 out of 255 makes the area under the line a faint tint of the accent color.
        set.fillDrawable = ColorDrawable(
            ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.deepOrangeAccentA100), 50)
        )
        set.formLineWidth = 1f
        // Point labels show one decimal. For example, 79.46 is shown as 79.5, with the decimal
        // separator taken from the default locale.
        set.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
                return String.format("%.1f", value)
            }
        }
        set.valueTextColor = ContextCompat.getColor(context, R.color.chartValueText)
        set.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set.formSize = 15f
        set.highLightColor = ThemeColors.primary

        val dataSets = arrayListOf<ILineDataSet>()
        dataSets.add(set)

        val data = LineData(dataSets)
        binding.lineChart.data = data
        // Maps an axis position back to a date in the list passed to this call. ceil rounds
        // partial positions up: 1.2 becomes 2 and shows list[2].date, while 2.0 stays 2. Positions
        // outside the list get a blank label.
        binding.lineChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                val max = ceil(value.toDouble()).toInt()
                if (max >= 0 && max < list.size) {
                    return dateFormat.format(list[max].date)
                }
                return " "
            }
        }
        // Forces a redraw so the new data and formatter take effect at once.
        binding.lineChart.invalidate()
    }

    /**
     * Sets up both the RecyclerView and the chart. dividerDecoration must already be assigned
     * before this runs.
     */
    private fun setupChart() {
        val context = context ?: return
        binding.lineChart.description.isEnabled = false

        val itemAnimator = DefaultItemAnimator()
        binding.recyclerView.itemAnimator = itemAnimator
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(dividerDecoration)

        calendarAdapter = WeightCalendarAdapter(this)
        binding.recyclerView.adapter = calendarAdapter

        binding.lineChart.apply {
            setNoDataText(AppContext.getString(R.string.weight_data_not_available))
            setNoDataTextColor(ThemeColors.primary)
            setNoDataTextTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular))

            xAxis.typeface = ResourcesCompat.getFont(context, R.font.roboto_light)
            xAxis.labelCount = 6
            xAxis.textSize = 9.5f
            xAxis.textColor = ContextCompat.getColor(context, R.color.chartAxisText)
            // A granularity of 1 keeps x labels on whole indices, so each label lines up with one
            // entry.
            xAxis.granularity = 1f
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            axisLeft.typeface = ResourcesCompat.getFont(context, R.font.roboto_light)
            axisRight.typeface = ResourcesCompat.getFont(context, R.font.roboto_light)

            axisLeft.labelCount = 5
            // The right axis is hidden, so its formatter below is configured but not drawn.
            axisRight.isEnabled = false

            axisLeft.textColor = ContextCompat.getColor(context, R.color.chartAxisText)
            axisLeft.textSize = 9.5f
            axisLeft.gridLineWidth = DimensionUtils.dpToPx(0.15f)
            axisLeft.gridColor = ContextCompat.getColor(context, R.color.chartYAxis)

            legend.maxSizePercent = 3f
            legend.isEnabled = false
            legend.typeface = ResourcesCompat.getFont(context, R.font.roboto_light)
            legend.form = Legend.LegendForm.CIRCLE
            legend.textColor = ContextCompat.getColor(context, R.color.chartAxisText)

            // The unit is read from UserProfile on every label draw. Only the suffix changes: 79.2
            // is shown as "79.2 lb" under the imperial system and "79.2 kg" otherwise, with no
            // conversion.
            axisLeft.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val format: String = if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) {
                        "lb"
                    } else {
                        "kg"
                    }
                    return String.format("%.1f $format", value)
                }
            }
            axisRight.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val format: String = if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) {
                        "lb"
                    } else {
                        "kg"
                    }
                    return String.format("%.1f $format", value)
                }
            }
        }
    }

    /**
     * Stores the picked time in the profile first, then schedules the daily alarm, so the alarm is
     * set up after the new time is saved.
     */
    private fun onReminderTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        UserProfile.getInstance().setHydrationHours(hourOfDay, minute)
        NotificationWeightTracker.scheduleDailyAlarm()
    }

    /**
     * Called when a calendar row is tapped. The position is ignored, and the sheet is built from
     * the date alone.
     */
    override fun onDateSelected(date: Date, position: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val dialog = WeightPickerSheet.newInstance(calendar)
        // A random tag gives each shown sheet a distinct tag in the child fragment manager.
        dialog.show(childFragmentManager, UUID.randomUUID().toString())
    }

    //region lifecycle
    override fun onDestroyView() {
        // Undoes the subscriptions and observers registered in onViewCreated, before the view is
        // released.
        disposables.dispose()
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_9)
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_10)
        reminderHelper?.unsubscribe()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host is not an AppCompatActivity, all setup is skipped, including the observers.
        val activity = activity as? AppCompatActivity ?: return
        val context = context ?: return

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels the notification posted under id 3221, if it is showing, whenever this screen
        // opens.
        notificationManager.cancel(3221)

        reminderHelper = GoogleFitConnection(activity)
        reminderHelper?.subscribe()

        // Must come before setupChart, which reads this field.
        dividerDecoration = FooterDividerDecoration(context)
        setupChart()

        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_9)
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_10)

        // The reminder time picker appears only on the first visit. The flag is cleared right
        // after show(), so dismissing the dialog without picking a time does not show it again.
        if (UserProfile.getInstance().firstStartWeight) {

            // The picker starts at the stored hour and minute, and the final true selects the
            // 24-hour view.
            val dialog = TimePickerDialog(
                    ContextThemeWrapper(context, R.style.AppTheme_TimePicker),
                    { view, hourOfDay, minute -> onReminderTimeSet(view, hourOfDay, minute) },
                    UserProfile.getInstance().hydrationTrackerHour,
                    UserProfile.getInstance().hydrationTrackerMinute,
                    true
            )

            dialog.setMessage(AppContext.getString(R.string.notice_weight))
            dialog.show()

            UserProfile.getInstance().firstStartWeight = false
        }

        // Bound to the view lifecycle so updates stop after onDestroyView. The list cast is
        // unchecked.
        viewModel.weights.observe(viewLifecycleOwner) { weights ->
            populateChart(weights as List<WeightDto>)
        }
    }
    //endregion

    //region NotificationCenter.Observer
    override fun onNotification(id: Int, vararg args: Any?) {
        // Only EVENT_9 leads to a redraw, and it reuses the ViewModel's current list rather than
        // loading anything new.
        if (id != NotificationCenter.EVENT_10 && id == NotificationCenter.EVENT_9) {
            // A notification without arguments cannot be matched against fragmentTag, so it is
            // ignored.
            if (args.isEmpty()) return
            // ignore notifications sent by this fragment itself
            if (args[0] == fragmentTag) return
            (viewModel.weights.value as? List<WeightDto>)?.let { populateChart(it) }
        }
    }
    //endregion
}
