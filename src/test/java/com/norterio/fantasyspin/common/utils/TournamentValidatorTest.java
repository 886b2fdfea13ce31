/*
 * Checks the currency rules of the shared TournamentValidator by building TournamentGame and
 * Lineup objects from short JSON strings with Gson and asserting what each query returns. The
 * cases cover chip amounts preferred over generic ones, which currency a prize pool or first pay
 * counts as for each winnings value, when a tournament is a ticket tournament, and which drawable
 * a row background, winnings icon or fee icon gets. Null inputs are checked for the overloads that
 * take them.
 */
package com.norterio.fantasyspin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.model.Lineup;
import com.norterio.fantasyspin.model.TournamentGame;

import org.junit.Test;

/** Which currency a tournament row shows its prize pool, first pay and icons in. */
public class TournamentValidatorTest {
    /**
     * One shared instance serves every test; each call gets the game or lineup it judges passed
     * in.
     */
    private static final TournamentValidator V = TournamentValidator.INSTANCE;

    /**
     * Gson reads these JSON strings leniently, so unquoted keys and single-quoted values parse,
     * and any field a case leaves out is simply not set by Gson.
     */
    private static TournamentGame<?> game(String json) {
        return new Gson().fromJson(json, TournamentGame.class);
    }

    private static Lineup lineup(String json) {
        return new Gson().fromJson(json, Lineup.class);
    }

    @Test
    public void chipAmountWinsOverTheGenericOneAndNullGivesZero() {
        // bestRewardChip 70 wins over bestReward 50, a game with no chip field falls back to the
        // 50, and a null game gives 0 rather than throwing.
        assertEquals(70, V.getChipBestReward(game("{bestReward:50,bestRewardChip:70}")));
        assertEquals(50, V.getChipBestReward(game("{bestReward:50}")));
        assertEquals(0, V.getChipBestReward((TournamentGame<?>) null));
        // The Lineup overload returns a boxed Integer: prizePoolChip 9 beats prizePool 5, and a
        // null lineup gives null where the game overload gave 0.
        assertEquals(Integer.valueOf(9), V.getChipPrizePool(lineup("{prizePool:5,prizePoolChip:9}")));
        assertNull(V.getChipPrizePool((Lineup) null));
    }

    @Test
    public void genericPrizePoolCountsAsTokensOnlyForTokenWinnings() {
        // A plain prizePool of 100 counts as a token pool only when winnings is 'token'.
        TournamentGame<?> token = game("{winnings:'token',prizePool:100}");
        assertTrue(V.isTokensPrizePoolExist(token));
        assertFalse(V.isChipsPrizePoolExist(token));
        // Both 'chip' and 'ticket' winnings send the same 100 to the chip side, so a
        // ticket-winnings pool shows in chips.
        for (String winnings : new String[]{"chip", "ticket"}) {
            TournamentGame<?> g = game("{winnings:'" + winnings + "',prizePool:100}");
            assertFalse(winnings, V.isTokensPrizePoolExist(g));
            assertTrue(winnings, V.isChipsPrizePoolExist(g));
        }
        // The Lineup overload follows the same rule.
        assertTrue(V.isChipsPrizePoolExist(lineup("{winnings:'ticket',prizePool:100}")));
    }

    @Test
    public void firstPayCurrencyFollowsWinnings() {
        // Winnings picks the first pay's currency: bestReward 5 is a token reward under 'token'
        // winnings and a chip reward under 'ticket' winnings.
        assertTrue(V.isTokenBestRewardExist(game("{winnings:'token',bestReward:5}")));
        assertFalse(V.isChipBestRewardExist(game("{winnings:'token',bestReward:5}")));
        assertTrue(V.isChipBestRewardExist(game("{winnings:'ticket',bestReward:5}")));
        // On a Lineup a bestRewardChip of 5 is a chip reward even under 'token' winnings, and
        // bestReward under 'chip' winnings is not a token reward.
        assertTrue(V.isChipBestRewardExist(lineup("{winnings:'token',bestRewardChip:5}")));
        assertFalse(V.isTokenBestRewardExist(lineup("{winnings:'chip',bestReward:5}")));
    }

    @Test
    public void ticketTournamentIsTokenWinningsForATicketFee() {
        // Both conditions are needed: a 'ticket' fee with 'token' winnings qualifies, while ticket
        // winnings with a ticket fee does not.
        assertTrue(V.isTicketTournament(game("{winnings:'token',currency:'ticket'}")));
        assertFalse(V.isTicketTournament(game("{winnings:'ticket',currency:'ticket'}")));
        assertTrue(V.isTicketTournament(lineup("{winnings:'token',currency:'ticket'}")));
        // A null lineup answers false instead of throwing.
        assertFalse(V.isChipTournament((Lineup) null));
    }

    @Test
    public void rowBackgroundPropBetBeforeHighRollerBeforeCurrency() {
        // The checks run in order: prop_bet wins even with the HR abbreviation, HR then wins over
        // chip winnings with the high-roller token background, and ticket winnings otherwise share
        // the chip background.
        assertEquals(R.drawable.propbet_row_bg, V.getItemBackgroundResId(game("{type:'prop_bet',typeAbbr:'HR'}")));
        assertEquals(R.drawable.high_roller_token_row_bg, V.getItemBackgroundResId(game("{typeAbbr:'HR',winnings:'chip'}")));
        assertEquals(R.drawable.chip_row_bg, V.getItemBackgroundResId(game("{winnings:'ticket'}")));
        assertEquals(R.drawable.token_row_bg, V.getItemBackgroundResId(game("{winnings:'token'}")));
        // The winnings icon keeps in step with the row colour.
        assertEquals(R.drawable.offer_wall_home_chips, V.getWinningIconResId(game("{winnings:'ticket'}")));
        // Ticket winnings take the chips icon, matching their chip row background.
        assertEquals(R.drawable.token_for_submit_team, V.getWinningIconResId(game("{winnings:'token'}")));
    }

    @Test
    public void feeIconByFeeCurrencyWithTicketAsFallback() {
        assertEquals(R.drawable.token_for_submit_team, V.getFeeIconResId(game("{currency:'token'}")));
        assertEquals(R.drawable.offer_wall_home_chips, V.getFeeIconResId(game("{currency:'chip'}")));
        // A null game falls back to the ticket drawable.
        assertEquals(R.drawable.ticket, V.getFeeIconResId(null));
    }
}
