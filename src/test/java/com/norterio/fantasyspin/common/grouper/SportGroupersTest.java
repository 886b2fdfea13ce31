/*
 * Feeds Gson-built TournamentGame lists to the MLB, PGA and NFL groupers and checks the sections
 * returned. Today and tomorrow come first, then one section per later date. All times are built
 * relative to local midnight with `at`, so results do not depend on the day the test runs. The
 * `at`, `fmt` and `names` helpers are shared with UserGroupersTest.
 */
package com.norterio.fantasyspin.common.grouper;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.norterio.fantasyspin.adapter.TournamentGameAdapter;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.TournamentGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** A sport's tournament list groups by start day: today, tomorrow, then one section a date. */
@RunWith(RobolectricTestRunner.class)
public class SportGroupersTest {

    /** Midnight of the day `days` from today, plus `hours`. */
    static long at(int days, int hours) {
        // Zeroing the time fields before adding days lands on a day boundary; adding hours
        // afterwards places a game within that day, so at(2, 12) is noon two days ahead.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DATE, days);
        cal.add(Calendar.HOUR_OF_DAY, hours);
        return cal.getTimeInMillis();
    }

    static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(time);
    }

    private static String day(long time) {
        // Titles use the upper-cased month abbreviation and day in the US locale.
        return fmt("MMM dd", time).toUpperCase();
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<TournamentGame<GamePlayer>> games(String... json) {
        ArrayList<TournamentGame<GamePlayer>> list = new ArrayList<>();
        // Gson's lenient parsing accepts the unquoted keys and values in the test JSON; the raw
        // class drops the generic type, hence the unchecked suppression.
        for (String j : json) list.add(new Gson().fromJson(j, TournamentGame.class));
        return list;
    }

    static String names(List<?> items) {
        StringBuilder b = new StringBuilder();
        // Joins item names so a section's contents and order compare as one string, such as "ab".
        for (Object item : items) b.append(((TournamentGame<?>) item).getName());
        return b.toString();
    }

    @Test
    public void todayTomorrowAndOneSectionPerLaterDate() {
        // The games are given out of date order: t lands in today, m in tomorrow, a and b share
        // the section two days ahead in start order, and c is alone.
        ArrayList<TournamentGameAdapter.Section> s = new MLBGrouper().getSections(games(
                "{name:a,firstStart:" + at(2, 12) + "}", "{name:t,firstStart:" + at(0, 0) + "}",
                "{name:m,firstStart:" + at(1, 12) + "}", "{name:b,firstStart:" + at(2, 13) + "}",
                "{name:c,firstStart:" + at(3, 12) + "}"));
        assertEquals(4, s.size());
        assertEquals("TODAY - " + day(at(0, 0)), s.get(0).getTitle());
        assertEquals("t", names(s.get(0).getItems()));
        assertEquals("TOMORROW - " + day(at(1, 0)), s.get(1).getTitle());
        // A later date's title is just the day, with no prefix.
        assertEquals(day(at(2, 12)), s.get(2).getTitle());
        assertEquals("ab", names(s.get(2).getItems()));
        assertEquals("c", names(s.get(3).getItems()));
        // Today and tomorrow stay, empty and untitled, when no game falls on them.
        s = new MLBGrouper().getSections(games("{name:c,firstStart:" + at(3, 12) + "}"));
        // One game still gives three sections: empty today and tomorrow plus one for c.
        assertEquals(3, s.size());
        assertEquals("", s.get(0).getTitle());
        assertEquals(0, s.get(1).getItems().size());
    }

    @Test
    public void golfTitlesNameTheRoundAndTour() {
        ArrayList<TournamentGameAdapter.Section> s = new PGAGrouper().getSections(games(
                "{name:g,firstStart:" + at(1, 12) + ",gameKey:'[PGA] Round 2',tourName:Open}",
                "{name:h,firstStart:" + at(4, 12) + ",gameKey:'[PGA] Round 4',tourName:Open}"));
        // For golf, the round is the part of gameKey after the bracketed tag, and it joins
        // tourName in the title suffix.
        assertEquals("TOMORROW - " + day(at(1, 0)) + " - Round 2 Only: Open", s.get(1).getTitle());
        assertEquals(day(at(4, 12)) + " - Round 4 Only: Open", s.get(2).getTitle());
    }

    @Test
    public void footballGroupsByDayInStartOrderNamedByWeekday() {
        // The games are unsorted; later days are titled with the upper-cased weekday name before
        // the date.
        ArrayList<TournamentGameAdapter.Section> s = new NFLGrouper().getSections(games(
                "{name:c,firstStart:" + at(5, 12) + "}", "{name:m,firstStart:" + at(1, 20) + "}",
                "{name:d,firstStart:" + at(5, 18) + "}", "{name:t,firstStart:" + at(0, 0) + "}"));
        // c and d fall on the same day, so that day yields a single section holding both.
        assertEquals(3, s.size());
        assertEquals("TODAY - " + day(at(0, 0)), s.get(0).getTitle());
        assertEquals("TOMORROW - " + day(at(1, 0)), s.get(1).getTitle());
        assertEquals(fmt("EEEE", at(5, 12)).toUpperCase() + " - " + day(at(5, 12)), s.get(2).getTitle());
        assertEquals("cd", names(s.get(2).getItems()));
    }
}
