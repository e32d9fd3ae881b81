/*
 * Shows the onboarding steps in a pager with swiping turned off, so pages move forward only
 * through advance. Presses of the first button and events from the view model's eventSubject both
 * call advance. Each page change sets the status-bar style, the button colors and visibility, and
 * tells the view model the current step. Leaving the last step, pressing the second button, or the
 * end of viewModel.job opens the main screen. The event subscription and the component are
 * released in onDestroy.
 */
package six.pack.abs.abc.workout.onboarding

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.core.AppContext
import app.core.UserProfile
import app.ui.binding.OnboardingViewBinding
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import onboarding.OnboardingComponent
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.OnboardingStep
import six.pack.abs.abc.workout.R
import io.reactivex.rxkotlin.plusAssign
import six.pack.abs.abc.workout.ui.main.MainActivity
import views.setBottomMargin
import views.setTopMargin

class OnboardingActivity : GeneratedOnboardingActivity() {
    private lateinit var binding: OnboardingViewBinding
    /**
     * Resolved lazily against the activity's own store, default factory and default extras (the
     * producer is null), so the same instance survives a configuration change.
     */
    private val viewModel: OnboardingViewModel by ViewModelLazy(
        OnboardingViewModel::class,
        ViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    private val component: OnboardingComponent by lazy {
        OnboardingComponent(this)
    }
    private val disposables = CompositeDisposable()

    /**
     * Opens the main screen and clears the first-start flag, then finishes this screen so onboarding
     * is not left behind on the back stack. The main screen joins this task, so the task stays.
     */
    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        UserProfile.getInstance().updateFirstStart(false)
        finish()
    }

    private fun advance(binding: OnboardingViewBinding) {
        // Example: with four steps, indexes 0 to 2 move one page on with animation, while index 3
        // fails the check and opens the main screen.
        if (binding.viewPager.currentItem < viewModel.steps.size - 1) {
            val step = viewModel.steps[binding.viewPager.currentItem]
            // Leaving an ANIMATING page disables the first button; onPageSelected enables it again
            // once a page that is not ANIMATING is shown.
            if (step == OnboardingStep.ANIMATING) {
                binding.firstButton.isEnabled = false
            }
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        } else {
            openMainActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.StepOnboarding)
        super.onCreate(savedInstanceState)
        binding = OnboardingViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With swiping off, pages change only through advance.
        binding.viewPager.setPagingEnabled(false)
        binding.viewPager.adapter = OnboardingPagerAdapter(viewModel.steps, supportFragmentManager)
        binding.secondButton.setTopMargin(resources.getDimensionPixelSize(R.dimen.a4))
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // The first page clears the light-status-bar flag and uses white button styling;
                // every later page sets the flag and uses purple styling.
                if (position == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        window.decorView.systemUiVisibility =
                            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                    binding.firstButton.setTextColor(Color.WHITE)
                    binding.firstButton.strokeColor = ColorStateList.valueOf(Color.WHITE)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    val newColor = ContextCompat.getColor(
                        this@OnboardingActivity,
                        R.color.onboardPurpleB
                    )
                    binding.firstButton.setTextColor(newColor)
                    binding.firstButton.strokeColor = ColorStateList.valueOf(newColor)
                }
                val step = viewModel.steps[position]
                // The view model is told of every page that becomes selected.
                viewModel.setViewState(step)
                // ANIMATING pages hide both buttons, so they move on through eventSubject events
                // or the end of the job.
                if (step == OnboardingStep.ANIMATING) {
                    binding.secondButton.visibility = View.GONE
                    binding.firstButton.visibility = View.GONE
                } else {
                    binding.secondButton.visibility = View.VISIBLE
                    binding.firstButton.visibility = View.VISIBLE
                    binding.firstButton.isEnabled = true
                }
            }
        })
        // Only a fresh start sets the first step; after recreation the retained view model is left
        // as it is.
        if (savedInstanceState == null) {
            viewModel.setViewState(viewModel.steps[0])
        }
        binding.firstButton.setOnClickListener { advance(binding) }
        binding.firstButton.text = AppContext.getString(R.string.buttonStart)
        binding.secondButton.setOnClickListener {
            openMainActivity()
        }

        // Each event advances one page, just as a press of the first button does; errors go to
        // ErrorIgnorer and completion does nothing.
        val subscription = viewModel.eventSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                advance(binding)
            }, ErrorIgnorer, { })
        // Kept in disposables so that onDestroy ends the subscription.
        disposables.plusAssign(subscription)
        // Waits for the view model's job. When the activity is destroyed, lifecycleScope is
        // cancelled, so join throws and the catch swallows it, and the isActive check then skips
        // opening the main screen. If the job completes while the activity lives, the main screen
        // opens.
        lifecycleScope.launch {
            try {
                viewModel.job.join()
            } catch (t: Exception) {
                // Failures are ignored; the main screen is opened below either way.
            } finally {
                if (currentCoroutineContext().isActive) {
                    openMainActivity()
                }
            }
        }
        binding.firstButton.setBottomMargin(resources.getDimensionPixelSize(R.dimen.a6))
        // The ready listener is empty; initialize runs after it is set, and release in onDestroy
        // pairs with it.
        component.setOnReadyListener {
        }
        component.initialize()
    }

    override fun onDestroy() {
        component.release()
        disposables.dispose()
        super.onDestroy()
    }
}
