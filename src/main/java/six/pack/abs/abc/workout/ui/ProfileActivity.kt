/*
 * Shows the user's profile as one RecyclerView list of header, spacer and label rows, where
 * tapping some rows opens a picker or runs an account action. assignRowIndices gives each row an
 * index, and the inner ProfileAdapter turns a position back into a view type and bound text by
 * comparing it against those index fields. The indices must therefore be set before the adapter is
 * attached and set again before any notifyDataSetChanged. Values come from the UserProfile
 * singleton, UnitConverter, BmiCalculator and three Rx streams started in onCreate; their results
 * are cached in fields and pushed to single rows with notifyItemChanged. Every subscription goes
 * into one CompositeDisposable, and the NotificationCenter observer added in onCreate is removed
 * in onDestroy.
 */
package six.pack.abs.abc.workout.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.ProfileBinding
import app.callback.FloatCallback
import app.callback.LevelPickListener
import app.chart.ChartView
import app.core.AppContext.Companion.getString as getString2
import app.core.UserRepository
import app.core.UserProfile
import app.core2.BmiCalculator
import app.core2.NotificationCenter
import app.fit.GoogleFitSync
import app.fit.UnitConverter
import app.level.LevelNames
import app.progress.WeightRepository
import exercise.ExerciseRepository
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.plusAssign
import app.util2.DeviceConfig
import app.util2.DimensionUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetListHeader
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetListSettingsLabel
import six.pack.abs.abc.workout.ui.views.sheet.SheetChangeLevel
import six.pack.abs.abc.workout.ui.views.sheet.SheetHeightPicker
import six.pack.abs.abc.workout.ui.widget.list.RecyclerListView
import garverix.ThemeColors
import ui.decoration.LastItemSpacingDecoration
import weightpicker.WeightPickerSheet

/**
 * As a NotificationCenter.Observer, it rebuilds the whole list whenever EVENT_1 arrives. The three
 * lateinit repositories are not set in this class and must be assigned by the time onCreate
 * subscribes to them, because reading an unset lateinit property throws.
 */
class ProfileActivity : GeneratedProfileActivity(), NotificationCenter.Observer {
    /**
     * Lowest stored weight from the weights stream, and 0 while no weights exist; worstWeight
     * holds the highest in the same way.
     */
    private var bestWeight: Float = 0F
    lateinit var userRepository: UserRepository
    lateinit var fitService: WeightRepository
    lateinit var exerciseRepository: ExerciseRepository
    private var worstWeight: Float = 0F
    private lateinit var binding: ProfileBinding
    /**
     * Read by getItemCount. The row index fields have private setters, so only assignRowIndices
     * changes them.
     */
    var rowCount: Int = 0
        private set
    var paramsHeaderRow: Int = 0
        private set
    var birthdayRow: Int = 0
        private set
    var weightRow: Int = 0
        private set
    var heightRow: Int = 0
        private set
    var levelRow: Int = 0
        private set
    var spacerRow4: Int = 0
        private set
    var weightHeaderRow: Int = 0
        private set
    var bestRow: Int = 0
        private set
    var worstRow: Int = 0
        private set
    var differenceRow: Int = 0
        private set
    var massIndexRow: Int = 0
        private set
    var spacerRow1: Int = 0
        private set
    var goalsHeaderRow: Int = 0
        private set
    var spacerRow3: Int = 0
        private set
    var resultsHeaderRow: Int = 0
        private set
    var daysRow: Int = 0
        private set
    var exercisesRow: Int = 0
        private set
    var stepsRow: Int = 0
        private set
    var caloriesRow: Int = 0
        private set
    var distanceRow: Int = 0
        private set
    var spacerRow2: Int = 0
        private set
    var accountHeaderRow: Int = 0
        private set
    var googleFitRow: Int = 0
        private set
    var removeAccountRow: Int = 0
        private set
    var signOutRow: Int = 0
        private set
    /**
     * Counts cached from the exercise streams and shown by the days and exercises rows.
     */
    private var resultExercises : Int = 0
    private var resultDays: Int = 0
    /**
     * Shown by the steps row and multiplied into the distance and calories rows; it starts at 0.
     */
    private var stepCount: Long = 0
    private var itemDecoration = LastItemSpacingDecoration(0F)
    /**
     * Holds every Rx subscription so that onDestroy can cancel them all at once.
     */
    private val disposables = CompositeDisposable()

