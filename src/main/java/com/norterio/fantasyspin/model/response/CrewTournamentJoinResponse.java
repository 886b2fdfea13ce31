/*
 * Extends ContainsBalanceResult, so it inherits balance, the status fields and the result == 1
 * success test, and adds expected rank and reward figures, an invalid string and the joined
 * tournament game. Only setInvalid exists as a setter and it returns this; expectedRewardTicket is
 * a boxed Integer that stays null when absent.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.TournamentGame;

public class CrewTournamentJoinResponse extends ContainsBalanceResult {
    private int expectedRank;
    private int expectedReward;
    private int expectedRewardChip;
    private Integer expectedRewardTicket;
    private String invalid;
    private TournamentGame<GamePlayer> tournament;

    public int getExpectedRank() {
        return expectedRank;
    }

    public int getExpectedReward() {
        return expectedReward;
    }

    public int getExpectedRewardChip() {
        return expectedRewardChip;
    }

    public Integer getExpectedRewardTicket() {
        return expectedRewardTicket;
    }

    public String getInvalid() {
        return invalid;
    }

    public TournamentGame<GamePlayer> getTournament() {
        return tournament;
    }

    public CrewTournamentJoinResponse setInvalid(String invalid) {
        this.invalid = invalid;
        return this;
    }
}
