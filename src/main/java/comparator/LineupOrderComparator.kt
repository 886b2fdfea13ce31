package comparator

import com.norterio.fantasyspin.model.Lineup

/**
 * Orders lineups by their first game's start: earliest first when ascending, else newest first.
 */
class LineupOrderComparator(private val ascending: Boolean) : Comparator<Lineup> {
    override fun compare(o1: Lineup, o2: Lineup): Int {
        val order = o1.firstStart.compareTo(o2.firstStart)
        return if (ascending) order else -order
    }
}