    companion object {

        // Static, so it has no access to the adapter. It stores the birthday in milliseconds and
        // the derived age on UserProfile, then rebinds the tapped row view directly by wrapping it
        // in a new WidgetListSettingsLabel.
        @JvmStatic
        private fun onBirthdaySet(view: View, datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance()
            // DatePicker months are zero-based like Calendar's, so they pass through unchanged;
            // the time of day stays at the current time.
            calendar.set(year, month, dayOfMonth)
            UserProfile.getInstance().birthday = calendar.timeInMillis
            // Whole years since the birthday: one less while this year's birthday is still ahead.
            val today = Calendar.getInstance()
            // Example: if today is in month index 2 and the birthday month is 5, birthdayAhead is
            // true and one year is subtracted.
            val birthdayAhead = today[Calendar.MONTH] < month || (today[Calendar.MONTH] == month && today[Calendar.DAY_OF_MONTH] < dayOfMonth)
            UserProfile.getInstance().age = today[Calendar.YEAR] - year - if (birthdayAhead) 1 else 0

            val label = WidgetListSettingsLabel(view)
            // Uses Locale.ROOT, while the adapter formats the same pattern with the default
            // locale.
            label.bind(getString2(R.string.label_birthday), null, SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(UserProfile.getInstance().birthday))
        }

        @JvmStatic
        private fun onSnackbarAction(view: View) {

        }
    }

