/*
 * Extends the base tournament record with the user's standing in it: entry counts, ownership, win
 * state, best rank, earnings, a message and rewards. getTotalReward resolves the payout by
 * combining the inherited winnings currency with the per-currency totalRewards breakdown, falling
 * back to the flat totalReward field. setLastStart returns the object so it can be chained.
 */
package com.norterio.fantasyspin.model;

import com.norterio.fantasyspin.common.Currency;

public class Tournament<T> extends TournamentGame<T> {
    private long lastStart;
    private int accepted = 0;
    private int joined = 0;
    private boolean isOwner = false;
    private int win = -1;// -1 = default
    /**
     * Fallback amount returned by getTotalReward when no per-currency amount applies; toString
     * prints this raw field, not the resolved value.
     */
    private int totalReward;
    private int bestRank;
    private int earn;
    private Reward totalRewards;
    private int totalEntries;
    private String message;

    /**
     * Nullable, so null means no value was given, unlike the int fields, which read 0 when unset.
     */
    private Integer qp;

    public int getAccepted() {
        return accepted;
    }

    public int getBestRank() {
        return bestRank;
    }

    public int getEarn() {
        return earn;
    }

    public int getJoined() {
        return joined;
    }

    public long getLastStart() {
        return lastStart;
    }

    public String getMessage() {
        return message;
    }

    public Integer getQp() {
        return qp;
    }

    public int getTotalEntries() {
        return totalEntries;
    }

    /**
     * Picks the reward for the currency this tournament pays out in. winnings is compared with the
     * currency key lowercased, so only a lowercase value matches. If totalRewards or its amount
     * for that currency is null, or winnings matches neither key, the flat totalReward field is
     * returned instead.
     */
    public int getTotalReward() {
        // The two currency checks run one after the other, so when winnings matches chips but the
        // chip amount is null, control goes on to the token check and then falls back to
        // totalReward.
        if (Currency.CHIPS.getCurrencyKey().toLowerCase().equals(getWinnings())) {
            if (totalRewards != null && totalRewards.getChip() != null) {
                return totalRewards.getChip();
            }
        }
        if (Currency.TOKEN.getCurrencyKey().toLowerCase().equals(getWinnings())) {
            if (totalRewards != null && totalRewards.getToken() != null) {
                return totalRewards.getToken();
            }
        }
        return totalReward;
    }

    public Reward getTotalRewards() {
        return totalRewards;
    }

    public int getWin() {
        return win;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setAccepted(int accepted) {
        this.accepted = accepted;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    /**
     * Returns this, as a raw Tournament, so calls can be chained.
     */
    public Tournament setLastStart(long lastStart) {
        this.lastStart = lastStart;
        return this;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

    public void setTotalReward(int totalReward) {
        this.totalReward = totalReward;
    }

    @Override
    public String toString() {
        // Mixes this class's fields with enterBy and gameKey inherited from TournamentGame;
        // totalRewards, earn, message and qp are not printed.
        return "Tournament{" +
                "lastStart=" + lastStart +
                ", enterBy=" + getEnterBy() +
                ", accepted=" + accepted +
                ", joined=" + joined +
                ", isOwner=" + isOwner +
                ", win=" + win +
                ", totalReward=" + totalReward +
                ", bestRank=" + bestRank +
                ", gameKey=" + getGameKey() +
                '}';
    }
}
