/*
 * Tells RecyclerView's DiffUtil how an old and a new statistics list differ. Rows first match by
 * class compatibility. Their contents are then compared by a rule for each of the four
 * StatisticsItem subtypes, using the new item's type to choose the rule. In every branch, an old
 * item of a different subtype makes the answer false.
 */
package six.pack.abs.abc.workout.ui.main.statistics

import androidx.recyclerview.widget.DiffUtil
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto

class StatisticsDiffUtil(
    private val oldList: List<StatisticsItem>,
    private val newList: List<StatisticsItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // True when the old row's class is the new row's class or a subclass of it, and false when
        // the two classes are unrelated.
        return newList[newItemPosition]::class.java.isAssignableFrom(oldList[oldItemPosition]::class.java)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]

        // This when has no else branch, so it compiles only while its branches cover every
        // StatisticsItem subtype; adding a subtype needs a branch here.
        return when (newItem) {
            is StatisticsItem.ProgressItem -> {
                // ProgressItem is compared by equality
                val oldItem = oldList[oldItemPosition]
                if (oldItem is StatisticsItem.ProgressItem) {
                    // Simple equality check
                    oldItem == newItem
                } else {
                    false
                }
            }
            
            is StatisticsItem.GoalItem -> {
                // Compare GoalItem properties
                val oldItem = oldList[oldItemPosition]
                if (oldItem is StatisticsItem.GoalItem) {
                    // Only the two goal fields decide equality, so other fields of GoalItem do not
                    // cause a rebind.
                    newItem.workoutGoal == oldItem.workoutGoal &&
                    newItem.weightGoal == oldItem.weightGoal
                } else {
                    false
                }
            }
            
            is StatisticsItem.WeightHistoryItem -> {
                // Compare WeightHistoryItem properties
                val oldItem = oldList[oldItemPosition]
                if (oldItem is StatisticsItem.WeightHistoryItem) {
                    // Compare weight history lists using all()
                    val oldHistory: List<WeightDto> = oldItem.weights
                    // Entries match by date and weight through their getters, and the order of
                    // entries does not matter.
                    val newHistory: List<WeightDto> = newItem.weights
                    
                    // Check if all old elements ARE there
                    val allOldFound = oldHistory.all { oldEntry ->
                        newHistory.any { newEntry ->
                            newEntry.getDate() == oldEntry.getDate() &&
                            newEntry.getWeight() == oldEntry.getWeight()
                        }
                    }
                    // With the size check, old [(d1,70),(d2,71)] and new [(d2,71),(d1,70)] compare
                    // as equal, while a changed period still forces a rebind.
                    allOldFound &&
                    oldHistory.size == newHistory.size &&
                    oldItem.period == newItem.period
                } else {
                    false
                }
            }
            
            is StatisticsItem.SummaryItem -> {
                // SummaryItem is compared by equality
                val oldItem = oldList[oldItemPosition]
                if (oldItem is StatisticsItem.SummaryItem) {
                    // Simple equality check
                    oldItem == newItem
                } else {
                    false
                }
            }
        }
    }
}
