package comparator

import com.norterio.fantasyspin.model.Lineup

/**
 * Orders the lineups of one day by start time: soonest first, or latest first when ascending is
 * false (history).
 */
class LineupOrderComparator(private val ascending: Boolean) : Comparator<Lineup> {
    override fun compare(o1: Lineup, o2: Lineup): Int {
        val order = o1.firstStart.compareTo(o2.firstStart)
        return if (ascending) order else -order
    }
}
