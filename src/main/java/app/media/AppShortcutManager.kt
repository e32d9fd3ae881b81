/*
 * Publishes launcher shortcuts on Android 7.1 and later: one opens TaskExecutorActivity on a given
 * workout day, and one opens WeightActivity. Each add method builds an intent and a ShortcutInfo
 * under a fixed id. It then updates the dynamic shortcut if that id is already registered, or adds
 * it otherwise. Only the workout shortcut can be removed here, and every call on older releases
 * does nothing.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import app.core.AppContext
import app.datasource.Gender
import app.workout.WorkoutNames
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.executing.TaskExecutorActivity
import six.pack.abs.abc.workout.ui.weight.WeightActivity

class AppShortcutManager(
    private val context: Context,
) {

    /**
     * Because the id is fixed, at most one workout shortcut exists; calling again with another
     * workout or day replaces the previous target instead of adding a second entry.
     */
    fun addWorkoutShortcut(
        workout: Int,
        workoutId: Int,
        day: Int,
        dataSourcesProvider: Gender,
    ) {
        // ShortcutManager exists only from API 25, so below that the call is a no-op; each method
        // repeats this guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // A null service also ends the call quietly, without publishing a shortcut.
            val manager =
                context.getSystemService(ShortcutManager::class.java) ?: return
            val intent = TaskExecutorActivity.createIntent(
                context,
                workout,
                workoutId,
                day,
                dataSourcesProvider,
            )
            intent.action = "org.trickydev.shortcut.OPEN_WORKOUT_SHORTCUT"
            // NEW_TASK combined with CLEAR_TASK clears any existing task for the activity, so the
            // shortcut starts the workout on a fresh task rather than on top of earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

            // For a title of Abs, the long label becomes Abs, a line break, then the
            // workout_shortcut string.
            val title = WorkoutNames.getName(workout)
            val shortcutInfo =
                ShortcutInfo.Builder(context, "shortcut_workout")
                    .setShortLabel(AppContext.getString(R.string.workout_shortcut))
                    .setLongLabel(
                        String.format(
                            "%s\n%s",
                            title,
                            AppContext.getString(R.string.workout_shortcut)
                        )
                    )
                    .setIcon(Icon.createWithResource(context, R.drawable.drawable_workout))
                    .setRank(1)
                    .setIntent(intent)
                    .build()
            // updateShortcuts only changes shortcuts already registered, so the id is looked up
            // first to choose between update and add.
            val shortcut =
                manager.dynamicShortcuts.firstOrNull { it.id == "shortcut_workout" }
            if (shortcut != null) {
                manager.updateShortcuts(listOf(shortcutInfo))
            } else {
                manager.addDynamicShortcuts(listOf(shortcutInfo))
            }
        }
    }

    /**
     * Rank 2 places this entry after the rank 1 workout shortcut when both are shown.
     */
    fun addWeightShortcut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val manager =
                context.getSystemService(ShortcutManager::class.java) ?: return
            val intent = Intent(context, WeightActivity::class.java)
            intent.action = "org.trickydev.shortcut.OPEN_WEIGHT_SHORTCUT"
            // setPackage keeps the intent resolving to this app only.
            intent.setPackage(context.packageName)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            // The boolean extra is set only on this shortcut intent, so the receiving activity can
            // tell these launches apart from others.
            intent.putExtra(":was:opened:from:shortcut", true)
            val shortcutInfo =
                ShortcutInfo.Builder(context, "shortcut_weight")
                    .setShortLabel(AppContext.getString(R.string.weight_shortcut))
                    .setLongLabel(AppContext.getString(R.string.add_weight_shortcut))
                    .setIcon(
                        Icon.createWithResource(
                            context,
                            R.drawable.drawable_weight
                        )
                    )
                    .setRank(2)
                    .setIntent(intent)
                    .build()
            val weightShortcut =
                manager.dynamicShortcuts.firstOrNull { it.id == "shortcut_weight" }
            if (weightShortcut != null) {
                manager.updateShortcuts(listOf(shortcutInfo))
            } else {
                manager.addDynamicShortcuts(listOf(shortcutInfo))
            }
        }
    }

    fun removeWorkoutShortcut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val manager =
                context.getSystemService(ShortcutManager::class.java) ?: return
            // Only the workout id is removed; the weight shortcut stays published.
            manager.removeDynamicShortcuts(listOf("shortcut_workout"))
        }
    }

    companion object

}
