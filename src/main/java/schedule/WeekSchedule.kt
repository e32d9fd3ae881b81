package schedule

/**
 * The meal plan a schedule row belongs to. [value] is the number stored in s_week_schedule and
 * passed in intents; [index] is the entry's position in values(), passed in fragment arguments.
 */
enum class WeekSchedule(val value: Int, val index: Int) {
    PLAN_1(1, 0),
    PLAN_2(2, 1),
    PLAN_3(3, 2),
}
