package tabs

/**
 * The state the meal tab shows: the register questions, the preparing animation, or the plans
 * (MealContainerFragment makes each one's fragment).
 */
enum class SettingsTab {
    REGISTER,
    ANIMATING,
    PLAN,
}
