/*
 * Shows the user's weight history as a line chart and a scrolling list, both fed from the same
 * list emitted by viewModel.weights. onViewCreated must build the divider decoration before
 * setupContent, and setupContent must create the adapter before the first setData call, which is
 * why the weights observer is registered last. setData hands the list to the adapter and plots
 * each entry at x equal to its list position. DateAxisFormatter maps those positions back to dates
 * through the same list. NotificationCenter observers and the GoogleFitConnection subscription are
 * set up in onViewCreated and released in onDestroyView.
 */
package six.pack.abs.abc.workout.ui.weight

import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarDelegate
import app.util2.DimensionUtils
import com.elrono.show.repository.util.viewBinding
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import app.core2.NotificationCenter
import app.core.UserProfile
import app.core.AppContext
import app.core.UnitSystem
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.databinding.FragmentWeightChartBinding
import six.pack.abs.abc.workout.serve.notification.NotificationWeightTracker
import six.pack.abs.abc.workout.sheets.WeightPickerSheet
import six.pack.abs.abc.workout.ui.adapters.WeightCalendarAdapter
import six.pack.abs.abc.workout.ui.decorator.WeightDividerDecoration
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.UUID
import garverix.ThemeColors
import app.fit.GoogleFitConnection
import io.reactivex.disposables.CompositeDisposable
import payroll.PayrollRepository
import kotlin.math.ceil

