package com.norterio.fantasyspin.common.grouper;

import static com.norterio.fantasyspin.common.grouper.MLBGrouperTest.at;
import static com.norterio.fantasyspin.common.grouper.MLBGrouperTest.names;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.norterio.fantasyspin.adapter.UserTournamentAdapter;
import com.norterio.fantasyspin.adapter.TournamentGameAdapter;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.Tournament;
import com.norterio.fantasyspin.model.TournamentGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/** My tournaments group by day: upcoming soonest first, history newest first with the day's winnings. */
@RunWith(RobolectricTestRunner.class)
public class UserTournamentGrouperTest {

    static String df(long time) {
        return new SimpleDateFormat("EEE, MMM dd", Locale.US).format(time);
    }

    @SuppressWarnings("unchecked")
    private static TournamentGame<GamePlayer> t(String name, long start, String more) {
        return new Gson().fromJson("{name:'" + name + "',firstStart:" + start + more + "}", Tournament.class);
    }

    private static String names(UserTournamentAdapter.Section section) {
        StringBuilder b = new StringBuilder();
        for (Object item : section.getItems()) b.append(((TournamentGame<?>) item).getName());
        return b.toString();
    }

    @Test
    public void upcomingDaysSoonestFirstWithTodayAndTomorrow() {
        ArrayList<TournamentGame<GamePlayer>> list = new ArrayList<>();
        list.add(t("x", at(2, 12), ""));
        list.add(t("n", at(1, 15), ""));
        list.add(t("t", at(0, 23), ""));
        list.add(t("m", at(1, 9), ""));
        ArrayList<UserTournamentAdapter.Section> sections = new UserTournamentGrouper("UPCOMING").getSections(list);
        assertEquals(3, sections.size());
        assertEquals("TODAY - " + df(at(0, 0)), sections.get(0).getTitle().toString());
        assertEquals("TOMORROW - " + df(at(1, 0)), sections.get(1).getTitle().toString());
        assertEquals("mn", names(sections.get(1)));
        assertEquals(df(at(2, 12)), sections.get(2).getTitle().toString());
        assertEquals("", new UserTournamentGrouper("OTHER").getTitleText(Calendar.getInstance()));
    }

    @Test
    public void historyNewestFirstWithTheDayTotals() {
        ArrayList<TournamentGame<GamePlayer>> list = new ArrayList<>();
        list.add(t("old", at(-3, 12), ",winnings:'chip'"));
        list.add(t("a", at(-1, 10), ",totalRewards:{chip:1000,token:2}"));
        list.add(t("b", at(-1, 15), ",totalRewards:{chip:500,token:5}"));
        ArrayList<UserTournamentAdapter.Section> sections = new UserTournamentGrouper("HISTORY").getSections(list);
        assertEquals(2, sections.size());
        assertEquals("ba", names(sections.get(0)));
        assertEquals(df(at(-1, 0)) + " - WON 1,500 [Chip Icon] | WON 7 [Token Icon]", sections.get(0).getTitle().toString());
        assertEquals(df(at(-3, 0)) + " - WON 0 [Chip Icon] | WON 0 [Token Icon]", sections.get(1).getTitle().toString());
    }
}
