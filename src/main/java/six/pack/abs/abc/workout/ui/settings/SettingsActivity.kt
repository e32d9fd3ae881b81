/*
 * Shows the settings screen as one vertical RecyclerView of fixed rows: headers, label rows,
 * switches, sliders, a language row and blank spacer rows. updateRowPositions gives each row a
 * fixed index and the row count. The inner adapter then matches an adapter position against those
 * indices to choose a view type, bind data and decide whether the row is clickable. Clicks and
 * widget listeners write straight into the UserProfile singleton, GoogleFitSync or the audio
 * controller, then refresh only the affected row with notifyItemChanged. The ringtone picker and
 * the Google Fit permission flow come back through onActivityResult, and a NotificationCenter
 * EVENT_2 broadcast redraws every row.
 */
package six.pack.abs.abc.workout.ui.settings

import android.app.TimePickerDialog
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import app.binding.SettingsBinding
import app.callback.IntCallback
import app.core.AppContext
import app.core.LanguageOption
import app.core.UserProfile
import app.core.AudioController
import app.core2.NotificationCenter
import app.fit.GoogleFitSync
import app.util2.DeviceConfig
import io.reactivex.disposables.CompositeDisposable
import app.chart.ChartView
import ui.decoration.LastItemSpacingDecoration

import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.serve.notification.NotificationWeightTracker
import six.pack.abs.abc.workout.serve.notification.NotificationWorkoutTask
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetListHeader
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetSettingsCheckable
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetSettingsLabel
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetSettingsRightImage
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetSettingsSeek
import six.pack.abs.abc.workout.ui.amendlanguage.AmendLanguageActivity
import six.pack.abs.abc.workout.ui.views.sheet.SheetRestSet
import six.pack.abs.abc.workout.ui.widget.SeekBar
import six.pack.abs.abc.workout.ui.widget.list.RecyclerListView

/**
 * Registers itself for NotificationCenter EVENT_2 in onCreate and unregisters in onDestroy, so the
 * listener is live only while the activity exists.
 */
class SettingsActivity : SettingsBaseActivity(), NotificationCenter.Observer {

    /**
     * Adapter indices of each row; updateRowPositions fills them and the adapter compares
     * positions against them.
     */
    private var workoutsHeaderPosition: Int = 0
    private var restTimePosition: Int = 0
    private var labelGroupPosition: Int = 0
    private var notificationHeaderPosition: Int = 0
    private var notificationSwitchPosition: Int = 0
    private var notificationTimePosition: Int = 0
    private var ringtonePosition: Int = 0
    private var volumePosition: Int = 0
    private var weightHeaderPosition: Int = 0
    private var googleFitPosition: Int = 0
    private var weightTrackerTimePosition: Int = 0
    private var weightPosition: Int = 0
    private var restTimeLabelPosition: Int = 0
    private var generalHeaderPosition: Int = 0
    private var volumeSeekPosition: Int = 0
    private var cacheClearPosition: Int = 0
    private var languagePosition: Int = 0
    private var googleFitSwitchPosition: Int = 0
    /**
     * Number of rows the adapter reports; with the current order it is 18, covering indices 0 to
     * 17.
     */
    private var itemCount: Int = 0

