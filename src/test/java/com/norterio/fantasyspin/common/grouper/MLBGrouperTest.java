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
import java.util.Locale;

/** The tournament list of a sport groups by start day: today, tomorrow, then one section a date. */
@RunWith(RobolectricTestRunner.class)
public class MLBGrouperTest {

    /** Midnight of the day `days` from today, plus `hours`. */
    static long at(int days, int hours) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DATE, days);
        cal.add(Calendar.HOUR_OF_DAY, hours);
        return cal.getTimeInMillis();
    }

    static String day(long time) {
        return new SimpleDateFormat("MMM dd", Locale.US).format(time).toUpperCase();
    }

    @SuppressWarnings("unchecked")
    static TournamentGame<GamePlayer> game(String name, long start, String more) {
        return new Gson().fromJson("{name:'" + name + "',firstStart:" + start + more + "}", TournamentGame.class);
    }

    static String names(TournamentGameAdapter.Section section) {
        StringBuilder b = new StringBuilder();
        for (Object item : section.getItems()) b.append(((TournamentGame<?>) item).getName());
        return b.toString();
    }

    @Test
    public void todayTomorrowAndOneSectionPerLaterDate() {
        ArrayList<TournamentGame<GamePlayer>> list = new ArrayList<>();
        list.add(game("a", at(2, 12), ""));
        list.add(game("t", at(0, 0), ""));
        list.add(game("m", at(1, 12), ""));
        list.add(game("b", at(2, 13), ""));
        list.add(game("c", at(3, 12), ""));
        ArrayList<TournamentGameAdapter.Section> sections = new MLBGrouper().getSections(list);
        assertEquals(4, sections.size());
        assertEquals("TODAY - " + day(System.currentTimeMillis()), sections.get(0).getTitle());
        assertEquals("t", names(sections.get(0)));
        assertEquals("TOMORROW - " + day(at(1, 0)), sections.get(1).getTitle());
        assertEquals("m", names(sections.get(1)));
        assertEquals(day(at(2, 12)), sections.get(2).getTitle());
        assertEquals("ab", names(sections.get(2)));
        assertEquals(day(at(3, 12)), sections.get(3).getTitle());
        assertEquals("c", names(sections.get(3)));
    }

    @Test
    public void emptyTodayAndTomorrowStayWithoutTitle() {
        ArrayList<TournamentGame<GamePlayer>> list = new ArrayList<>();
        list.add(game("c", at(3, 12), ""));
        ArrayList<TournamentGameAdapter.Section> sections = new MLBGrouper().getSections(list);
        assertEquals(3, sections.size());
        assertEquals("", sections.get(0).getTitle());
        assertEquals(0, sections.get(0).getItems().size());
        assertEquals("", sections.get(1).getTitle());
    }

    @Test
    public void golfTitlesNameTheRoundAndTour() {
        ArrayList<TournamentGame<GamePlayer>> list = new ArrayList<>();
        list.add(game("g", at(1, 12), ",gameKey:'[PGA] Round 2',tourName:'Open'"));
        list.add(game("h", at(4, 12), ",gameKey:'[PGA] Round 4',tourName:'Open'"));
        ArrayList<TournamentGameAdapter.Section> sections = new PGAGrouper().getSections(list);
        assertEquals("TOMORROW - " + day(at(1, 0)) + " - Round 2 Only: Open", sections.get(1).getTitle());
        assertEquals(day(at(4, 12)) + " - Round 4 Only: Open", sections.get(2).getTitle());
    }
}
