/*
 * Plain JUnit tests, without Robolectric, for the FsSorter singleton. They cover filtering
 * tournaments by type and entry label, ordering by a prize-pool or fee option, the default
 * multi-key order, and moving quick-pick play-pool items to the end. Games are built from compact
 * JSON with Gson, and fields absent from the JSON keep their defaults.
 */
package com.norterio.fantasyspin.common.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.norterio.fantasyspin.adapter.PlayPoolAdapter;
import com.norterio.fantasyspin.model.AvailableGame;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.TournamentGame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Filtering and ordering of the tournament list and the play pool. */
public class FsSorterTest {

    @SuppressWarnings("unchecked")
    private static TournamentGame<GamePlayer> t(String json) {
        return new Gson().fromJson(json, TournamentGame.class);
    }

    private static List<String> names(List<TournamentGame<GamePlayer>> list) {
        List<String> names = new ArrayList<>();
        for (TournamentGame<GamePlayer> g : list) names.add(g.getName());
        return names;
    }

    private static ArrayList<TournamentGame<GamePlayer>> list(String... json) {
        ArrayList<TournamentGame<GamePlayer>> list = new ArrayList<>();
        for (String j : json) list.add(t(j));
        return list;
    }

    @Test
    public void filtersByTypeAndEntryLabels() {
        ArrayList<TournamentGame<GamePlayer>> all = list(
                "{name:'a',type:'quick_pick_3',currency:'chip'}",
                "{name:'b',type:'standard',currency:'ticket'}",
                "{name:'c',type:'prop_bet',rule:6,currency:'chip'}",
                "{name:'d',type:'standard',currency:'chip'}");
        // QUICK PICK matches the quick_pick_3 type, and an empty entry label applies no currency
        // filter.
        assertEquals(Arrays.asList("a"), names(FsSorter.INSTANCE.sortTournamentGames(all, "QUICK PICK", "")));
        // Type and currency filters combine: b is standard but ticket, and c is chip but prop_bet.
        assertEquals(Arrays.asList("d"), names(FsSorter.INSTANCE.sortTournamentGames(all, "STANDARD", "CHIP ENTRY")));
        // ALL lets every type through, so only the currency decides.
        assertEquals(Arrays.asList("b"), names(FsSorter.INSTANCE.sortTournamentGames(all, "ALL", "TICKET ENTRY")));
    }

    @Test
    public void prizePoolOptionsOrderByPoolOrFee() {
        ArrayList<TournamentGame<GamePlayer>> all = list(
                "{name:'small',prizePool:10,fee:30}", "{name:'none',fee:10}", "{name:'big',prizePool:90,fee:20}");
        ArrayList<String> orders = new ArrayList<>();
        // Option 3 orders by prize pool, largest first, with the game lacking a pool last; option
        // 1 orders by fee from high to low, and option 0 from low to high.
        assertEquals(Arrays.asList("big", "small", "none"), names(FsSorter.INSTANCE.sortDefaultTournament(all, 3, orders)));
        assertEquals(Arrays.asList("small", "big", "none"), names(FsSorter.INSTANCE.sortDefaultTournament(all, 1, orders)));
        assertEquals(Arrays.asList("none", "big", "small"), names(FsSorter.INSTANCE.sortDefaultTournament(all, 0, orders)));
        // The chosen order holds over start times, which only break its ties.
        ArrayList<TournamentGame<GamePlayer>> timed = list("{name:'small',prizePool:10,firstStart:100}", "{name:'big',prizePool:90,firstStart:200}");
        // big starts later yet still comes first, since start time only decides ties.
        assertEquals(Arrays.asList("big", "small"), names(FsSorter.INSTANCE.sortDefaultTournament(timed, 3, orders)));
    }

    @Test
    public void defaultOrderIsCurrencyThenFeeDownThenTypeOrderThenNonChipWinningsAndDuelsLast() {
        ArrayList<TournamentGame<GamePlayer>> all = list(
                "{name:'duel',type:'duel',currency:'ticket',fee:99}",
                "{name:'chipLow',currency:'chip',fee:1}",
                "{name:'chipHighF',currency:'chip',fee:5,typeAbbr:'F'}",
                "{name:'chipHighS',currency:'chip',fee:5,typeAbbr:'S'}",
                "{name:'chipHighSToken',currency:'chip',fee:5,typeAbbr:'S',winnings:'token'}",
                "{name:'ticket',currency:'ticket',fee:1}");
        // This list ranks typeAbbr values, putting S before F.
        ArrayList<String> orders = new ArrayList<>(Arrays.asList("S", "F"));
        // Ticket comes before chip; within chip, fee 5 precedes fee 1; among fee 5, the
        // token-winnings S game precedes the chip S game, and S precedes F; the duel is last
        // despite its fee of 99.
        assertEquals(Arrays.asList("ticket", "chipHighSToken", "chipHighS", "chipHighF", "chipLow", "duel"),
                names(FsSorter.INSTANCE.sortDefaultTournament(all, -1, orders)));
    }

    @Test
    public void quickPicksMoveToTheEndKeepingOrder() {
        AvailableGame pickA = new AvailableGame();
        pickA.setName("pickA");
        AvailableGame game = new AvailableGame();
        // Only this item has a tournament id; the other two are the ones moved behind it.
        game.setTournamentId("t1");
        AvailableGame pickB = new AvailableGame();
        ArrayList<PlayPoolAdapter.PlayPoolItemObject> items = new ArrayList<>(Arrays.asList(pickA, game, pickB));
        // Returns 1, which here is both the count of non-quick-pick items and the index of the
        // first quick pick; pickA stays ahead of pickB.
        assertEquals(1, FsSorter.INSTANCE.sortByQuickPick(items));
        assertEquals(Arrays.asList(game, pickA, pickB), items);
        // A list with no quick pick, or a null list, gives -1.
        assertEquals(-1, FsSorter.INSTANCE.sortByQuickPick(new ArrayList<>(Arrays.asList(game))));
        assertEquals(-1, FsSorter.INSTANCE.sortByQuickPick(null));
    }
}
