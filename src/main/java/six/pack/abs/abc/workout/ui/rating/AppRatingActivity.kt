/*
 * A dimmed rating dialog where tapping one of five stars lights that star and every star before
 * it, stores the count and reveals the send button. Sending routes on the stored count: five opens
 * the store listing for this package, any other value opens the view model's link. Either way the
 * screen closes and RateAppHelper is marked rated. The star listener and rateOnStore share the
 * rating field, and every exit except the background tap goes through closeScreen, whose mode
 * comes from an intent extra read in onCreate.
 */
package six.pack.abs.abc.workout.ui.rating

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binding.DailyRatingBinding
import app.core2.RateAppHelper
import six.pack.abs.abc.workout.R

class AppRatingActivity : AppRatingBaseActivity() {
    private val viewModel: AppRatingViewModel by viewModels()
    private lateinit var binding: DailyRatingBinding

    /**
     * Number of stars chosen, 0 until a star is tapped. The send button stays hidden until then,
     * so in normal use rateOnStore sees a value from 1 to 5.
     */
    private var rating = 0
    /**
     * Set once in onCreate and false when the intent or its extra is absent.
     */
    private var quitNeeded = false

    private fun dismissRating() {
        closeScreen()
    }

    // Five stars go to the store page, anything lower opens the view model's link.
    private fun rateOnStore() {
        if (rating == 5) {
            // The market: URI needs an app that handles it. If starting it throws, the same
            // details page is opened over http instead.
            try {
                val googlePlay = Intent(Intent.ACTION_VIEW);
                googlePlay.setData(Uri.parse("market://details?id=" + packageName))
                ContextCompat.startActivity(this, googlePlay, null)
            } catch (e: Throwable) {
                val googlePlay = Intent(Intent.ACTION_VIEW);
                googlePlay.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName))
                ContextCompat.startActivity(this, googlePlay, null)
            }

            Toast.makeText(this, R.string.label_rate_google_play, Toast.LENGTH_SHORT).show()
            closeScreen()
        } else {
            try {
                // Any failure to start this link is swallowed, so the screen still closes.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.ratingUrl)))
            } catch (ignored: Exception) {
            }
            closeScreen()
        }
        // Runs after closeScreen in both branches. Finishing only schedules teardown, so this line
        // still executes.
        RateAppHelper.INSTANCE.setRated(this, true)
    }

    /**
     * The INTENT_QUIT_NEEDED extra decides between finish() and ActivityCompat.finishAfterTransition().
     */
    private fun closeScreen() {
        if (quitNeeded) {
            finish()
        } else {
            ActivityCompat.finishAfterTransition(this)
        }
    }

    override fun onBackPressed() {
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dim flag and amount are applied to the window before super.onCreate and
        // setContentView.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes.dimAmount = 0.55f

        super.onCreate(savedInstanceState)
        binding = DailyRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        quitNeeded = intent?.getBooleanExtra(INTENT_QUIT_NEEDED, false) ?: false

        val starClickListener = StarClickListener()
        binding.star1.setOnClickListener(starClickListener)
        binding.star2.setOnClickListener(starClickListener)
        binding.star3.setOnClickListener(starClickListener)
        binding.star4.setOnClickListener(starClickListener)
        binding.star5.setOnClickListener(starClickListener)
        // A no-op listener makes the card consume its own taps, so taps on the card do not count
        // as background taps that close the dialog.
        binding.cardContent.setOnClickListener { v -> ignoreClick(v) }
        // A background tap calls ActivityCompat.finishAfterTransition() directly, so it does not honour quitNeeded the way Close
        // and Back do.
        binding.layout.setOnClickListener { v -> onCloseClick(v) }
        binding.clickSend.setOnClickListener { v -> onRateClick(v) }
        binding.buttonClose.setOnClickListener { v -> onLaterClick(v) }
    }

    private fun ignoreClick(v: View) {}

    private fun onCloseClick(v: View) {
        ActivityCompat.finishAfterTransition(this);
    }

    private fun onRateClick(v: View) {
        rateOnStore();
    }

    private fun onLaterClick(v: View) {
        dismissRating();
    }

    /**
     * One instance is shared by all five stars and tells them apart by view id.
     */
    inner class StarClickListener : View.OnClickListener {
        private val grayStar: Int
        private val yellowStar: Int

        init {
            grayStar = R.drawable.rating_bar_gray
            yellowStar = R.drawable.rating_bar_yellow
        }

        override fun onClick(v: View) {
            // Resetting every star to gray first lets a lower rating clear stars lit earlier. For
            // example, going from 4 to 2 turns stars 3 and 4 gray again.
            binding.star1.setImageResource(grayStar)
            binding.star2.setImageResource(grayStar)
            binding.star3.setImageResource(grayStar)
            binding.star4.setImageResource(grayStar)
            binding.star5.setImageResource(grayStar)

            // Each branch lights stars 1 through n and sets rating to n. For example, tapping
            // star3 gives three yellow stars and a rating of 3. An unmatched id leaves all stars
            // gray and rating unchanged.
            val id = v.id
            if (id == R.id.star1) {
                binding.star1.setImageResource(yellowStar)
                rating = 1
            }

            if (id == R.id.star2) {
                binding.star1.setImageResource(yellowStar)
                binding.star2.setImageResource(yellowStar)
                rating = 2
            }

            if (id == R.id.star3) {
                binding.star1.setImageResource(yellowStar)
                binding.star2.setImageResource(yellowStar)
                binding.star3.setImageResource(yellowStar)
                rating = 3
            }

            if (id == R.id.star4) {
                binding.star1.setImageResource(yellowStar)
                binding.star2.setImageResource(yellowStar)
                binding.star3.setImageResource(yellowStar)
                binding.star4.setImageResource(yellowStar)
                rating = 4
            }

            if (id == R.id.star5) {
                binding.star1.setImageResource(yellowStar)
                binding.star2.setImageResource(yellowStar)
                binding.star3.setImageResource(yellowStar)
                binding.star4.setImageResource(yellowStar)
                binding.star5.setImageResource(yellowStar)
                rating = 5
            }

            // The send button is revealed on the first star tap and stays visible afterwards.
            if (binding.clickSend.visibility != View.VISIBLE) {
                binding.clickSend.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Key for the boolean extra that callers set when the screen should close with a plain
         * finish().
         */
        const val INTENT_QUIT_NEEDED = ":daily:rating:quit:needed"
    }
}