    private lateinit var binding: SettingsBinding
    /**
     * Must be assigned before the volume slider row is bound, because that row reads its value and
     * maximum; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var audioController: AudioController

    private val viewModel: SettingsViewModel by viewModels()
    
    /**
     * Disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    private val itemDecoration = LastItemSpacingDecoration(0f)

    // initialize positions
    init {
        // The position fields are declared with their initial values above this block, and Kotlin
        // runs property initializers and init blocks in source order, so the values set here are
        // not reset to 0 afterwards.
        updateRowPositions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        this.setupActionBar()
        this.title = AppContext.getString(R.string.menu_navigation_settings)
        // With no item animator, notifyItemChanged rebinds a row in place instead of cross-fading
        // an old and a new view.
        this.binding.recyclerListView.itemAnimator = null
        this.binding.recyclerListView.itemAnimator = null
        this.binding.recyclerListView.addItemDecoration(itemDecoration)

        // Predictive item animations are turned off as well, so layout never runs the extra
        // pre-layout pass for animations.
        this.binding.recyclerListView.layoutManager = object: LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }

        // Every tap goes to onSettingItemClick with the adapter position; only the positions
        // handled there do anything.
        this.binding.recyclerListView.setOnItemClickListener { view, position ->
            onSettingItemClick(view, position)
        }

        // The adapter is an inner class, so it reads the position fields and the profile state
        // live each time a row binds.
        this.binding.recyclerListView.adapter = SettingsInternalAdapter()

        // Paired with removeObserver in onDestroy; if the removal were skipped, NotificationCenter
        // could still call back into a destroyed activity.
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_2)
    }

    override fun onDestroy() {
        disposables.dispose()
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_2)
        super.onDestroy()
    }

    /**
     * The Up arrow finishes the activity, but control still falls through to super, whose result
     * is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On EVENT_2 the title string is re-read and every row is rebound, so all text fetched through
     * AppContext is resolved again.
     */
    override fun onNotification(eventId: Int, vararg args: Any) {
        if (eventId == NotificationCenter.EVENT_2) {
            binding.recyclerListView.adapter?.notifyDataSetChanged()
            this.title = AppContext.getString(R.string.menu_navigation_settings)
        }
    }

    /**
     * Gives each row a consecutive index in the order assigned, starting at 0 (workouts header is
     * 0, rest time is 1, and so on up to language at 17). Moving a line reorders the list. Every
     * index below itemCount must also be handled in getItemViewType, or that method throws.
     */
    private fun updateRowPositions() {
        var pos = 0
        workoutsHeaderPosition = pos++
        restTimePosition = pos++
        labelGroupPosition = pos++
        notificationHeaderPosition = pos++
        notificationSwitchPosition = pos++
        notificationTimePosition = pos++
        ringtonePosition = pos++
        volumePosition = pos++
        weightHeaderPosition = pos++
        googleFitPosition = pos++
        weightTrackerTimePosition = pos++
        weightPosition = pos++
        restTimeLabelPosition = pos++
        generalHeaderPosition = pos++
        volumeSeekPosition = pos++
        googleFitSwitchPosition = pos++
        cacheClearPosition = pos++
        languagePosition = pos++
        itemCount = pos
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 5 pairs with the ringtone picker started in onSettingItemClick; a null
        // picked URI leaves the stored ringtone as it was.
        if (resultCode == RESULT_OK && requestCode == 5) {
            val uri = data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            if (uri != null) {
                UserProfile.getInstance().updateRingtone(uri)
                this.binding.recyclerListView.adapter?.notifyItemChanged(ringtonePosition)
            }
        }

        // Request code 1414 pairs with the GoogleFitSync.requestPermissions call in
        // onGoogleFitChecked. On cancel, the switch row is rebound so it again shows
        // checkConnected. Any other result code shows the connected snackbar.
        if (requestCode == 1414) {
            if (resultCode == RESULT_CANCELED) {
                this.binding.recyclerListView.adapter?.notifyItemChanged(googleFitSwitchPosition)
            } else {
                showGoogleFitConnectedSnack()
            }
        }
    }

    /**
     * Shared by the permission result path and by the switch path where Fit already reports
     * connected.
     */
    private fun showGoogleFitConnectedSnack() {
        Snackbar.make(this.binding.recyclerListView, AppContext.getString(R.string.toast_connected_googlefit), Snackbar.LENGTH_LONG)
            .setAction(AppContext.getString(android.R.string.ok)) {
                onGoogleFitSnackAction(it)
            }
            .show()
    }

    // the action only dismisses the snackbar
    private fun onGoogleFitSnackAction(view: View) {
    }

