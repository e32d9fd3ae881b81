/*
 * Builds a fixed meal list of a separator, four collapsible sections and a trailing spacer, and
 * emits it again whenever an expand request arrives on events. observeItems turns a one-shot seed
 * into the base list. It then merges an initial null with events, so collectors get the base list
 * at once and a rebuilt list for each request. Each request is applied to that base list, not to
 * the last list emitted.
 */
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
import app.meal.MealSettingsSession
import six.pack.abs.abc.workout.R
import tabs.SettingsTab

class MealRegisterViewModel(
    private val mealSettingsSession: MealSettingsSession
) : ViewModel() {
    /**
     * Only forwards the ANIMATING tab to the shared session; nothing in this class reads it back.
     */
    fun startAnimation() {
        mealSettingsSession.setTab(SettingsTab.ANIMATING)
    }

    /**
     * Each collection builds its own base list, so separate collectors do not share expanded
     * state.
     */
    fun observeItems(activity: AppCompatActivity): Flow<List<MealListItem>> {
        // The single null seed makes the list-building block run exactly once per collection.
        return flowOf(null).map {
            mutableListOf<MealListItem>().apply {
                // The order of these adds is the display order: separator, four sections, then
                // spacer.
                add(MealListItem.Separator)
                add(
                    MealListItem.Section(
                        R.string.meal_first_section_header, listOf(
                            R.string.meal_first_section_item1, R.string.meal_first_section_item2,
                            R.string.meal_first_section_item3, R.string.meal_first_section_item4,
                            R.string.meal_first_section_item5, R.string.meal_first_section_item6,
                            R.string.meal_first_section_item7
                        ), false
                    )
                )
                add(
                    MealListItem.Section(
                        R.string.meal_second_section_header, listOf(
                            R.string.meal_second_section_item1, R.string.meal_second_section_item2,
                            R.string.meal_second_section_item3, R.string.meal_second_section_item4,
                            R.string.meal_second_section_item5
                        ), false
                    )
                )
                // The third and fourth sections each hold one item, so expanding either reveals a
                // single row.
                add(MealListItem.Section(R.string.meal_third_section_header, listOf(R.string.meal_third_section_item), false))
                add(MealListItem.Section(R.string.meal_fourth_section_header, listOf(R.string.meal_fourth_section_item), false))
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
                            // A request for a header id not in the list gives a list equal to the
                            // base one. Example: (third section header, true) yields the same six
                            // entries with only the third section expanded.
                            items.map { item ->
                                when {
                                    // Every Section sharing this header id gets the requested state.
                                    item is MealListItem.Section && item.header == pair.first ->
                                        MealListItem.Section(item.header, item.items, pair.second)
                                    // Sections that do not match keep their base value, false, so
                                    // an earlier expansion is not carried over.
                                    item is MealListItem.Section ->
                                        MealListItem.Section(item.header, item.items, item.expanded)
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