    /**
     * Compares the tapped position with the row fields; headers, spacers and result rows match no
     * branch, so tapping them does nothing.
     */
    private fun onItemClick(adapter: ProfileAdapter, view: View, position: Int) {
        if (position == birthdayRow) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = UserProfile.getInstance().birthday
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            // The dialog opens on the date already stored in UserProfile.
            val picker = DatePickerDialog(this@ProfileActivity, DatePickerDialog.OnDateSetListener { datePicker, selectedYear, selectedMonth, selectedDay -> onBirthdaySet(view, datePicker, selectedYear, selectedMonth, selectedDay) }, year, month, day)
            picker.show()
        } else if (position == levelRow) {
            val dialog = BottomSheetDialog(this@ProfileActivity)
            val sheetView = layoutInflater.inflate(R.layout.sheet_change_level, null)
            // The cast requires the layout root to be a SheetChangeLevel; any other view throws
            // ClassCastException.
            val list = sheetView as SheetChangeLevel
            dialog.setContentView(list)
            dialog.show()
            list.delegate = object : LevelPickListener {

                // Only closes the sheet and redraws the level row, which rebinds its text from
                // UserProfile.levelSubject.
                override fun onLevelPicked() {
                    dialog.dismiss()
                    binding.recyclerListView.adapter?.notifyItemChanged(levelRow)
                }

            }
        } else if (position == weightRow) {
            val sheet = WeightPickerSheet()
            // A random tag gives each shown sheet its own fragment tag.
            sheet.show(supportFragmentManager, UUID.randomUUID().toString())
        } else if (position == heightRow) {
            val dialog = BottomSheetDialog(this@ProfileActivity)
            val sheetView = layoutInflater.inflate(R.layout.sheet_height_picker, null)
            val picker = sheetView as SheetHeightPicker
            // Saves the new height, rebinds the tapped row directly, then notifies the calories,
            // distance and mass index rows so they rebind in place.
            picker.delegate = object : FloatCallback {
                override fun onValueChanged(value: Float) {
                    UserProfile.getInstance().updateHeight(value)
                    val label = WidgetListSettingsLabel(view)
                    val units = UnitConverter.INSTANCE.getHeightSuffix()
                    label.bind(getString2(R.string.label_height), null, "%.1f".format(UserProfile.getInstance().height) + " " + units)
                    (binding.recyclerListView.adapter?.notifyItemChanged(caloriesRow))
                    (binding.recyclerListView.adapter?.notifyItemChanged(distanceRow))
                    (binding.recyclerListView.adapter?.notifyItemChanged(massIndexRow))
                    dialog.dismiss()
                }
            }
            dialog.setContentView(picker)
            dialog.show()
        } else if (position == removeAccountRow) {
            // The subscription is added to disposables so that onDestroy cancels it. Each success
            // rebuilds the row indices and redraws the whole list, and an error shows a connection
            // toast instead.
            userRepository.observeSignIn().subscribe({
                assignRowIndices()
                adapter.notifyDataSetChanged()
            }, {
                Toast.makeText(this@ProfileActivity, this@ProfileActivity.getString(R.string.toast_connection_error), Toast.LENGTH_SHORT).show()
            }).let { disposables += it }
        } else if (position == signOutRow) {
            // Signs out and then rebuilds every row at once, with no confirmation step.
            userRepository.signOut()
            assignRowIndices()
            adapter.notifyDataSetChanged()
        }
    }

    private fun assignRowIndices() {
        // The local counter shadows the property and is written to it only at the end. The order
        // here is the display order: 25 rows, indices 0 to 24, rowCount 25.
        var rowCount = 0
        // Each field gets a distinct index, which the adapter needs, because its comparisons stop
        // at the first field equal to the position.
        paramsHeaderRow = rowCount++
        birthdayRow = rowCount++
        weightRow = rowCount++
        heightRow = rowCount++
        levelRow = rowCount++
        spacerRow4 = rowCount++
        weightHeaderRow = rowCount++
        bestRow = rowCount++
        worstRow = rowCount++
        differenceRow = rowCount++
        massIndexRow = rowCount++
        spacerRow1 = rowCount++
        goalsHeaderRow = rowCount++
        spacerRow3 = rowCount++
        resultsHeaderRow = rowCount++
        daysRow = rowCount++
        exercisesRow = rowCount++
        stepsRow = rowCount++
        caloriesRow = rowCount++
        distanceRow = rowCount++
        spacerRow2 = rowCount++
        accountHeaderRow = rowCount++
        googleFitRow = rowCount++
        removeAccountRow = rowCount++
        signOutRow = rowCount++
        this.rowCount = rowCount
    }

    private fun showGoogleFitConnectedToast() {
        Snackbar.make(binding.recyclerListView, getString2(R.string.toast_connected_googlefit), Snackbar.LENGTH_LONG).setAction(getString2(android.R.string.ok)) { onSnackbarAction(it) }.show()
    }

    /**
     * 1414 is the same request code that applyConnectLink passes to requestPermissions. Any result
     * except cancelled rebinds the Google Fit row so that its link text follows the new connection
     * state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1414) {
            if (resultCode != RESULT_CANCELED) {
                binding.recyclerListView.adapter?.notifyItemChanged(googleFitRow)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is set before super.onCreate so the activity starts in portrait.
        if (DeviceConfig.shouldLockPortrait())
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        super<GeneratedProfileActivity>.onCreate(savedInstanceState)

        binding = ProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must run before the adapter is attached; otherwise getItemCount would report 0.
        assignRowIndices()
        title = getString2(R.string.menu_navigation_profile)
        // Predictive animations, the item animator and the layout animation are all turned off, so
        // notifyItemChanged rebinds a row in place without cross-fades.
        binding.recyclerListView.layoutManager = object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            override fun supportsPredictiveItemAnimations() = false
        }
        binding.recyclerListView.isVerticalScrollBarEnabled = false
        binding.recyclerListView.itemAnimator = null
        binding.recyclerListView.layoutAnimation = null
        binding.recyclerListView.addItemDecoration(itemDecoration)
        val adapter = ProfileAdapter()
        binding.recyclerListView.adapter = adapter
        // The adapter is captured so that the account branches can call notifyDataSetChanged on
        // it.
        binding.recyclerListView.setOnItemClickListener { view, position -> onItemClick(adapter, view, position) }
        // The result rows: best (lowest) and worst (highest) of the stored weights, the days
        // completed and the exercises done, again on every change.
        @Suppress("UNCHECKED_CAST")
        disposables += (fitService.observeWeights(Int.MAX_VALUE) as Flowable<List<WeightDto>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { weights ->
                bestWeight = weights.minOfOrNull { it.weight } ?: 0F
                worstWeight = weights.maxOfOrNull { it.weight } ?: 0F
                // Redraws rows bestRow through differenceRow, which are 7 to 9, a count of 9 - 7 +
                // 1 = 3.
                adapter.notifyItemRangeChanged(bestRow, differenceRow - bestRow + 1)
            }
        // Every emission replaces the day count and redraws only the days row.
        disposables += exerciseRepository.observeCompletedCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { days ->
                resultDays = days
                adapter.notifyItemChanged(daysRow)
            }
        // Only the size of each emitted list is kept.
        disposables += exerciseRepository.observeExercises()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { exercises ->
                resultExercises = exercises.size
                adapter.notifyItemChanged(exercisesRow)
            }
        // Paired with removeObserver in onDestroy, so that a destroyed activity is not notified.
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_1)
    }

    /**
     * Unregisters and cancels the streams before super.onDestroy, so that no callback touches the
     * binding after the activity is torn down.
     */
    override fun onDestroy() {
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_1)
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow closes the activity, and the item still passes to super.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNotification(subject: Int, vararg args: Any?) {
        if (subject == NotificationCenter.EVENT_1) {
            // Rebuilds the indices before the full redraw so that getItemCount and the view types
            // match.
            assignRowIndices()
            binding.recyclerListView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Puts one ClickableSpan over the whole text. The text and the click action both depend on
     * whether Google Fit is connected: if it is not, the click requests permissions with code
     * 1414; if it is, the click shows the connected snackbar.
     */
    private fun applyConnectLink(view: TextView, animate: Boolean) {
        val linkText = if (GoogleFitSync.INSTANCE.checkConnected(this)) getString2(R.string.label_connect_we_will_share) else getString2(R.string.label_connect_to_googlefit)
        val spannable = SpannableString(linkText)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!GoogleFitSync.INSTANCE.checkConnected(this@ProfileActivity)) {
                    GoogleFitSync.INSTANCE.requestPermissions(this@ProfileActivity, 1414)
                } else {
                    showGoogleFitConnectedToast()
                }
            }

            // Removes the underline. While the view is pressed and the selection covers exactly
            // the link text, the color's alpha is set to 0; in every other state the color is the
            // full colorThirdTab.
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                val selection: String
                // Checking selectionStart against -1 keeps substring from receiving an invalid
                // index.
                if (view.isPressed && view.selectionStart != -1) {
                    selection = view.text.toString().substring(view.selectionStart, view.selectionEnd)
                    if (selection == linkText) {
                        textPaint.color = ColorUtils.setAlphaComponent(ContextCompat.getColor(this@ProfileActivity, R.color.colorThirdTab), 0)
                    } else {
                        textPaint.color = ContextCompat.getColor(this@ProfileActivity, R.color.colorThirdTab)
                    }
                } else {
                    textPaint.color = ContextCompat.getColor(this@ProfileActivity, R.color.colorThirdTab)
                }
            }
        }, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        // A 75 ms scale from 0.95 to 1 with overshoot, run only when animate is true; the adapter
        // always passes false.
        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1f)
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.interpolator = OvershootInterpolator()
        animatorSet.duration = 75
        view.text = spannable
        if (animate) {
            animatorSet.start()
        }
    }

    /**
     * Every per-row decision compares the position with the activity's row fields, so the adapter
     * stays correct only while those fields match rowCount.
     */
    inner class ProfileAdapter : RecyclerListView.PinnedHeaderAdapter() {
        private val viewTypeChart = 1
        private val viewTypeHeader = 2
        private val viewTypeLabel = 3


        /**
         * Only the four parameter rows, birthday, weight, height and level, count as pinned.
         */
        override fun isPinnedPosition(holder: RecyclerView.ViewHolder?): Boolean {
            return holder != null && (holder.adapterPosition == weightRow || holder.adapterPosition == heightRow || holder.adapterPosition == birthdayRow || holder.adapterPosition == levelRow)
        }

        override fun getItemCount(): Int {
            return rowCount
        }

        /**
         * Spacer rows use the chart type, and are therefore drawn as a ChartView.
         */
        override fun getItemViewType(position: Int): Int {
            if (position == spacerRow2 || position == spacerRow3 || position == spacerRow4 || position == spacerRow1) return viewTypeChart
            if (position == paramsHeaderRow || position == resultsHeaderRow || position == weightHeaderRow || position == goalsHeaderRow || position == accountHeaderRow) return viewTypeHeader
            if (position == weightRow
                    || position == heightRow
                    || position == googleFitRow
                    || position == birthdayRow
                    || position == exercisesRow
                    || position == daysRow
                    || position == stepsRow
                    || position == caloriesRow
                    || position == distanceRow
                    || position == bestRow
                    || position == worstRow
                    || position == differenceRow
                    || position == massIndexRow
                    || position == levelRow
                    || position == removeAccountRow
                    || position == signOutRow
            ) return viewTypeLabel
            // The three groups cover 4 + 5 + 16 = 25 indices, all of 0 to 24, so this throw is
            // reached only for a position outside that range.
            throw IllegalStateException("Wow")
        }

        /**
         * Two chains run in turn, headers in the first and labels in the second. Spacer rows match
         * neither, so their ChartView stays unbound, and the holder type checks skip any
         * mismatched holder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position == paramsHeaderRow) {
                if (holder is WidgetListHeader) {
                    // Lowercases the string, then title-cases its first character: "YOUR
                    // PARAMETERS" becomes "Your parameters". The isNotEmpty check keeps an empty
                    // string unchanged.
                    var label = getString2(R.string.label_your_parameters).lowercase(Locale.getDefault())
                    if (label.isNotEmpty())
                        label = label.replaceFirstChar { charCase -> if (charCase.isLowerCase()) charCase.titlecase(Locale.ROOT) else charCase.toString() }
                    holder.bind(label)
                    // Returning skips the label chain, which this position could not match anyway.
                    return
                }
            } else if (position == resultsHeaderRow) {
                if (holder is WidgetListHeader) holder.bind(getString2(R.string.header_results))
            } else if (position == weightHeaderRow) {
                if (holder is WidgetListHeader) holder.bind(getString2(R.string.profile_header_weight))
            } else if (position == goalsHeaderRow) {
                if (holder is WidgetListHeader) holder.bind(getString2(R.string.profile_header_goals))
            } else if (position == accountHeaderRow) {
                if (holder is WidgetListHeader) holder.bind(getString2(R.string.header_account))
            }
            if (position == weightRow) {
                if (holder is WidgetListSettingsLabel) {
                    val units = UnitConverter.INSTANCE.getWeightSuffix()
                    holder.bind(getString2(R.string.label_weight_profile), null, "%.1f".format(UserProfile.getInstance().weight) + " " + units)
                }
            } else if (position == heightRow) {
                if (holder is WidgetListSettingsLabel) {
                    holder.bind(getString2(R.string.label_height), null, "%.1f".format(UserProfile.getInstance().height) + " " + UnitConverter.INSTANCE.getHeightSuffix())
                }
            } else if (position == googleFitRow) {
                if (holder is WidgetListSettingsLabel) {
                    // Clears both texts, then turns the title label into the Google Fit link
                    // without animation.
                    holder.bind("", null, "")
                    applyConnectLink(holder.mTitleLabel, false)
                }
            } else if (position == birthdayRow) {
                if (holder is WidgetListSettingsLabel) {
                    holder.bind(getString2(R.string.label_birthday), null, SimpleDateFormat("dd.MM.yyyy").format(UserProfile.getInstance().birthday))
                }
            } else if (position == daysRow) {
                if (holder is WidgetListSettingsLabel) {
                    holder.bind(getString2(R.string.label_result_days), null, resultDays.toString())
                }
            } else if (position == exercisesRow) {
                if (holder is WidgetListSettingsLabel) {
                    holder.bind(getString2(R.string.label_result_exercises), null, resultExercises.toString())
                }
            } else if (position == distanceRow) {
                if (holder is WidgetListSettingsLabel) {
                    // Distance is a height-based factor times stepCount. Below 1100 it shows whole
                    // meters, so 850 shows as "850" with the meter suffix; from 1100 up it shows
                    // kilometers to two decimals, so 1500 shows as "1.50" with the kilometer
                    // suffix.
                    val distance = UnitConverter.INSTANCE.computeBmiFactor(UnitConverter.INSTANCE.getHeightOrDefault()) * stepCount
                    val formatted = if (distance < 1100) {
                        "%.0f %s".format(distance, getString2(R.string.suffix_meter))
                    } else {
                        "%.2f %s".format((distance / 1000f).toDouble(), getString2(R.string.suffix_kilometer))
                    }
                    holder.bind(getString2(R.string.label_result_distance_went), null, formatted)
                }
            } else if (position == caloriesRow) {
                if (holder is WidgetListSettingsLabel) {
                    // Calories are a height-based ratio times stepCount, shown to two decimals
                    // with the kcal suffix.
                    holder.bind(getString2(R.string.label_result_calories_burnt), null, ("%.2f " + getString2(R.string.suffix_kcal)).format(UnitConverter.INSTANCE.computeRatio(UnitConverter.INSTANCE.getHeightOrDefault()) * stepCount))
                }
            } else if (position == levelRow) {
                if (holder is WidgetListSettingsLabel) {
                    // Levels 0, 1 and 2 map to their own titles, and any other value falls back to
                    // the title for 0.
                    val name = when (UserProfile.getInstance().levelSubject.value) {
                        0 -> LevelNames.titleOf(0)
                        1 -> LevelNames.titleOf(1)
                        2 -> LevelNames.titleOf(2)
                        else -> LevelNames.titleOf(0)
                    }
                    holder.bind(getString2(R.string.navigation_level), null, name)
                }
            } else if (position == bestRow) {
                if (holder is WidgetListSettingsLabel) {
                    val units = UnitConverter.INSTANCE.getWeightSuffix()
                    holder.bind(getString2(R.string.label_weight_result_best), null, "%.1f".format(bestWeight) + " " + units)
                }
            } else if (position == worstRow) {
                if (holder is WidgetListSettingsLabel) {
                    val units = UnitConverter.INSTANCE.getWeightSuffix()
                    holder.bind(getString2(R.string.label_weight_result_worst), null, "%.1f".format(worstWeight) + " " + units)
                }
            } else if (position == removeAccountRow) {
                if (holder is WidgetListSettingsLabel) {
                    holder.bind(getString2(R.string.action_remove_account), null, "")
                }
            } else if (position == massIndexRow) {
                if (holder is WidgetListSettingsLabel) {
                    // The BMI is shown to one decimal, followed by its status label in
                    // parentheses.
                    holder.bind(getString2(R.string.label_weight_mass_index), null, "%.1f".format(BmiCalculator.getBmi()) + " (" + getString2(BmiCalculator.getGeneralStatus().labelResId) + ")")
                }
            } else if (position == signOutRow) {
                if (holder is WidgetListSettingsLabel) {
                    holder.bind(getString2(R.string.action_sign_out), null, "")
                }
            } else if (position == differenceRow) {
                if (holder is WidgetListSettingsLabel) {
                    // A difference of 0 or more gets a green up arrow; a negative one gets a down
                    // arrow tinted with the theme's primary color.
                    val difference: Float = worstWeight - bestWeight
                    var subject = ""
                    subject += "%.1f".format(difference)
                    val units = UnitConverter.INSTANCE.getWeightSuffix()
                    subject += " $units"
                    // The trailing space is a placeholder character that the image span replaces.
                    val spannable = SpannableString("$subject ")
                    val drawable: Drawable?
                    if (difference >= 0) {
                        // mutate lets the tint change only this drawable instance; !! throws if
                        // the resource cannot be loaded.
                        drawable = ContextCompat.getDrawable(this@ProfileActivity, R.drawable.sharp_arrow_top_black_18)?.mutate()!!
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(this@ProfileActivity, R.color.colorGreenAccent))
                        drawable.setBounds(0, 0, DimensionUtils.dp(18), DimensionUtils.dp(18))
                    } else {
                        drawable = ContextCompat.getDrawable(this@ProfileActivity, R.drawable.sharp_arrow_bottom_black_18)?.mutate()!!
                        DrawableCompat.setTint(drawable, ThemeColors.primary)
                        drawable.setBounds(0, 0, DimensionUtils.dp(18), DimensionUtils.dp(18))
                    }
                    val imageSpan = CenteredImageSpan(drawable)
                    spannable.setSpan(imageSpan, spannable.length - 1, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // bind runs with an empty value first, and then the widget label text is
                    // replaced with the spannable that holds the arrow.
                    holder.bind(getString2(R.string.label_weight_difference_between), null, "")
                    holder.mWidgetLabel.text = spannable
                }
            } else if (position == stepsRow) {
                if (holder is WidgetListSettingsLabel) {
                    holder.bind(getString2(R.string.label_result_steps_done), null, stepCount.toString())
                }
            }
        }

        /**
         * The chart type is built in code with a plain anonymous holder. Headers and labels are
         * inflated from layouts and get a white background; any other view type throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View
            if (viewType == viewTypeChart) {
                view = ChartView(this@ProfileActivity).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                return object : RecyclerView.ViewHolder(view) {}
            } else if (viewType == viewTypeHeader) {
                view = LayoutInflater.from(this@ProfileActivity).inflate(R.layout.widget_settings_header, parent, false)
                val headerView = WidgetListHeader(view)
                headerView.itemView.setBackgroundColor(Color.WHITE)
                return headerView
            } else if (viewType == viewTypeLabel) {
                view = LayoutInflater.from(this@ProfileActivity).inflate(R.layout.widget_settings_right_label, parent, false)
                val labelView = WidgetListSettingsLabel(view)
                labelView.itemView.setBackgroundColor(Color.WHITE)
                return labelView
            }
            throw IllegalStateException("Wow")
        }

        // Draws the drawable aligned to the bottom, raised by half the font descent.
        private inner class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE) {
            /**
             * Example: with bottom 60, drawable bounds bottom 54 and descent 12, transY = 60 - 54
             * - 6 = 0. The save and restore calls keep the translation from affecting later
             * drawing.
             */
            override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
                val drawable = drawable
                canvas.save()
                val transY = bottom - drawable.bounds.bottom - (paint.fontMetricsInt?.descent?.toFloat() ?: 0F) / 2
                canvas.translate(x, transY)
                drawable.draw(canvas)
                canvas.restore()
            }
        }
    }
}