    /**
     * Handles only the rows that isEnabled reports as clickable; the switch, slider and spacer
     * rows react through their own widgets instead.
     */
    private fun onSettingItemClick(view: View, position: Int) {
      if (position == restTimePosition) {
            // The rest-time sheet is shown first and its delegate is set afterwards. A chosen
            // value is saved to restSet, the sheet is dismissed and the rest-time row is rebound
            // to show the new count of seconds.
            val sheet: BottomSheetDialog = BottomSheetDialog(this)
            val content: SheetRestSet = layoutInflater.inflate(R.layout.sheet_rest_set, null) as SheetRestSet
            sheet.setContentView(content)
            sheet.show()

            content.delegate = object: IntCallback {
                override fun onValueChanged(newValue: Int) {
                    UserProfile.getInstance().restSet = newValue
                    sheet.dismiss()

                    this@SettingsActivity.binding.recyclerListView.adapter?.notifyItemChanged(restTimePosition)
                }
            }
        } else if (position == notificationTimePosition) {
            // A 24-hour picker seeded with the stored hydrationHour and hydrationMinute, the same
            // fields the notification-time row displays.
            val fragment: TimePickerDialog =
                TimePickerDialog(
                    ContextThemeWrapper(this, R.style.AppTheme_TimePicker),
                    { _, h, m -> onNotificationTimeSet(this, h, m) },
                    UserProfile.getInstance().hydrationHour,
                    UserProfile.getInstance().hydrationMinute,
                    true
                )
            fragment.setMessage(AppContext.getString(R.string.notice_workout))
            fragment.show()
            return
        } else if (position == weightTrackerTimePosition) {
            // The same kind of picker for the weight-tracker row, seeded from hydrationTrackerHour
            // and hydrationTrackerMinute.
            val fragment: TimePickerDialog =
                TimePickerDialog(
                    ContextThemeWrapper(this, R.style.AppTheme_TimePicker),
                    { _, h, m -> onWeightTrackerTimeSet(this, h, m) },
                    UserProfile.getInstance().hydrationTrackerHour,
                    UserProfile.getInstance().hydrationTrackerMinute,
                    true
                )
            fragment.setMessage(AppContext.getString(R.string.notice_weight))
            fragment.show()
            return
        } else if (position == ringtonePosition) {
            // Opens the system picker limited to notification sounds, with the current profile
            // ringtone preselected; the result returns through onActivityResult with code 5.
            val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, AppContext.getString(R.string.action_select_ringtone))
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, UserProfile.getInstance().ringtone)
            startActivityForResult(intent, 5)
            return
        } else if (position == languagePosition) {
            val intent = Intent(this, AmendLanguageActivity::class.java)
            startActivity(intent)
            return
        } else if (position == cacheClearPosition) {
            // Clears filesDir, then rebinds the row so it recomputes and shows the directory size
            // again.
            DeviceConfig.clearCache(filesDir)
            this.binding.recyclerListView.adapter?.notifyItemChanged(cacheClearPosition)
        }
    }

    /**
     * Saves the chosen time through UserProfile and passes a lambda that schedules
     * NotificationWorkoutTask daily at the hour and minute given back to it, then rebinds the time
     * row.
     */
    private fun onNotificationTimeSet(context: SettingsActivity, hourOfDay: Int, minute: Int) {
        UserProfile.getInstance().setHydrationReminderTime(hourOfDay, minute) { h, m ->
            NotificationWorkoutTask.scheduleDailyAt(context, h, m)
        }

        this.binding.recyclerListView.adapter?.notifyItemChanged(notificationTimePosition)
    }

    /**
     * Stores the time first, then rebinds the row, then calls scheduleDailyAlarm, which takes no
     * time arguments.
     */
    private fun onWeightTrackerTimeSet(context: SettingsActivity, hourOfDay: Int, minute: Int) {
        UserProfile.getInstance().setHydrationHours(hourOfDay, minute)

        this.binding.recyclerListView.adapter?.notifyItemChanged(weightTrackerTimePosition)
        NotificationWeightTracker.scheduleDailyAlarm()
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Holds no data of its own: each call reads the activity's position fields and the current
     * profile, device or Fit state, so rebinding a row always shows the present values.
     */
    inner class SettingsInternalAdapter : RecyclerListView.PinnedHeaderAdapter() {

        override fun getItemCount(): Int {
            return this@SettingsActivity.itemCount
        }

        /**
         * View-type ids compared in getItemViewType and onCreateViewHolder; the two methods must
         * agree on them.
         */
        private val headerType = 0
        private val imageType = 1
        private val checkableType = 2
        private val labelType = 3
        private val seekType = 4
        private val spacerType = 5

        /**
         * A null holder and an adapterPosition of NO_POSITION (-1) match none of the six rows, so
         * both return false.
         */
        override fun isEnabled(holder: RecyclerView.ViewHolder?): Boolean {
            if (holder == null) return false
            val position = holder.adapterPosition

            return position == languagePosition
                    || position == restTimePosition
                    || position == ringtonePosition
                    || position == notificationTimePosition
                    || position == weightTrackerTimePosition
                    || position == cacheClearPosition
        }

        /**
         * Maps each index to a view type; for example index 7 (volumePosition) and index 12
         * (restTimeLabelPosition) become spacers. With the current 18 rows every index is mapped,
         * so the exception is reached only if updateRowPositions gains a row that is not listed
         * here.
         */
        override fun getItemViewType(i: Int): Int {
            if (i == notificationSwitchPosition || i == googleFitSwitchPosition || i == googleFitPosition) {
                return checkableType
            } else if (i == weightPosition || i == volumeSeekPosition) {
                return seekType
            } else if (i == languagePosition) {
                return imageType
            } else if (i == notificationHeaderPosition) {
                return headerType
            } else if (i == weightHeaderPosition) {
                return headerType
            } else if (i == generalHeaderPosition) {
                return headerType
            } else if (i == notificationTimePosition || i == weightTrackerTimePosition) {
                return labelType
            } else if (i == restTimePosition || i == ringtonePosition) {
                return labelType
            } else if (i == restTimeLabelPosition) {
                return spacerType
            } else if (i == labelGroupPosition) {
                return spacerType
            } else if (i == cacheClearPosition) {
                return labelType
            } else if (i == volumePosition) {
                return spacerType
            } else if (i == workoutsHeaderPosition) {
                return headerType
            } else {
                throw IllegalStateException("Wow")
            }
        }

        /**
         * Spacer rows have no branch here and keep their bare view. Each branch checks the holder
         * type before binding, so a holder of the wrong type is left unbound rather than causing a
         * crash.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            if (i == notificationHeaderPosition) {
                if (viewHolder is WidgetListHeader) {
                    viewHolder.bind(AppContext.getString(R.string.settings_notification))
                }
            } else if (i == googleFitPosition) {
                if (viewHolder is WidgetSettingsCheckable) {
                    // Before binding, the listener is replaced with a no-op. Setting the checked
                    // state on a recycled holder would otherwise fire the previous listener and
                    // write that state back to the profile. The real listener is attached only
                    // after bind.
                    viewHolder.mSwitch.setOnCheckedChangeListener { _, _ -> }

                    viewHolder.bind(AppContext.getString(R.string.settings_notification),
                        null,
                        UserProfile.getInstance().weightTrackerEnabled)

                    viewHolder.mSwitch.setOnCheckedChangeListener { _, isChecked -> onNotificationChecked(isChecked)}
                }
            } else if (i == googleFitSwitchPosition) {
                if (viewHolder is WidgetSettingsCheckable) {
                    viewHolder.mSwitch.setOnCheckedChangeListener { _, _ -> }

                    viewHolder.bind(AppContext.getString(R.string.general_settings_googlefit),
                        null,
                        GoogleFitSync.INSTANCE.checkConnected(this@SettingsActivity))

                    viewHolder.mSwitch.setOnCheckedChangeListener { _, isChecked -> onGoogleFitChecked(isChecked)}
                }
            } else if (i == weightHeaderPosition) {
                if (viewHolder is WidgetListHeader) {
                    viewHolder.bind(AppContext.getString(R.string.group_weight))
                }
            } else if (i == weightPosition) {
                if (viewHolder is WidgetSettingsSeek) {
                    // The slider shows weightChartDays within the range 10 to 360.
                    viewHolder.bind(AppContext.getString(R.string.settings_weight),
                        null,
                        UserProfile.getInstance().weightChartDays,
                        10,
                        360)

                    viewHolder.mSlideBar.setDelegate(object : SeekBar.ProgressListener { override fun onProgressChanged(a: Int, b: Int) = onWeightSeekChanged(viewHolder, a, b) })
                }
            } else if (i == volumeSeekPosition) {
                if (viewHolder is WidgetSettingsSeek) {
                    // The volume slider runs from 0 to the controller's maximum and starts at its
                    // current volume.
                    viewHolder.bind(AppContext.getString(R.string.settings_volume),
                        null,
                        this@SettingsActivity.audioController.getVolume(),
                        0, audioController.getMaxVolume())

                    viewHolder.mSlideBar.setDelegate(object : SeekBar.ProgressListener { override fun onProgressChanged(a: Int, b: Int) = onVolumeSeekChanged(viewHolder, a, b) })
                }
            } else if (i == workoutsHeaderPosition) {
                if (viewHolder is WidgetListHeader) {
                    viewHolder.bind(AppContext.getString(R.string.group_workouts))
                }
            } else if (i == generalHeaderPosition) {
                if (viewHolder is WidgetListHeader) {
                    viewHolder.bind(AppContext.getString(R.string.group_general))
                }
            } else if (i == restTimePosition) {
                if (viewHolder is WidgetSettingsLabel) {
                    // Uses the plural form for restSet seconds, so the text for 1 differs from the
                    // text for other counts.
                    viewHolder.bind(AppContext.getString(R.string.settings_rest_time),
                        null,
                        AppContext.getQuantityStringWithCount(R.plurals.seconds_count, UserProfile.getInstance().restSet))
                }
            } else if (i == ringtonePosition) {
                if (viewHolder is WidgetSettingsLabel) {
                    val defaultRingtoneUri = UserProfile.getInstance().ringtone
                    // getRingtone can return null, and any exception from getTitle is swallowed;
                    // in both cases the subtitle is bound as null.
                    val defaultRingtone: Ringtone? = RingtoneManager.getRingtone(this@SettingsActivity, defaultRingtoneUri)
                    var title: String? = null
                    if (defaultRingtone != null) {
                        try {
                            title = defaultRingtone.getTitle(this@SettingsActivity)
                        } catch (_: Exception) {}
                    }

                    viewHolder.bind(AppContext.getString(R.string.settings_sound),
                        title,
                        "")
                }
            } else if (i == notificationTimePosition) {
                if (viewHolder is WidgetSettingsLabel) {
                    viewHolder.bind(AppContext.getString(R.string.notification_daily),
                        AppContext.getString(R.string.notification_daily_time),
                        String.format(viewModel.getLocale(), "%02d:%02d", UserProfile.getInstance().hydrationHour, UserProfile.getInstance().hydrationMinute))
                }
            } else if (i == weightTrackerTimePosition) {
                if (viewHolder is WidgetSettingsLabel) {
                    viewHolder.bind(AppContext.getString(R.string.notification_daily_tracker),
                        AppContext.getString(R.string.notification_daily_time),
                        String.format(viewModel.getLocale(), "%02d:%02d", UserProfile.getInstance().hydrationTrackerHour, UserProfile.getInstance().hydrationTrackerMinute))
                }
            } else if (i == notificationSwitchPosition) {
                if (viewHolder is WidgetSettingsCheckable) {
                    viewHolder.mSwitch.setOnCheckedChangeListener { _, _ -> }

                    viewHolder.bind(AppContext.getString(R.string.settings_notification),
                        null,
                        UserProfile.getInstance().hydrationEnabled)

                    viewHolder.mSwitch.setOnCheckedChangeListener { _, isChecked -> onTrackerChecked(isChecked)}
                }
            } else if (i == languagePosition) {
                if (viewHolder is WidgetSettingsRightImage) {
                    // Matches the view model's language string against each LanguageOption's
                    // toString; if none matches, the row shows ENGLISH.
                    var language = LanguageOption.values().firstOrNull { it.toString() == viewModel.getLanguage() }
                    if (language == null) language = LanguageOption.ENGLISH

                    viewHolder.bind(this@SettingsActivity,
                        AppContext.getString(R.string.label_settings_language),
                        language.getDisplayName(),
                        language.getFlagResId())
                }
            } else if (i == cacheClearPosition) {
                if (viewHolder is WidgetSettingsLabel) {
                    val title = AppContext.getString(R.string.settings_removevideo_cache)
                    viewHolder.bind(title,
                        null,
                        DeviceConfig.formatSize(DeviceConfig.getDirectorySize(filesDir)))
                }
            }
        }

        /**
         * Only the second callback argument is used: it becomes the label text and the stored
         * chart-day count. The holder is cast, so it must be the WidgetSettingsSeek this listener
         * was attached to.
         */
        private fun onWeightSeekChanged(viewHolder: RecyclerView.ViewHolder, a1: Int, a2: Int) {
            (viewHolder as WidgetSettingsSeek).mWidgetLabel.text = a2.toString()

            UserProfile.getInstance().updateWeightChartDays(a2)
        }

        /**
         * Attached to the notification-switch row; it writes the hydration-enabled flag.
         */
        private fun onTrackerChecked(b: Boolean) {
            UserProfile.getInstance().updateHydrationEnabled(b)
        }

        /**
         * Attached to the googleFitPosition row, whose switch shows weightTrackerEnabled; it
         * writes that flag.
         */
        private fun onNotificationChecked(b: Boolean) {
            UserProfile.getInstance().weightTrackerEnabled = b
        }

        /**
         * Turning the switch on starts the permission flow with code 1414 when Fit is not
         * connected, or shows the connected snackbar when it is. Turning it off disconnects.
         */
        private fun onGoogleFitChecked(isEnabled: Boolean) {
            if (isEnabled) {
                if (!GoogleFitSync.INSTANCE.checkConnected(this@SettingsActivity)) {
                    GoogleFitSync.INSTANCE.requestPermissions(this@SettingsActivity, 1414)
                } else {
                    showGoogleFitConnectedSnack()
                }
            } else {
                GoogleFitSync.INSTANCE.disconnect(this@SettingsActivity)
            }
        }

        /**
         * Like the weight slider, it shows the second callback argument and passes it to the audio
         * controller.
         */
        private fun onVolumeSeekChanged(viewHolder: RecyclerView.ViewHolder, a1: Int, a2: Int) {
            (viewHolder as WidgetSettingsSeek).mWidgetLabel.text = a2.toString()

            audioController.setVolume(a2)
        }

        /**
         * Each known type inflates its layout with attachToRoot false, so RecyclerView does the
         * attaching, and gives the row the shared settings background colour.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == headerType) {
                val view = LayoutInflater.from(this@SettingsActivity)
                    .inflate(R.layout.widget_settings_header, parent, false)

                val viewHolder = WidgetListHeader(view)
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this@SettingsActivity, R.color.decorated_settings_background))

                return viewHolder
            } else if (viewType == checkableType) {
                val view = LayoutInflater.from(this@SettingsActivity)
                    .inflate(R.layout.widget_settings_checkable, parent, false)

                val viewHolder = WidgetSettingsCheckable(view)
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this@SettingsActivity, R.color.decorated_settings_background))

                return viewHolder
            } else if (viewType == labelType) {
                val view = LayoutInflater.from(this@SettingsActivity)
                    .inflate(R.layout.widget_settings_right_label, parent, false)

                val viewHolder = WidgetSettingsLabel(view)
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this@SettingsActivity, R.color.decorated_settings_background))

                return viewHolder
            } else if (viewType == imageType) {
                val view = LayoutInflater.from(this@SettingsActivity)
                    .inflate(R.layout.widget_settings_right_image, parent, false)

                val viewHolder = WidgetSettingsRightImage(view)
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this@SettingsActivity, R.color.decorated_settings_background))

                return viewHolder
            } else if (viewType == seekType) {
                val view = LayoutInflater.from(this@SettingsActivity)
                    .inflate(R.layout.widget_settings_slide, parent, false)

                val viewHolder = WidgetSettingsSeek(view)
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this@SettingsActivity, R.color.decorated_settings_background))

                return viewHolder
            } else if (viewType == spacerType) {
                // Spacer rows need no binding, so a bare ChartView, full width with wrap-content
                // height, is wrapped in an anonymous ViewHolder.
                val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                val view1 = ChartView(this@SettingsActivity)
                view1.layoutParams = layoutParams

                return object : RecyclerView.ViewHolder(view1) {}
            } else {
                // Reached only for a type id that getItemViewType never returns.
                throw IllegalStateException("Wow")
            }
        }
    }

    companion object
}
