package sorting

import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.Tournament

/**
 * Orders the tournaments of one day by start time: soonest first, or latest first when ascending
 * is false (history).
 */
class ItemOrderComparator(private val ascending: Boolean) : Comparator<Tournament<GamePlayer>> {
    override fun compare(o1: Tournament<GamePlayer>, o2: Tournament<GamePlayer>): Int {
        val order = o1.firstStart.compareTo(o2.firstStart)
        return if (ascending) order else -order
    }
}
