/*
 * Reports one tournament join on top of ContainsBalanceResult: the joined TournamentGame, an
 * invalid string, and expected rank and reward figures.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.TournamentGame;

public class JoinTournamentsResponse extends ContainsBalanceResult {
    private int expectedRank;
    private int expectedReward;
    /**
     * expectedRewardChip and expectedRewardTicket have getters but no setters, so code in this
     * class never assigns them after construction.
     */
    private int expectedRewardChip;
    /**
     * A boxed Integer, unlike the int fields above, so an unset value stays null while the unset
     * ints read as 0.
     */
    private Integer expectedRewardTicket;
    private String invalid;
    private TournamentGame tournament;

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

    public TournamentGame getTournament() {
        return tournament;
    }

    public void setExpectedRank(int expectedRank) {
        this.expectedRank = expectedRank;
    }

    public void setExpectedReward(int expectedReward) {
        this.expectedReward = expectedReward;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    public void setTournament(TournamentGame tournament) {
        this.tournament = tournament;
    }
}
