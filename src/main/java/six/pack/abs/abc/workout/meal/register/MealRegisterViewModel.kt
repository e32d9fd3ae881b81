package six.pack.abs.abc.workout.meal.register

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import mealsettings.MealSettingsSession
import sessionstate.SessionState
import strings.StringIds

class MealRegisterViewModel(
    private val mealSettingsSession: MealSettingsSession
) : ViewModel() {
    fun startAnimation() {
        mealSettingsSession.setState(SessionState.ANIMATING)
    }

    /**
     * Emits the collapsed list first, because events has no replay, then one list per expand
     * request. Requests sent while nothing collects are lost, and with one buffer slot and
     * DROP_OLDEST a slow collector sees only the latest.
     */
    fun observeItems(activity: AppCompatActivity): Flow<List<MealListItem>> {
        // Built once per collection: Separator, four collapsed sections, then Spacer.
        return flowOf(null).map {
            mutableListOf<MealListItem>().apply {
                add(MealListItem.Separator)
                add(
                    MealListItem.Item(
                        StringIds.firstSectionHeader, listOf(
                            StringIds.firstSectionItem1, StringIds.firstSectionItem2,
                            StringIds.firstSectionItem3, StringIds.firstSectionItem4,
                            StringIds.firstSectionItem5, StringIds.firstSectionItem6,
                            StringIds.firstSectionItem7
                        ), false
                    )
                )
                add(
                    MealListItem.Item(
                        StringIds.secondSectionHeader, listOf(
                            StringIds.secondSectionItem1, StringIds.secondSectionItem2,
                            StringIds.secondSectionItem3, StringIds.secondSectionItem4,
                            StringIds.secondSectionItem5
                        ), false
                    )
                )
                add(MealListItem.Item(StringIds.thirdSectionHeader, listOf(StringIds.thirdSectionItem), false))
                add(MealListItem.Item(StringIds.fourthSectionHeader, listOf(StringIds.fourthSectionItem), false))
                add(MealListItem.Spacer)
            }
        }.transformLatest { items ->
            emitAll(
                merge(
                    flowOf(null),
                    events,
                ).map { pair ->
                    // Apply the requested expanded state to the item whose header matches
                    pair
                        ?.let {
                            // Rebuilt from the base list, not the last emitted one, so only the
                            // named header keeps the requested state and every other section is
                            // collapsed again. An unknown header leaves the list unchanged.
                            items.map { item ->
                                when {
                                    // Every Item sharing this header id gets the requested state.
                                    item is MealListItem.Item && item.header == pair.first ->
                                        MealListItem.Item(item.header, item.items, pair.second)
                                    item is MealListItem.Item ->
                                        MealListItem.Item(item.header, item.items, item.isExpanded)
                                    item is MealListItem.Separator -> MealListItem.Separator
                                    item is MealListItem.Spacer -> MealListItem.Spacer
                                    else -> throw IllegalStateException("Not implemented")
                                }
                            }
                        }
                        ?: items.toList()
                }
            )
        }
    }

    // Expand requests: header id of an item and its new expanded state
    val events = MutableSharedFlow<Pair<Int, Boolean>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
}
