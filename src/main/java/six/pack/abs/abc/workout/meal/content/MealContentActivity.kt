/*
 * Hosts the meal plan content for one week schedule and week number, both carried as intent extras
 * written by createIntent. onCreate sets up the toolbar with an up button and title, then adds
 * MealContentFragment under the tag "tag" only when no fragment with that tag exists yet. On
 * recreation after a configuration change, the restored fragment is kept and the early return
 * skips adding a second one.
 */
package six.pack.abs.abc.workout.meal.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.core.AppContext
import dagger.hilt.android.AndroidEntryPoint
import databinding.MealContentBinding
import schedule.WeekSchedule
import six.pack.abs.abc.workout.R

@AndroidEntryPoint
class MealContentActivity : BaseMealContentActivity() {

    private lateinit var binding: MealContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MealContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = AppContext.getString(R.string.meal_title)
        if (supportFragmentManager.findFragmentByTag("tag") != null) {
            return
        }
        // Maps the stored int back to the enum by matching value; first throws
        // NoSuchElementException if no entry's value equals the extra, and 0 is used when the
        // extra is absent.
        WeekSchedule.values()
            .first { weekMeal -> weekMeal.value == intent.getIntExtra(":arg:schedule:week", 0) }
            .also { weekScheduleMeal ->
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.fragmentContainer,
                        MealContentFragment.newInstance(
                            weekScheduleMeal = weekScheduleMeal,
                            week = intent.getIntExtra(":arg:week", 0),

                            ),
                        "tag"
                    )
                    .commit()
            }
    }

    /**
     * The up arrow closes the activity with finish rather than navigating to a parent, and the
     * call still passes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * These extra keys must match the ones read in onCreate; the enum travels as its int value
         * and is looked up again from it.
         */
        fun createIntent(context: Context, weekScheduleMeal: WeekSchedule, week: Int): Intent {
            return Intent(context, MealContentActivity::class.java)
                .putExtra(":arg:schedule:week", weekScheduleMeal.value)
                .putExtra(":arg:week", week)
        }
    }
}
