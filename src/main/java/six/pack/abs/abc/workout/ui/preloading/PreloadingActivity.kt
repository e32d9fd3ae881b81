/*
 * Hosts the preloading flow and reacts to two callbacks. When a program has loaded, it shows a
 * PreloadingBottomSheet for that program id and session uuid. When a program day is started, it
 * opens TaskExecutorActivity for that day. Callers build the launch intent with createIntent,
 * which hands the program id and day to PreloadingActivity2.putArgs.
 */
package six.pack.abs.abc.workout.ui.preloading

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.preloading.PreloadingActivity2
import app.datasource.Gender
import java.util.UUID
import six.pack.abs.abc.workout.executing.TaskExecutorActivity

class PreloadingActivity : PreloadingHiltActivity() {

    private val viewModel by viewModels<PreloadingAppViewModel>()

    override fun onProgramLoaded(programId: Long, uuid: String) {
        val bottomSheet = PreloadingBottomSheet.FACTORY.newInstance(programId, uuid)
        // A fresh random tag is used on each call, so the fragment manager never matches a new
        // sheet to an earlier one by tag.
        bottomSheet.show(supportFragmentManager, UUID.randomUUID().toString())
    }

    override fun onStartProgramDay(programId: Long, day: Int) {
        lifecycleScope.launch {
            // The executor intent gets 0 as its second argument, the program id converted to Int,
            // the requested day, and Gender.FEMALE as a fixed value.
            this@PreloadingActivity.startActivity(
                TaskExecutorActivity.Launcher.createIntent(
                    this@PreloadingActivity,
                    0,
                    programId.toInt(),
                    day,
                    Gender.FEMALE
                )
            )
        }
    }

    companion object {

        fun createIntent(context: Context, programId: Long, day: Int): Intent {
            val intent = Intent(context, PreloadingActivity::class.java)
            PreloadingActivity2.putArgs(intent, programId, day)
            return intent
        }

    }

}
