package com.norterio.fantasyspin

/**
 * The tutorials and their pages.
 *
 * index is the step a tutorial records once seen. Steps below TYPE_CREW_START's belong to the main
 * tutorial, which the user goes through once, in step order; the rest belong to the crew tutorial.
 * value identifies the type in dialog arguments (see fromValue). notes are the page texts; a
 * tutorial with more than one note shows them one after another.
 */
enum class TutorialType(val index: Int, val value: Int, val notes: List<String> = emptyList()) {
    TYPE_HOME(1, 0),
    TYPE_PLAY_NOW(
        2, 1,
        listOf("Pick a sport to see its tournaments. Each one shows its entry fee and prize pool.")
    ),
    TYPE_SUBMIT_TEAM(
        4, 2,
        listOf("Enter a tournament, then spin to build your lineup.")
    ),
    TYPE_REGULAR_SPIN(
        5, 3,
        listOf("Your players score points from their real games. The higher your lineup scores, the better.")
    ),
    TYPE_REGULAR_SPIN_2(
        6, 4,
        listOf("Finish high in the tournament to win chips.")
    ),
    TYPE_REGULAR_SPIN_3(
        7, 5,
        listOf("Lock the players you want to keep, then spin again for the rest.")
    ),

    /**
     * Where the crew steps start. It has no pages of its own.
     */
    TYPE_CREW_START(8, 6),
    TYPE_HOME_CREW(
        8, 7,
        listOf(
            "Crews let you play with your friends.",
            "Create a crew or join one, then play tourneys against your crew."
        )
    ),
    TYPE_CONFIRM_CREW_TOURNEY(
        9, 8,
        listOf(
            "Check your tourney. Tap a setting to change it.",
            "Confirm to create the tourney for your crew."
        )
    );

    val isCrew: Boolean
        get() = index >= TYPE_CREW_START.index

    companion object {
        /**
         * The type with this value, or null for none.
         */
        @JvmStatic
        fun fromValue(value: Int): TutorialType? = values().firstOrNull { it.value == value }
    }
}
