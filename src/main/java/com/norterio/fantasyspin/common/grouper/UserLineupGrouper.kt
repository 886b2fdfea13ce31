/*
 * Groups lineups into adapter sections, one per calendar day of each lineup's firstStart, and
 * orders them for display. getSections buckets lineups by a year-and-day key and titles each new
 * bucket through getTitleText, whose wording depends on typeOption. In HISTORY mode each title's
 * placeholders are then filled with that day's chip and token winnings, counting each tournament
 * once. Items inside a section are sorted by LineupOrderComparator. Sections are sorted ascending
 * by their first item's start, or descending for HISTORY.
 */
package com.norterio.fantasyspin.common.grouper

import androidx.core.content.ContextCompat
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.TournamentGameAdapter
import com.norterio.fantasyspin.adapter.UserTournamentAdapter
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.model.Lineup
import comparator.LineupOrderComparator
import app.overlay.TextOverlay
import spannable.SpannableBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/**
 * typeOption selects the title wording and the sort direction; getTitleText upper-cases it before
 * matching, while getSections compares it to "HISTORY" exactly.
 */
class UserLineupGrouper(var typeOption: String) :
    ILineupGrouper<UserTournamentAdapter.Section>() {

    var isEntriesChanged = false
    var needToDeleteItem: Array<Int> = arrayOf()
    /**
     * US locale keeps the day and month names in English regardless of device settings, e.g. "Mon,
     * Jan 05".
     */
    val df = SimpleDateFormat("EEE, MMM dd", Locale.US)

    override fun getSections(tournamentArrayList: ArrayList<Lineup>): ArrayList<UserTournamentAdapter.Section> {
        val sectionList: ArrayList<UserTournamentAdapter.Section> = ArrayList()

        val lineupsListCopy = tournamentArrayList.toMutableList()
        // HashMap iteration order is not chronological, which is why the finished sections are
        // sorted again at the end.
        val sectionTitle = HashMap<Int, UserTournamentAdapter.Section>()

        // Sections are keyed by calendar date (year and day of year), each titled from the first
        // lineup seen.
        lineupsListCopy.forEach { item ->
            val startDate = Calendar.getInstance().also { it.timeInMillis = item.firstStart }
            // Day of year never exceeds 366, so year times 1000 keeps keys unique across years,
            // e.g. day 45 of 2024 gives 2024045.
            val dayKey = startDate.get(Calendar.YEAR) * 1000 + startDate.get(Calendar.DAY_OF_YEAR)
            if (sectionTitle.contains(dayKey)) {
                sectionTitle.get(dayKey)?.items?.add(item)
            } else {
                val title = getTitleText(startDate)

                AppLogger.log("UserLineupGrouper Render daybreak: $title")

                sectionTitle[dayKey] = UserTournamentAdapter.Section(
                    0,
                    title,
                    arrayListOf<TournamentGameAdapter.TournamentGameItemObject>(item)
                )
            }
        }

        // sectionList is still empty here, so indexes start at 0; they follow HashMap order and
        // are assigned before the final sort.
        var index = sectionList.size

        sectionTitle.entries.forEach { item ->
            item.value.index = index++

            if (typeOption == "HISTORY") {
                try {

                    // Sum chip and token winnings of the section for its title
                    val filteredLineups = HashSet<String>()
                    var sumEarnActual = 0
                    var sumEarnToken = 0
                    for (obj in item.value.items) {
                        val tourObj = obj as Lineup

                        // Count each tournament only once
                        val tourId = tourObj.tournamentId
                        val isToken = tourObj.winnings == "token"
                        // Only the first lineup of a given tournamentId in the section
                        // contributes, so later entries for the same tournament add nothing even
                        // if their earn differs.
                        if (!filteredLineups.contains(tourId)) {
                            filteredLineups.add(tourId)
                            // takeIf yields null when the condition fails, so ?: 0 adds nothing;
                            // chip earns 50 and token earns 20 give sums of 50 and 20.
                            sumEarnActual = sumEarnActual + (tourObj.earn.takeIf { !isToken } ?: 0)
                            sumEarnToken = sumEarnToken + (tourObj.earn.takeIf { isToken } ?: 0)
                        }
                    }

                    // fromLiteral makes the brackets match literally rather than as a character
                    // class; the chip placeholder is replaced first, then the token one.
                    item.value.title = Regex.fromLiteral("[TotalWonToken]").replace(
                        Regex.fromLiteral("[TotalWonChip]").replace(
                            item.value.title,
                            FormattingUtils.formatNumbersFor1stPay(sumEarnActual)
                        ),
                        FormattingUtils.formatNumbersFor1stPay(sumEarnToken)
                    )
                } catch (e: Exception) {
                    // On failure the title keeps its placeholders, and the section is still sorted
                    // and added.
                    AppLogger.logException(e)
                }
            }

            (item.value.items as ArrayList<Lineup>).sortWith(LineupOrderComparator(typeOption != "HISTORY"))

            sectionList.add(item.value)
        }

        if (typeOption != "HISTORY") {
            // The sections compare their first item after each section's own sort, which puts the
            // earliest days first.
            if (sectionList.size > 1) sectionList.sortBy { (it.items[0] as Lineup).firstStart }
        } else if (sectionList.size > 1) {
            sectionList.sortByDescending { (it.items[0] as Lineup).firstStart }
        }

        return sectionList
    }

    fun getTitleText(calendar: Calendar): CharSequence {
        val currentDate = Calendar.getInstance()
        return when (typeOption.uppercase(Locale.getDefault())) {
            "HISTORY" -> {
                // Only DAY_OF_YEAR is compared and the year is ignored, so "YESTERDAY" depends on
                // both dates falling in the same year.
                if (currentDate.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 1) {
                    SpannableBuilder()
                        .append("YESTERDAY - " + df.format(calendar.timeInMillis) + " - ")
                        .appendSpan(
                            TextOverlay(
                                "WON [TotalWonChip] [Chip Icon] | WON [TotalWonToken] [Token Icon]",
                                ContextCompat.getColor(
                                    FantasySpinApplication.getAppContext(),
                                    R.color.lock_green
                                )
                            )
                        )
                        .build()
                } else SpannableBuilder()
                    .append(df.format(calendar.timeInMillis) + " - ")
                    .appendSpan(
                        TextOverlay(
                            "WON [TotalWonChip] [Chip Icon] | WON [TotalWonToken] [Token Icon]",
                            ContextCompat.getColor(
                                FantasySpinApplication.getAppContext(),
                                R.color.lock_green
                            )
                        )
                    )
                    .build()
            }
            "UPCOMING" -> {
                // The tomorrow check runs first. Dates that are neither today nor tomorrow,
                // including past days, get the bare date.
                if ((calendar.get(Calendar.DAY_OF_YEAR) - currentDate.get(Calendar.DAY_OF_YEAR)) == 1) {
                    return "TOMORROW - " + df.format(calendar.timeInMillis)
                }
                if ((calendar.get(Calendar.DAY_OF_YEAR) - currentDate.get(Calendar.DAY_OF_YEAR)) == 0) {
                    return "TODAY - " + df.format(calendar.timeInMillis)
                } else {
                    return df.format(calendar.timeInMillis)
                }
            }
            "ACTIVE" -> {
                // ACTIVE sections are always labelled TODAY, whatever their actual date.
                return "TODAY - " + df.format(calendar.timeInMillis)
            }
            else -> {
                // Any other typeOption produces an empty title.
                return ""
            }
        }
    }
}
