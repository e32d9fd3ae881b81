package app.datasource

/**
 * Which content database a query goes to: the old exercise database or the female programs
 * database. Screens pass it between each other as its id.
 */
enum class Gender(val id: Int) {
    EXERCISE(1),
    FEMALE(2)
}
