/*
 * Checks UserTournamentGrouper and UserLineupGrouper, each built with a mode string. Upcoming mode
 * orders days soonest first and labels today and tomorrow. History mode orders days newest first
 * and adds the day's chip and token winnings to the title. The relative-time helpers come from
 * SportGroupersTest, and the models are built with Gson.
 */
package com.norterio.fantasyspin.common.grouper;

import static com.norterio.fantasyspin.common.grouper.SportGroupersTest.at;
import static com.norterio.fantasyspin.common.grouper.SportGroupersTest.fmt;
import static com.norterio.fantasyspin.common.grouper.SportGroupersTest.names;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.norterio.fantasyspin.adapter.UserTournamentAdapter;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.Lineup;
import com.norterio.fantasyspin.model.Tournament;
import com.norterio.fantasyspin.model.TournamentGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;

/** My tournaments and lineups group by day; a history day shows its winnings. */
@RunWith(RobolectricTestRunner.class)
public class UserGroupersTest {

    private static String df(long time) {
        // These titles use weekday, month and day with no upper-casing, unlike the sport groupers.
        return fmt("EEE, MMM dd", time);
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<TournamentGame<GamePlayer>> tournaments(String... json) {
        ArrayList<TournamentGame<GamePlayer>> list = new ArrayList<>();
        // Entries are parsed as Tournament even though the list is typed by TournamentGame.
        for (String j : json) list.add(new Gson().fromJson(j, Tournament.class));
        return list;
    }

    private static ArrayList<Lineup> lineups(String... json) {
        ArrayList<Lineup> list = new ArrayList<>();
        for (String j : json) list.add(new Gson().fromJson(j, Lineup.class));
        return list;
    }

    private static String title(UserTournamentAdapter.Section section) {
        return section.getTitle().toString();
    }

    @Test
    public void upcomingTournamentDaysSoonestFirst() {
        // Within tomorrow, m at 09:00 must come before n at 15:00 even though n is given first.
        ArrayList<UserTournamentAdapter.Section> s = new UserTournamentGrouper("UPCOMING").getSections(tournaments(
                "{name:x,firstStart:" + at(2, 12) + "}", "{name:n,firstStart:" + at(1, 15) + "}",
                "{name:t,firstStart:" + at(0, 23) + "}", "{name:m,firstStart:" + at(1, 9) + "}"));
        assertEquals(3, s.size());
        assertEquals("TODAY - " + df(at(0, 0)), title(s.get(0)));
        assertEquals("TOMORROW - " + df(at(1, 0)), title(s.get(1)));
        assertEquals("mn", names(s.get(1).getItems()));
        assertEquals(df(at(2, 12)), title(s.get(2)));
        // A mode other than the two used here gives an empty title text.
        assertEquals("", new UserTournamentGrouper("OTHER").getTitleText(Calendar.getInstance()));
    }

    @Test
    public void tournamentHistoryNewestFirstWithTheDayTotals() {
        // Rewards are summed per day and currency: 1000 + 500 chips and 2 + 5 tokens for
        // yesterday's pair.
        ArrayList<UserTournamentAdapter.Section> s = new UserTournamentGrouper("HISTORY").getSections(tournaments(
                "{name:old,firstStart:" + at(-3, 12) + "}",
                "{name:a,firstStart:" + at(-1, 10) + ",totalRewards:{chip:1000,token:2}}",
                "{name:b,firstStart:" + at(-1, 15) + ",totalRewards:{chip:500,token:5}}"));
        assertEquals(2, s.size());
        // Within a history day the later start comes first: b at 15:00 precedes a at 10:00.
        assertEquals("ba", names(s.get(0).getItems()));
        // Totals are comma-grouped, and each is followed by a text placeholder for its currency
        // icon.
        assertEquals(df(at(-1, 0)) + " - WON 1,500 [Chip Icon] | WON 7 [Token Icon]", title(s.get(0)));
        // A day whose tournament has no rewards still lists both currencies as 0.
        assertEquals(df(at(-3, 0)) + " - WON 0 [Chip Icon] | WON 0 [Token Icon]", title(s.get(1)));
    }

    @Test
    public void historyDaysOfTheSameNumberInOtherMonthsStayApart() {
        Calendar day = Calendar.getInstance();
        // Both instants fall on day 3 of two different months; grouping by day of month alone
        // would merge them into one section.
        day.set(2025, Calendar.MARCH, 3, 12, 0);
        long march = day.getTimeInMillis();
        day.set(Calendar.MONTH, Calendar.APRIL);
        long april = day.getTimeInMillis();
        assertEquals(2, new UserTournamentGrouper("HISTORY").getSections(tournaments(
                "{name:a,firstStart:" + april + "}", "{name:m,firstStart:" + march + "}")).size());
        // Lineup history must keep the two months apart in the same way.
        assertEquals(2, new UserLineupGrouper("HISTORY").getSections(lineups(
                "{firstStart:" + april + ",tournamentId:T1,winnings:chip,earn:1}",
                "{firstStart:" + march + ",tournamentId:T2,winnings:chip,earn:1}")).size());
    }

    @Test
    public void lineupHistoryCountsEachTournamentOnceByCurrency() {
        ArrayList<UserTournamentAdapter.Section> s = new UserLineupGrouper("HISTORY").getSections(lineups(
                "{firstStart:" + at(-1, 9) + ",tournamentId:T1,winnings:chip,earn:100}",
                "{firstStart:" + at(-1, 10) + ",tournamentId:T1,winnings:chip,earn:100}",
                "{firstStart:" + at(-1, 11) + ",tournamentId:T2,winnings:token,earn:3}",
                "{firstStart:" + at(-1, 12) + ",tournamentId:T3,winnings:chip,earn:50}",
                "{firstStart:" + at(-2, 12) + ",tournamentId:T4,winnings:chip,earn:9}"));
        assertEquals(2, s.size());
        // The newest lineup of the day, T3 at 12:00, heads its section.
        assertEquals(at(-1, 12), ((Lineup) s.get(0).getItems().get(0)).getFirstStart());
        // When today is the first day of the year, yesterday falls in the previous year, and the
        // expected title then carries no prefix.
        String prefix = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == 1 ? "" : "YESTERDAY - ";
        assertEquals(prefix + df(at(-1, 0)) + " - WON 150 [Chip Icon] | WON 3 [Token Icon]", title(s.get(0)));
        assertEquals(df(at(-2, 0)) + " - WON 9 [Chip Icon] | WON 0 [Token Icon]", title(s.get(1)));
    }
}
