/*
 * Shows the weight profile screen. It adds the weight chart fragment to its container once and
 * sets up a toolbar with an up button. From the options menu it opens a bottom sheet with body
 * index information, which closes itself through a delegate callback.
 */
package six.pack.abs.abc.workout.ui.weight

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.callback.SheetDelegate
import weight.hilt.WeightChartFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.core.AppContext
import app.binding.WeightActivityBinding
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.ui.views.sheet.SheetBodyIndex

class WeightActivity : InjectableActivity() {

    private lateinit var binding: WeightActivityBinding

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeightActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // toolbar
        setSupportActionBar(binding.toolbar)
        // back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // title
        title = AppContext.getString(R.string.label_weight_profile)
        // The lookup by tag stops a recreated activity from adding a second chart, because the
        // fragment manager restores the existing one.
        if (supportFragmentManager.findFragmentByTag("weight_fragment") == null) {
            val fragment: WeightChartFragment = WeightChartFragment()
            fragment.fragmentTag = "activity_derivate"
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, "weight_fragment").commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_weight_control, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        } else if (menuItem.itemId == R.id.menu_body_index) {
            // display body index information dialog sheet
            val dialog = BottomSheetDialog(this)
            // Inflated without a parent; the cast fails if the layout's root view is not a
            // SheetBodyIndex.
            val content = layoutInflater.inflate(R.layout.sheet_body_index, null) as SheetBodyIndex
            // dialog
            dialog.setContentView(content)
            dialog.show()
            // callback
            content.setDelegate(object : SheetDelegate {
                override fun onClose() {
                    dialog.dismiss()
                }
            })
        }
        // Every item, whether handled here or not, is also passed to the superclass, and its
        // result is returned.
        return super.onOptionsItemSelected(menuItem)
    }
}
