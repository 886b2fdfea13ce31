/*
 * Groups tournaments into one section per start day, titled TODAY, TOMORROW or the weekday,
 * followed by the upper-cased "MMM dd" date. getSections buckets games by day of year in a map
 * while recording room-size flags as MLBGrouper does. It then numbers the sections and sorts them
 * by start time. getTitleText builds each label once, from the first game seen for that day. No
 * empty today or tomorrow sections are produced, and an empty list gives an empty result.
 */
package com.norterio.fantasyspin.common.grouper

import com.norterio.fantasyspin.adapter.TournamentGameAdapter
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.TournamentGame
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NFLGrouper : ITournamentGrouper<TournamentGameAdapter.Section> {

    private val sdf = SimpleDateFormat("MMM dd", Locale.US)
    override var needToDeleteItem: Array<Int> = arrayOf(0, 0, 0, 0)
    override var isEntriesChanged: Boolean = false

    /**
     * Any instant before next midnight counts, past ones included.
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

    private fun isTomorrow(time: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, 2)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return time < cal.timeInMillis
    }

    override fun getSections(tournamentArrayList: ArrayList<TournamentGame<GamePlayer>>): ArrayList<TournamentGameAdapter.Section> {
        val otherData = ArrayList<TournamentGameAdapter.Section>()
        val result = hashMapOf<Int, TournamentGameAdapter.Section>()
        for (tournamentGame in tournamentArrayList.toMutableList()) {
            // Flag the room-size buckets present in the list
            if (!isEntriesChanged) {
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
            val cal = Calendar.getInstance()
            cal.timeInMillis = tournamentGame.firstStart
            // The key is the day of year only, so day 45 of two different years shares one
            // section.
            if (result.containsKey(cal[Calendar.DAY_OF_YEAR])) {
                result[cal[Calendar.DAY_OF_YEAR]]?.items?.add(tournamentGame)
            } else {
                // The title comes from the first game of that day; the index 0 is replaced below.
                result[cal[Calendar.DAY_OF_YEAR]] = TournamentGameAdapter.Section(
                    0,
                    getTitleText(cal[Calendar.DAY_OF_WEEK], cal.time),
                    arrayListOf(tournamentGame)
                )
            }
        }
        // Numbering starts at 0 because otherData is still empty, and it follows HashMap iteration
        // order, so after the sort the indexes need not match list positions.
        var index = otherData.size
        for ((_, section) in result) {
            section.index = index
            index++
            otherData += section
        }
        // Sorts on each section's first added game, which is its earliest only if the input was
        // ordered by start.
        if (otherData.size > 1) otherData.sortBy { (it.items[0] as TournamentGame<GamePlayer>).firstStart }
        return otherData
    }

    /**
     * Checks today and tomorrow first, then maps Calendar's DAY_OF_WEEK, where 1 is Sunday and 7
     * is Saturday, e.g. 3 gives "TUESDAY - SEP 10"; sdf receives epoch milliseconds as a Number.
     */
    private fun getTitleText(dayOfWeek: Int, time: Date): String {
        return when {
            isToday(time.time) -> {
                "TODAY - ${sdf.format(time.time).uppercase()}"
            }
            isTomorrow(time.time) -> {
                "TOMORROW - ${sdf.format(time.time).uppercase()}"
            }
            else -> {
                when (dayOfWeek) {
                    1 -> {
                        "SUNDAY - ${sdf.format(time.time).uppercase()}"
                    }
                    2 -> {
                        "MONDAY - ${sdf.format(time.time).uppercase()}"
                    }
                    3 -> {
                        "TUESDAY - ${sdf.format(time.time).uppercase()}"
                    }
                    4 -> {
                        "WEDNESDAY - ${sdf.format(time.time).uppercase()}"
                    }
                    5 -> {
                        "THURSDAY - ${sdf.format(time.time).uppercase()}"
                    }
                    6 -> {
                        "FRIDAY - ${sdf.format(time.time).uppercase()}"
                    }
                    7 -> {
                        "SATURDAY - ${sdf.format(time.time).uppercase()}"
                    }
                    else -> sdf.format(time.time).uppercase()
                }
            }
        }
    }
}