@AndroidEntryPoint
class WeightChartFragment : Hilt_WeightChartFragment(R.layout.fragment_weight_chart), CalendarDelegate,
    NotificationCenter.Observer {


    /**
     * Also read by DateAxisFormatter through its fragment reference; the pattern gives labels such
     * as "Mar, 5" in the default locale.
     */
    val formatter = SimpleDateFormat("MMM, d")

    private val viewModel: WeightViewModel by viewModels()
    private val disposable = CompositeDisposable()

    /**
     * Compared with the first argument of an EVENT_9 notification; a match makes onNotification
     * skip the redraw.
     */
    var CHART_DERIVATE = "fragment_derivate"

    /**
     * Assigned in onViewCreated before setupContent, which adds it to the RecyclerView.
     */
    private lateinit var weightDividerDecoration: WeightDividerDecoration
    /**
     * Created in setupContent; setData writes to it, so setData must not run before setupContent.
     */
    private lateinit var weightCalendarAdapter: WeightCalendarAdapter
    /**
     * Created and subscribed in onViewCreated, and unsubscribed in onDestroyView.
     */
    private var googleFitConnection: GoogleFitConnection? = null

    private val binding by viewBinding(FragmentWeightChartBinding::bind)

    /**
     * The adapter is refreshed even for an empty list, but the early return then leaves the chart
     * data and x-axis formatter unchanged.
     */
    private fun setData(realmResults: List<WeightDto>) {
        val context = context ?: return

        val values = ArrayList<Entry>()

        weightCalendarAdapter.realmResults = realmResults
        weightCalendarAdapter.notifyDataSetChanged()

        // X is the list index, not the date, so points are evenly spaced whatever the gap between
        // entries; three weights give x = 0, 1, 2.
        realmResults.forEachIndexed { index, weightDto -> values.add(Entry(index.toFloat(), weightDto.weight.toFloat())) }


        if (values.size == 0) return

        // create a dataset and give it a type
        val set = LineDataSet(values, AppContext.getString(R.string.statistic_weight))
        set.setDrawIcons(false)

        // Dash of 10 px, gap of 5 px, phase 0.
        set.enableDashedHighlightLine(10f, 5f, 0f)

        set.color = ContextCompat.getColor(context, R.color.chart_line_color)
        set.setCircleColor(ContextCompat.getColor(context, R.color.chart_circle_color))

        set.lineWidth = DimensionUtils.dpToPx(0.7f)
        set.circleRadius = DimensionUtils.dpToPx(1.4f)
        set.setDrawCircleHole(false)
        set.valueTextSize = 9f
        set.valueTypeface = ResourcesCompat.getFont(context, R.font.skeet_regular)

        set.setDrawFilled(true)
        // Alpha 50 of 255 gives a fill at about 20% opacity.
        set.fillDrawable = ColorDrawable(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.chart_fill_color), 50))

        set.formLineWidth = 1f

        // One decimal place, so 72.46 is drawn as "72.5".
        set.valueFormatter = DecimalValueFormatter()

        set.valueTextColor = ContextCompat.getColor(context, R.color.theme_text_time_color)

        set.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set.formSize = 15f

        set.highLightColor = ThemeColors.primary

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set) // add the data sets



        // create a data object with the data sets
        val data = LineData(dataSets)

        // set data
        binding.lineChart.data = data

        // Built from the same list that produced the entries, so each x index finds its own date.
        binding.lineChart.xAxis.valueFormatter = DateAxisFormatter(realmResults, this@WeightChartFragment)
        binding.lineChart.invalidate()
    }

    /**
     * Uses the lateinit decoration, so onViewCreated has to assign it first.
     */
    private fun setupContent() {
        val context = context?: return

        binding.lineChart.description.isEnabled = false
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.addItemDecoration(weightDividerDecoration)

        // The fragment implements CalendarDelegate and is passed to the adapter; onDateSelected
        // opens the weight picker.
        weightCalendarAdapter = WeightCalendarAdapter(this@WeightChartFragment)
        binding.recyclerView.adapter = weightCalendarAdapter


        binding.lineChart.setNoDataText(AppContext.getString(R.string.no_data))
        binding.lineChart.setNoDataTextColor(ThemeColors.primary)
        binding.lineChart.setNoDataTextTypeface(ResourcesCompat.getFont(context, R.font.skeet_medium))
        binding.lineChart.xAxis.typeface = ResourcesCompat.getFont(context, R.font.skeet_regular)
        binding.lineChart.xAxis.labelCount = 6
        binding.lineChart.xAxis.textSize = 9.5f
        binding.lineChart.xAxis.textColor = ContextCompat.getColor(context, R.color.theme_text_main_color)
        // A granularity of 1 keeps axis steps on whole indices, so one date is not repeated for
        // fractional positions.
        binding.lineChart.xAxis.granularity = 1f
        binding.lineChart.xAxis.setDrawGridLines(false)
        binding.lineChart.xAxis.setDrawAxisLine(false)
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.lineChart.axisLeft.typeface = ResourcesCompat.getFont(context, R.font.skeet_regular)
        binding.lineChart.axisRight.typeface = ResourcesCompat.getFont(context, R.font.skeet_regular)
        binding.lineChart.axisLeft.labelCount = 5
        binding.lineChart.axisRight.isEnabled = false
        binding.lineChart.axisLeft.textColor = ContextCompat.getColor(context, R.color.theme_text_main_color)
        binding.lineChart.axisLeft.textSize = 9.5f
        binding.lineChart.axisLeft.gridLineWidth = DimensionUtils.dpToPx(0.15f)
        binding.lineChart.axisLeft.gridColor = ContextCompat.getColor(context, R.color.theme_text_details_color)

        binding.lineChart.legend.maxSizePercent = 3f
        // The legend is disabled, so the settings around it only take effect if it is enabled
        // again.
        binding.lineChart.legend.isEnabled = false
        binding.lineChart.legend.typeface = ResourcesCompat.getFont(context, R.font.skeet_regular)
        binding.lineChart.legend.form = Legend.LegendForm.CIRCLE
        binding.lineChart.legend.textColor = ContextCompat.getColor(context, R.color.theme_text_main_color)

        binding.lineChart.axisLeft.valueFormatter = LeftAxisWeightFormatter()
        // The right axis is disabled above, so only the left formatter is visible.
        binding.lineChart.axisRight.valueFormatter = RightAxisWeightFormatter()

    }

    class DecimalValueFormatter : ValueFormatter() {
        /**
         * Overrides the four-argument getFormattedValue used for point value labels.
         */
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            return String.format("%.1f", value)
        }
    }

    class LeftAxisWeightFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {

            // The unit is read from UserProfile on every call, so a unit change shows on the next
            // redraw; 80 metric gives "80.0 kg".
            val unit = if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) "lb" else "kg"

            return String.format("%.1f $unit", value)
        }
    }

    class RightAxisWeightFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {

            // Same output as the left-axis formatter.
            val unit = if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) "lb" else "kg"

            return String.format("%.1f $unit", value)
        }
    }

    class DateAxisFormatter(private val realmResults: List<WeightDto>, private val fragment: WeightChartFragment) : ValueFormatter() {

        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // Fractional positions round up: 2.3 becomes index 3. An index outside the list gets a
            // single space, so that label stays blank.
            val index = ceil(value.toDouble()).toInt()
            return if (index in realmResults.indices) fragment.formatter.format(realmResults[index].date) else " "
        }
    }

    /**
     * EVENT_10 is accepted and ignored; EVENT_9 redraws from the view model's current value.
     */
    override fun onNotification(id: Int, vararg args: Any?) {
        when(id) {
            NotificationCenter.EVENT_10 -> {}
            NotificationCenter.EVENT_9 -> {
                // updates posted by this chart itself are ignored
                if (args.isEmpty()) return
                // An EVENT_9 with no arguments returns on the previous line; one whose first
                // argument equals CHART_DERIVATE is skipped here.
                if (args[0] == CHART_DERIVATE) return
                // Does nothing while the LiveData has no value yet.
                viewModel.weights.value?.let { setData(it as List<WeightDto>) }
            }

        }
    }


    override fun onDateSelected(date: Date, index: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // A fresh random tag is used for each sheet, so showing it again never reuses an earlier
        // tag.
        WeightPickerSheet.newInstance(calendar).show(childFragmentManager, UUID.randomUUID().toString())
    }


    /**
     * Undoes the registrations from onViewCreated before the view is destroyed.
     */
    override fun onDestroyView() {
        disposable.dispose()
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_9)
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_10)
        googleFitConnection?.unsubscribe()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there is no AppCompatActivity host, all setup is skipped, including chart
        // configuration and the weights observer.
        val activity = (activity as? AppCompatActivity) ?: return
        val context = context ?: return

        val nm =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels any notification shown under this id when the screen opens.
        nm.cancel(3221)

        // Needs the activity rather than the context, which is why the activity cast above is
        // required.
        googleFitConnection = GoogleFitConnection(activity)
        googleFitConnection?.subscribe()

        // Must come before setupContent, which adds this decoration to the list.
        weightDividerDecoration = WeightDividerDecoration(context)

        setupContent()

        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_9)
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_10)


        // Shown only on the first visit. The flag is cleared as soon as the dialog is shown, so
        // dismissing it without picking a time still prevents it from appearing again.
        if (UserProfile.getInstance().firstStartWeight) {
            val timePickerDialog: TimePickerDialog = TimePickerDialog(
                ContextThemeWrapper(
                    context, R.style.Theme_Workout
                ), { _, hourOfDay, minutes ->
                    UserProfile.getInstance().setHydrationHours(hourOfDay, minutes)
                    // Runs only when a time is picked: the chosen hour and minute are stored
                    // through setHydrationHours and the daily alarm is scheduled. The dialog opens
                    // at the stored hydration time in 24-hour mode.
                    NotificationWeightTracker.scheduleDailyAlarm()
                }, UserProfile.getInstance().hydrationTrackerHour, UserProfile.getInstance().hydrationTrackerMinute, true
            )


            timePickerDialog.setMessage(AppContext.getString(R.string.daily_reminder_time_dialog_message))
            timePickerDialog.show()

            UserProfile.getInstance().firstStartWeight = false
        }


        // Bound to the view lifecycle, so updates stop when the view is destroyed; each emission
        // rebuilds both the list and the chart.
        viewModel.weights.observe(viewLifecycleOwner) {
            setData(it as List<WeightDto>)
        }

        // take(1) looks only at the first emission, and filter lets it through only when it is
        // true. The collection is cancelled with the view's lifecycle scope.
        PayrollRepository()
            .subscription
            .take(1)
            .filter { it }
            .onEach {
                // Clears the ad container, then removes and re-adds the divider decoration with
                // mLastPositionOffset reset to 0, so the list lays out again with the new offset.
                binding.adLayout.removeAllViews()
                binding.recyclerView.removeItemDecoration(weightDividerDecoration)
                weightDividerDecoration.mLastPositionOffset = 0
                binding.recyclerView.addItemDecoration(weightDividerDecoration)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
