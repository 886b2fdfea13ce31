package sorting

import com.norterio.fantasyspin.model.TournamentGame

/**
 * Orders tournaments by their first game's start: earliest first when ascending, else newest first.
 */
class ItemOrderComparator(private val ascending: Boolean) : Comparator<TournamentGame<*>> {
    override fun compare(o1: TournamentGame<*>, o2: TournamentGame<*>): Int {
        val order = o1.firstStart.compareTo(o2.firstStart)
        return if (ascending) order else -order
    }
}
