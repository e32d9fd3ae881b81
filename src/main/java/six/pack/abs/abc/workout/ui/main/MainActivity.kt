/*
 * Hosts the main screen: a drawer menu and a bottom navigation bar bound to the navigation graph,
 * where drawer entries either switch bottom tabs or open separate screens. onCreate first sends
 * unsupported locales to language selection and first starts away from this screen. Only after
 * those checks does it inflate the layout, wire the drawer, register for NotificationCenter events
 * and ask for notification and alarm permissions. Those events later relabel the drawer or push
 * new weight entries to Google Fit. Deep-link data from launching and new intents goes to
 * BranchUtils, and the observers added in onCreate are removed in onDestroy.
 */
package six.pack.abs.abc.workout.ui.main

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.facebook.appevents.AppEventsLogger
import io.reactivex.disposables.CompositeDisposable

import app.binding.MainBinding
import app.core.AppContext
import app.core.AppVariant
import app.core.UserProfile
import deeplink.BranchUtils
import app.core2.NotificationCenter
import app.core2.RateAppHelper
import app.fit.GoogleFitSync
import rest.RestSetCheck
import app.state.AppState
import app.util2.MainThreadUtils

import com.google.android.material.navigation.NavigationView

import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.onboarding.OnboardingActivity
import six.pack.abs.abc.workout.ui.ProfileActivity
import six.pack.abs.abc.workout.ui.help.HelpActivity
import six.pack.abs.abc.workout.ui.rating.AppRatingActivity
import six.pack.abs.abc.workout.ui.selectlanguage.SelectLanguageActivity
import six.pack.abs.abc.workout.ui.settings.SettingsActivity
import six.pack.abs.abc.workout.ui.weight.WeightActivity

import java.util.Date
import java.util.UUID

