package com.norterio.fantasyspin.common.grouper;

import static com.norterio.fantasyspin.common.grouper.MLBGrouperTest.at;
import static com.norterio.fantasyspin.common.grouper.MLBGrouperTest.day;
import static com.norterio.fantasyspin.common.grouper.MLBGrouperTest.game;
import static com.norterio.fantasyspin.common.grouper.MLBGrouperTest.names;
import static org.junit.Assert.assertEquals;

import com.norterio.fantasyspin.adapter.TournamentGameAdapter;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.TournamentGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/** Football groups by day only, in start order, later days named by weekday. */
@RunWith(RobolectricTestRunner.class)
public class NFLGrouperTest {

    @Test
    public void oneSectionPerDayInStartOrderNamedByWeekday() {
        ArrayList<TournamentGame<GamePlayer>> list = new ArrayList<>();
        list.add(game("c", at(5, 12), ""));
        list.add(game("m", at(1, 20), ""));
        list.add(game("d", at(5, 18), ""));
        list.add(game("t", at(0, 0), ""));
        ArrayList<TournamentGameAdapter.Section> sections = new NFLGrouper().getSections(list);
        assertEquals(3, sections.size());
        assertEquals("TODAY - " + day(at(0, 0)), sections.get(0).getTitle());
        assertEquals("t", names(sections.get(0)));
        assertEquals("TOMORROW - " + day(at(1, 0)), sections.get(1).getTitle());
        String weekday = new SimpleDateFormat("EEEE", Locale.US).format(at(5, 12)).toUpperCase();
        assertEquals(weekday + " - " + day(at(5, 12)), sections.get(2).getTitle());
        assertEquals("cd", names(sections.get(2)));
    }
}
