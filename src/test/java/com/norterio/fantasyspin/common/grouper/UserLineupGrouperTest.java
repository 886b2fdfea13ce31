package com.norterio.fantasyspin.common.grouper;

import static com.norterio.fantasyspin.common.grouper.MLBGrouperTest.at;
import static com.norterio.fantasyspin.common.grouper.UserTournamentGrouperTest.df;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.norterio.fantasyspin.adapter.UserTournamentAdapter;
import com.norterio.fantasyspin.model.Lineup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;

/** My lineups group by day; a history day sums each tournament's winnings once, by currency. */
@RunWith(RobolectricTestRunner.class)
public class UserLineupGrouperTest {

    private static Lineup l(String name, long start, String more) {
        return new Gson().fromJson("{tournamentName:'" + name + "',firstStart:" + start + more + "}", Lineup.class);
    }

    private static String names(UserTournamentAdapter.Section section) {
        StringBuilder b = new StringBuilder();
        for (Object item : section.getItems()) b.append(((Lineup) item).getTournamentName());
        return b.toString();
    }

    @Test
    public void historyCountsEachTournamentOnceByCurrency() {
        ArrayList<Lineup> list = new ArrayList<>();
        list.add(l("a", at(-1, 9), ",tournamentId:'T1',winnings:'chip',earn:100"));
        list.add(l("b", at(-1, 10), ",tournamentId:'T1',winnings:'chip',earn:100"));
        list.add(l("c", at(-1, 11), ",tournamentId:'T2',winnings:'token',earn:3"));
        list.add(l("d", at(-1, 12), ",tournamentId:'T3',winnings:'chip',earn:50"));
        list.add(l("e", at(-2, 12), ",tournamentId:'T4',winnings:'chip',earn:9"));
        ArrayList<UserTournamentAdapter.Section> sections = new UserLineupGrouper("HISTORY").getSections(list);
        assertEquals(2, sections.size());
        assertEquals("dcba", names(sections.get(0)));
        String prefix = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == 1 ? "" : "YESTERDAY - ";
        assertEquals(prefix + df(at(-1, 0)) + " - WON 150 [Chip Icon] | WON 3 [Token Icon]", sections.get(0).getTitle().toString());
        assertEquals(df(at(-2, 0)) + " - WON 9 [Chip Icon] | WON 0 [Token Icon]", sections.get(1).getTitle().toString());
    }

    @Test
    public void activeDaysReadTodaySoonestFirst() {
        ArrayList<Lineup> list = new ArrayList<>();
        list.add(l("y", at(3, 12), ""));
        list.add(l("x", at(2, 14), ""));
        list.add(l("w", at(2, 10), ""));
        ArrayList<UserTournamentAdapter.Section> sections = new UserLineupGrouper("ACTIVE").getSections(list);
        assertEquals(2, sections.size());
        assertEquals("wx", names(sections.get(0)));
        assertEquals("TODAY - " + df(at(2, 0)), sections.get(0).getTitle().toString());
        assertEquals("TODAY - " + df(at(3, 0)), sections.get(1).getTitle().toString());
    }
}