class MainActivity : MainActivityBase(), NotificationCenter.Observer,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in onCreate only after the locale and first-start checks pass; the drawer, menu and
     * back-press code all read it.
     */
    private lateinit var binding: MainBinding

    private val viewModel: MainViewModel by viewModels()

    /**
     * Disposed in onDestroy, so any subscriptions added to it end with this activity.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Matched in onActivityResult, where a RESULT_OK reply with non-null data under this code
        // marks the app as rated.
        private const val CHECK_ACTIVITY_REQUEST_CODE = 23
    }

    /**
     * Only an intent carrying a data Uri is passed on. Both onCreate and onNewIntent call this, so
     * a link reaches BranchUtils whether the activity is new or reused.
     */
    private fun handleIntentData(intent: Intent) {
        intent.data?.also {
            BranchUtils(this).onIntentLaunch(it)
        }
    }

    private fun handlePermissionResult(map: Map<String, Boolean>) {
    }

    private fun onResponsibilityAccepted(di: DialogInterface?, i: Int) {
    }

    /**
     * The shared text is the localized body, a newline, then the view model's app URL, so body B
     * and URL U give "B\nU"; the chooser lets the user pick the target app.
     */
    private fun shareApp() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "${AppContext.getString(R.string.share_application_body)}\n${viewModel.appUrl}")
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, AppContext.getString(R.string.intent_choose_title)))
    }

    /**
     * Titles are set in code from AppContext strings rather than left to the menu resource, so
     * calling this again after a language change relabels every listed item and both header
     * labels.
     */
    private fun updateMenuTitles() {
        with(binding.navigationView.menu) {
            findItem(R.id.navigation_workouts).title = AppContext.getString(R.string.tab_workout)
            findItem(R.id.navigation_loss).title = AppContext.getString(R.string.bottom_community)
            findItem(R.id.group_application).title = AppContext.getString(R.string.group_application)
            findItem(R.id.navigation_settings).title = AppContext.getString(R.string.menu_navigation_settings)
            findItem(R.id.group_progress).title = AppContext.getString(R.string.menu_group_progress)
            findItem(R.id.navigation_profile).title = AppContext.getString(R.string.menu_navigation_profile)
            findItem(R.id.navigation_wieght_chart).title = AppContext.getString(R.string.menu_navigation_weight)
            findItem(R.id.navigation_rate).title = AppContext.getString(R.string.menu_navigation_rate)
            findItem(R.id.navigation_share).title = AppContext.getString(R.string.menu_navigation_share)
            findItem(R.id.navigation_responsibility).title =
                AppContext.getString(R.string.menu_navigation_responsibility)
            findItem(R.id.navigation_meal).title = AppContext.getString(R.string.tab_meal)
            // Header view 0 is the first header attached to the navigation view; it holds the
            // trainers and app-name labels read below.
            val navigationView = binding.navigationView.getHeaderView(0)
            navigationView.findViewById<TextView>(R.id.trainingsLabel).text = AppContext.getString(R.string.nav_header_trainers)
            val appName = viewModel.appName
            navigationView.findViewById<TextView>(R.id.appNameLabel).text = appName
        }
    }

    /**
     * Entry point for EVENT_REFRESH_TITLES from onNotification.
     */
    private fun refreshNavigation() {
        updateMenuTitles()
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * The workout, meal and loss entries only change the bottom bar selection, which
     * setupWithNavController in onCreate turns into navigation; the other entries open activities,
     * a dialog or the share chooser. Always returns true, so every tapped item is shown as
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_workouts -> {
                binding.bottomNavigationView.selectedItemId = R.id.menu_bottom_workout
                closeDrawer()
            }

            R.id.navigation_meal -> {
                binding.bottomNavigationView.selectedItemId = R.id.menu_bottom_meal
                closeDrawer()
            }

            R.id.navigation_loss -> {
                binding.bottomNavigationView.selectedItemId = R.id.menu_bottom_loose
                closeDrawer()
            }

            R.id.navigation_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
                closeDrawer()
            }

            R.id.navigation_profile -> {
                startActivity(Intent(this, ProfileActivity::class.java))
                closeDrawer()
            }

            R.id.navigation_wieght_chart -> {
                startActivity(Intent(this, WeightActivity::class.java))
                closeDrawer()
            }

            R.id.navigation_rate -> {
                // The rating screen starts 220 ms later, after the drawer has begun closing,
                // instead of at the same moment.
                MainThreadUtils.postDelayed({
                     startActivity(Intent(this, AppRatingActivity::class.java))
                }, 220L)

                closeDrawer()
            }

            R.id.navigation_responsibility -> {
                AlertDialog.Builder(this).setTitle(AppContext.getString(R.string.menu_navigation_responsibility))
                    .setMessage(AppContext.getString(R.string.responsibility_text))
                    .setPositiveButton(
                        AppContext.getString(android.R.string.ok)
                    ) { di, i -> onResponsibilityAccepted(di, i) }.create().show()
                closeDrawer()
            }

            // Unlike the other entries, this one leaves the drawer open and the chooser appears
            // over it.
            R.id.navigation_share -> {
                shareApp()
            }
        }

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CHECK_ACTIVITY_REQUEST_CODE -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // A successful result without data is ignored, and the app is not marked
                        // as rated.
                        data ?: return
                        RateAppHelper.INSTANCE.setRated(this, true)
                    }
                }
            }
        }
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does it fall through to the
     * default behaviour.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
            binding.drawerLayout.closeDrawer(binding.navigationView)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the activity is created without an action bar;
        // the toolbar is installed as the action bar further down.
        setTheme(R.style.AppTheme_NoActionBar)

        super.onCreate(savedInstanceState)

        // An unsupported locale leaves this screen before anything else runs, so no tracking,
        // observers or layout are set up in that case.
        if (!viewModel.isLocaleSupported) {
            startActivity(Intent(this, SelectLanguageActivity::class.java))
            finish()
            return
        }

        if (UserProfile.getInstance().firstStart) {
            UserProfile.getInstance().updateFirstStart(true)
        }

        // On first start only the ABS variant opens onboarding. Every variant then finishes this
        // screen and returns before the layout is inflated.
        if (UserProfile.getInstance().firstStart) {
            when (viewModel.appConfig) {
                AppVariant.ABS -> startActivity(Intent(this, OnboardingActivity::class.java))
                else -> {}
            }

            finish()
            return
        } else {
            viewModel.track(AppState.MainScreen)
        }

        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        AppEventsLogger.newLogger(this).logEvent("startMainActivity")

        // The toggle links the toolbar's navigation button to the drawer. The two string ids are
        // its descriptions for opening and closing, and syncState matches its icon to the drawer's
        // current state.
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar, android.R.string.ok, android.R.string.no
        )
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()

        // Set after syncState, so this icon replaces the toggle's own. A null tint list keeps the
        // drawer's menu icons in their own colours.
        binding.toolbar.setNavigationIcon(R.drawable.hamburger_icon)
        binding.navigationView.itemIconTintList = null
        binding.navigationView.setNavigationItemSelectedListener(this)

        updateMenuTitles()

        // on a fresh start, show the rate screen when it is due
        if (savedInstanceState == null && RateAppHelper.INSTANCE.shouldShowRate(this)) {
            startActivity(Intent(this, AppRatingActivity::class.java))
        }

        // The three observers added here are removed in onDestroy; onNotification acts on the
        // refresh and weight events.
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_REFRESH_TITLES)

        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_WEIGHT_ADDED)

        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_MAIN_OBSERVED)

        viewModel.refreshShortcuts()

        // The stored rest set is checked and repaired when invalid, before the rest of startup
        // continues.
        val restSetCheck = RestSetCheck(UserProfile.getInstance().restSet)
        if (!restSetCheck.isValid()) {
            restSetCheck.fix()
        }

        // Variants other than ABS mark the intro screen as seen, since on first start only ABS
        // opens onboarding.
        if (viewModel.appConfig != AppVariant.ABS) {
            if (!UserProfile.getInstance().introScreen && !UserProfile.getInstance().introScreen) {
                UserProfile.getInstance().introScreen = true
            }
        }

        val intent = intent
        // handle data of the launching intent
        handleIntentData(intent)

        // The tablet flag is read from a boolean resource, so it follows the device's resource
        // configuration.
        viewModel.sendStartupEvent(resources.getBoolean(R.bool.isTablet))

        viewModel.createBranchLink()

        // The cast fails if the fragment at nav_host_fragment is missing or is not a
        // NavHostFragment.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController)

        // The launcher is registered directly on the registry under a fresh random key on each
        // onCreate, and its results go to handlePermissionResult.
        val requestPermissionLauncher = activityResultRegistry
            .register(UUID.randomUUID().toString(), ActivityResultContracts.RequestMultiplePermissions()) { map -> handlePermissionResult(map) }
        // POST_NOTIFICATIONS and USE_EXACT_ALARM are only considered on API 33+,
        // SCHEDULE_EXACT_ALARM on API 31+. A permission is added only when it is not granted.
        val permissions = emptyList<String>().toMutableList()
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        if (SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.SCHEDULE_EXACT_ALARM
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.SCHEDULE_EXACT_ALARM)
            }
        }

        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.USE_EXACT_ALARM
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.USE_EXACT_ALARM)
            }
        }

        // On an API 31 or 32 device only SCHEDULE_EXACT_ALARM can be in the list; on API 33 and up
        // all three can. The list is empty when everything is already granted.
        requestPermissionLauncher.launch(permissions.toTypedArray())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    /**
     * Removes the same three observers that onCreate adds, then disposes subscriptions before the
     * framework teardown.
     */
    override fun onDestroy() {
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_WEIGHT_ADDED)

        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_REFRESH_TITLES)

        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_MAIN_OBSERVED)

        disposables.dispose()

        super.onDestroy()
    }

    /**
     * A reused activity receives later deep links here; a null intent is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleIntentData(intent)
        }
    }

    /**
     * Help opens its own screen, but the return value still comes from super, so other items keep
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> {
                startActivity(Intent(this, HelpActivity::class.java))
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * EVENT_WEIGHT_ADDED expects a Float as its first argument; a missing or non-Float value, such
     * as a Double, is dropped without error. With 72.5f and Google Fit connected, a weight session
     * of 72.5 is written at the current time.
     */
    override fun onNotification(i: Int, vararg args: Any?) {
        if (i == NotificationCenter.EVENT_REFRESH_TITLES) {
            refreshNavigation()
        } else if (i == NotificationCenter.EVENT_WEIGHT_ADDED) {
            if (args.isEmpty()) {
                return
            }
            val f = args[0] as? Float ?: return

            if (GoogleFitSync.INSTANCE.checkConnected(this)) {
                GoogleFitSync.INSTANCE.insertWeightSession(this, f, Date())
            }

        }
    }
}
