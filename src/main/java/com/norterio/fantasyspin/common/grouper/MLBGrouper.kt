/*
 * Splits tournaments into a today section, a tomorrow section and one section per later calendar
 * date, each titled with an upper-cased "MMM dd" date. getSections drives the work: for each game
 * it first records which room-size buckets occur in needToDeleteItem, then picks a section through
 * isToday and isTomorrow. It asks the open title methods for labels, so subclasses can change
 * titles without touching the grouping. Dates are read in the device's default time zone, with US
 * month names.
 */
package com.norterio.fantasyspin.common.grouper

import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.adapter.TournamentGameAdapter
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.TournamentGame
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class MLBGrouper : ITournamentGrouper<TournamentGameAdapter.Section> {

    private val sdf = SimpleDateFormat("MMM dd", Locale.US)
    override var needToDeleteItem: Array<Int> = arrayOf(0, 0, 0, 0)
    override var isEntriesChanged: Boolean = false

    /**
     * True for any instant before next midnight, so past start times also land in today.
     */
    private fun isToday(time: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, 1)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return time < cal.timeInMillis
    }

    /**
     * The cut-off is the midnight two days ahead, which today's games also pass, so getSections
     * tests this only after isToday fails.
     */
    private fun isTomorrow(time: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, 2)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return time < cal.timeInMillis
    }

    /**
     * Labels with the current date, not the game's start, so every today title is the same, e.g.
     * "TODAY - JUL 04".
     */
    open fun getTodayTitle(tournamentGame: TournamentGame<GamePlayer>): String {
        val tomorrowCal: Calendar = Calendar.getInstance()
        return String.format("TODAY - %s", sdf.format(tomorrowCal.time)).uppercase()
    }

    open fun getTomorrowTitle(tournamentGame: TournamentGame<GamePlayer>): String {
        val tomorrowCal: Calendar = Calendar.getInstance()
        tomorrowCal.add(Calendar.DATE, 1)
        tomorrowCal[Calendar.HOUR_OF_DAY] = 0
        tomorrowCal[Calendar.MINUTE] = 0
        tomorrowCal[Calendar.SECOND] = 0
        tomorrowCal[Calendar.MILLISECOND] = 0
        return String.format("TOMORROW - %s", sdf.format(tomorrowCal.time)).uppercase()
    }

    /**
     * This title is also the grouping key for later dates; the format has no year, so the same
     * month and day in different years share one section.
     */
    open fun getNormalTitle(tournamentGame: TournamentGame<GamePlayer>): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = tournamentGame.firstStart
        return sdf.format(cal.time).uppercase()
    }

    override fun getSections(tournamentArrayList: ArrayList<TournamentGame<GamePlayer>>): ArrayList<TournamentGameAdapter.Section> {
        val todaySection = TournamentGameAdapter.Section(0, "", arrayListOf<TournamentGameAdapter.TournamentGameItemObject>())
        val tomorrowSection = TournamentGameAdapter.Section(1, "", arrayListOf<TournamentGameAdapter.TournamentGameItemObject>())
        val otherData = arrayListOf<TournamentGameAdapter.Section>()
        // Flags are cleared on every call, so they describe only the latest list.
        needToDeleteItem = arrayOf(0, 0, 0, 0)
        for (tournamentGame in tournamentArrayList) {
            // Flag the room-size buckets present in the list
            if (!isEntriesChanged) {
                // Only the first true branch runs, so a size of exactly 250 sets flag 1 rather
                // than flag 2 while flag 1 is still clear.
                when {
                    needToDeleteItem[0] != 1 && tournamentGame.roomSize < 50 -> {
                        needToDeleteItem[0] = 1
                    }
                    needToDeleteItem[1] != 1 && tournamentGame.roomSize in 50..250 -> {
                        needToDeleteItem[1] = 1
                    }
                    needToDeleteItem[2] != 1 && tournamentGame.roomSize in 250..1000 -> {
                        needToDeleteItem[2] = 1
                    }
                    needToDeleteItem[3] != 1 && tournamentGame.roomSize > 1000 -> {
                        needToDeleteItem[3] = 1
                    }
                }
            }
            if (isToday(tournamentGame.firstStart)) {
                todaySection.items.add(tournamentGame)
                // The title is rewritten for each game added, so the last game decides it; an
                // empty section keeps the blank title.
                todaySection.title = getTodayTitle(tournamentGame)
            } else if (isTomorrow(tournamentGame.firstStart)) {
                tomorrowSection.items.add(tournamentGame)
                tomorrowSection.title = getTomorrowTitle(tournamentGame)
            } else {
                val dateStr: String = getNormalTitle(tournamentGame)
                AppLogger.i("After tom dateStr: $dateStr")
                // Check for existing date:
                val sect: TournamentGameAdapter.Section? = otherData.find { it.title == dateStr }
                if (sect == null) {
                    // New date. Add section:
                    otherData += TournamentGameAdapter.Section(3, dateStr, arrayListOf(tournamentGame))
                } else {
                    // Exists. Add to list:
                    sect.items.add(tournamentGame)
                }
            }
        }
        // Today and tomorrow always come first with indexes 0 and 1, even when empty; every later
        // section carries index 3.
        return (arrayListOf(todaySection, tomorrowSection) + otherData) as ArrayList<TournamentGameAdapter.Section>
    }
}
