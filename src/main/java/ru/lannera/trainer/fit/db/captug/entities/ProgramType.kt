package ru.lannera.trainer.fit.db.captug.entities

/**
 * The workout programs of the content database. The ordinal is the program index the screens
 * pass around (0 to 2 are the novice, middle and advanced levels); value is the program_name
 * stored in program_table.
 */
enum class ProgramType(val value: String) {
    BEGINNER_ABS("beginner_abs"),
    INTERMEDIATE_ABS("intermediate_abs"),
    ADVANCED_ABS("advanced_abs"),
    TEST_WORKOUT("test_workout")
}
