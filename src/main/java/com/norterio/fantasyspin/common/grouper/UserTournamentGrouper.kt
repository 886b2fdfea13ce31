/*
 * Splits tournament games into one section per calendar day of each game's first start, for the
 * user tournament list adapter. getSections builds each day's section the first time that day is
 * seen and calls getTitleText for its title, whose wording depends on typeOption. For HISTORY, the
 * title carries placeholders that getSections then fills with the day's summed chip and token
 * rewards. Items inside each section are then sorted with ItemOrderComparator, and the sections
 * are sorted by their first item's start time.
 */
package com.norterio.fantasyspin.common.grouper

import androidx.core.content.ContextCompat
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.TournamentGameAdapter
import com.norterio.fantasyspin.adapter.UserTournamentAdapter
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.isToday
import com.norterio.fantasyspin.common.utils.isTomorrow
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.Tournament
import com.norterio.fantasyspin.model.TournamentGame
import sorting.ItemOrderComparator
import spannable.SpannableBuilder
import app.overlay.TextOverlay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UserTournamentGrouper(var typeOption: String = "") : ITournamentGrouper<UserTournamentAdapter.Section> {

    override var isEntriesChanged = false
    var scope: Int = 0
    override var needToDeleteItem: Array<Int> = arrayOf()

    /**
     * Formats as weekday, month abbreviation and two-digit day in US English, and is shared by
     * every title branch.
     */
    val df = SimpleDateFormat("EEE, MMM dd", Locale.US)

    override fun getSections(tournamentArrayList: ArrayList<TournamentGame<GamePlayer>>): ArrayList<UserTournamentAdapter.Section> {
        val tmpList: ArrayList<UserTournamentAdapter.Section> = arrayListOf()
        val sectionMap: HashMap<Int, UserTournamentAdapter.Section> = hashMapOf()

        // для каждого времени создается section с соответствующим
        // именем и index
        tournamentArrayList.toMutableList().forEachIndexed { _, tournament ->
            val darwinCalendar = Calendar.getInstance()
            // Calendar.getInstance uses the device's default time zone, so day boundaries follow
            // local time.
            darwinCalendar.timeInMillis = tournament.firstStart
            // A new section is created for each calendar day
            val dayKey = darwinCalendar.get(Calendar.YEAR) * 1000 + darwinCalendar.get(Calendar.DAY_OF_YEAR)
            // The key is year times 1000 plus day of year, so day 45 of 2024 gives 2024045; day of
            // year never exceeds 366, so two days never share a key.
            if (sectionMap.containsKey(dayKey)) {
                sectionMap[dayKey]?.items?.add(tournament)
            } else {
                val titleText = getTitleText(darwinCalendar)
                // The title is taken from the first game seen for that day, and the index of 0 is
                // replaced in the loop below.
                sectionMap[dayKey] =
                    UserTournamentAdapter.Section(0, titleText, arrayListOf<TournamentGameAdapter.TournamentGameItemObject>(tournament))
            }
        }

        sectionMap.entries.forEach {
            // HashMap iteration order is unspecified, so index records the order in which sections
            // are added to tmpList, before the section sort below.
            it.value.index = tmpList.size

            if (typeOption == "HISTORY") {
                // A failed cast or format is logged, and the title then keeps its placeholders;
                // games without totalRewards add zero.
                runCatching {
                    val won1 = it.value.items.sumOf { (it as Tournament<*>).totalRewards?.chip ?: 0 }
                    val won2 = it.value.items.sumOf { (it as Tournament<*>).totalRewards?.token         ?: 0 }
                    // fromLiteral escapes the square brackets, so the placeholder text written by
                    // the HISTORY branch of getTitleText is matched exactly.
                    it.value.title = it.value.title
                        .replace(
                            Regex.fromLiteral("[TotalWonChip]"),
                            FormattingUtils.formatNumbersFor1stPay(won1)
                        )
                        .replace(
                            Regex.fromLiteral("[TotalWonToken]"),
                            FormattingUtils.formatNumbersFor1stPay(won2)
                        )
                }.onFailure { AppLogger.logError(it) }
            }
            AppLogger.i("UserTournamentGrouper Render daybreak")
            @Suppress("UNCHECKED_CAST")
            (it.value.items as ArrayList<Tournament<GamePlayer>>).sortWith(ItemOrderComparator(typeOption != "HISTORY"))
            tmpList.add(it.value)
        }

        // сортировка разделов в зависимости от типа
        if (typeOption != "HISTORY") {
            if (tmpList.size > 1) {
                // Every section holds at least one game, so items[0] exists; after the item sort
                // it is the first game in that sort order. Upcoming and active days come earliest
                // first, and history days latest first.
                tmpList.sortBy { (it.items[0] as Tournament<*>).firstStart }
            }
        } else {
            if (tmpList.size > 1) {
                tmpList.sortByDescending { (it.items[0] as Tournament<*>).firstStart }
            }
        }

        return tmpList
    }

    fun getTitleText(calendar: Calendar): CharSequence {
        // Matching here ignores case; any other option gives an empty title.
        return when (typeOption.uppercase(Locale.getDefault())) {
            "UPCOMING" -> {
                // A day can't be both today and tomorrow, so the check order makes no difference;
                // this branch gives the same titles as ACTIVE.
                if (calendar.isTomorrow()) "TOMORROW - ${df.format(calendar.timeInMillis)}"
                else if (calendar.isToday()) "TODAY - ${df.format(calendar.timeInMillis)}"
                else df.format(calendar.timeInMillis)
            }

            "ACTIVE" -> {
                buildString {
                    when {
                        calendar.isToday() -> append("TODAY - ")
                        calendar.isTomorrow() -> append("TOMORROW - ")
                    }
                    append(df.format(calendar.timeInMillis))
                }
            }

            "HISTORY" -> {
                // The date prefix is plain text, and the overlay is built with the lock_green
                // colour.
                SpannableBuilder()
                    .append("${df.format(calendar.timeInMillis)} - ")
                    .appendSpan(
                        TextOverlay(
                            "WON [TotalWonChip] [Chip Icon] | WON [TotalWonToken] [Token Icon]",
                            ContextCompat.getColor(FantasySpinApplication.getAppContext(), R.color.lock_green)
                        )
                    )
                    .build()
            }

            else -> ""
        }
    }
}
