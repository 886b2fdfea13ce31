/*
 * Describes one tournament as listed to the user: identity keys, type and rule codes, entry fee
 * and costs, prize pool and reward amounts per currency, timing, room capacity and a generic list
 * of participants. It is also a non-text row for TournamentGameAdapter through getText and
 * isTextItem. A few getters derive values instead of returning a field: the game name substitutes
 * a start time, the enter time is formatted from enterBy, and the crew, high roller and prop bet
 * checks read the crew fields, typeAbbr, type and rule.
 */
package com.norterio.fantasyspin.model;

import com.norterio.fantasyspin.adapter.TournamentGameAdapter;
import com.norterio.fantasyspin.common.utils.Utility;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * T is only the element type of the players list; no other member depends on it.
 */
public class TournamentGame<T> implements Serializable, TournamentGameAdapter.TournamentGameItemObject {

    /**
     * Values for the winnings field; WINNING_CHIP equals its default.
     */
    public static final String WINNING_ALL = "all";
    public static final String WINNING_CHIP = "chip";
    public static final String WINNING_TOKEN = "token";
    public static final String WINNING_TICKET = "ticket";

    private String _id;
    private String name;
    private String roomKey;
    private String gameKey;
    private List<UserLineUp> userLineup;
    private List<Integer> lockCosts;
    private Integer bestReward;
    /**
     * Defaults to an empty string, so isPropBetType reads an unset type as not a prop bet.
     */
    private String type = "";
    private String typeName;
    /**
     * May hold a "#T" placeholder, which getGameName replaces with the formatted firstStart time.
     */
    private String gameName = "";
    private long firstStart;
    /**
     * Epoch milliseconds; getEnterTime formats it, and Tournament's toString prints it raw.
     */
    private long enterBy;
    private String lastDate;
    private String firstDate;
    private String tourName;
    /**
     * Tournaments fixes T to GamePlayer for the items it lists.
     */
    private List<T> players;
    private int playerSize;
    private int roomSize;
    private int total = 0;
    private int remain = 0;
    private int rule;
    private int fee;
    private int lock;
    private int spin;
    private int spinCost;
    private String league;
    private int mode;
    private int maxEntries;
    private int re;
    private int expectedReward;
    private int expectedRank;
    private int expectedRewardTicket;
    private List<Integer> payouts;
    private boolean settled;
    private int iw;
    /**
     * Empty by default, so isHighRoller stays false until the abbreviation "HR" is set.
     */
    private String typeAbbr = "";
    /**
     * Currency the tournament pays in; Tournament.getTotalReward compares it with lowercased
     * currency keys to pick a per-currency reward.
     */
    private String winnings = "chip";
    /**
     * Boxed amounts stay null when not provided, unlike the int fields, which read 0.
     */
    private Integer prizePool;
    private Integer prizePoolTicket;
    private Integer prizePoolChip;
    private Integer bestRewardTicket;
    private Integer bestRewardChip;
    private String sport;
    private boolean full;
    private boolean canJoin;
    /**
     * Defaults to "chip" like winnings, but it is a separate field, and nothing in this class
     * links the two.
     */
    private String currency = "chip";
    private String crewId;
    private String crewName;

    public Integer getBestReward() {
        return bestReward;
    }

    public Integer getBestRewardChip() {
        return bestRewardChip;
    }

    public Integer getBestRewardTicket() {
        return bestRewardTicket;
    }

    public String getCrewId() {
        return crewId;
    }

    public String getCrewName() {
        return crewName;
    }

    public String getCurrency() {
        return currency;
    }

    public long getEnterBy() {
        return enterBy;
    }

    public String getEnterTime() {
        // new Date takes epoch milliseconds, so an unset enterBy of 0 yields the epoch instant
        // formatted with Utility.DEFAULT_TIME_FORMAT.
        return Utility.DEFAULT_TIME_FORMAT.format(new Date(getEnterBy()));
    }

    public int getExpectedRank() {
        return expectedRank;
    }

    public int getExpectedReward() {
        return expectedReward;
    }

    public int getFee() {
        return fee;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public long getFirstStart() {
        return firstStart;
    }

    public String getGameKey() {
        return gameKey;
    }

    public String getGameName() {
        // Works on a local copy, so the stored gameName keeps its placeholder and the substitution
        // is redone from the current firstStart on every call. For example, "Night #T" becomes
        // "Night " followed by the formatted firstStart, and String.replace swaps every "#T". A
        // name without "#T" is returned unchanged.
        String gameNamed = gameName;
        if (Utility.isNotEmptyOrNull(gameName) && gameNamed.contains("#T")) {
            gameNamed = gameName.replace("#T", Utility.DEFAULT_TIME_FORMAT.format(new Date(firstStart)));
        }
        return gameNamed;
    }

    public int getIw() {
        return iw;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getLeague() {
        return league;
    }

    public int getLock() {
        return lock;
    }

    public List<Integer> getLockCosts() {
        return lockCosts;
    }

    public int getMaxEntries() {
        return maxEntries;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getPayouts() {
        return payouts;
    }

    public int getPlayerSize() {
        return playerSize;
    }

    public List<T> getPlayers() {
        return players;
    }

    public Integer getPrizePool() {
        return prizePool;
    }

    public Integer getPrizePoolChip() {
        return prizePoolChip;
    }

    public Integer getPrizePoolTicket() {
        return prizePoolTicket;
    }

    public int getRe() {
        return re;
    }

    public int getRemain() {
        return remain;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public int getRoomSize() {
        return roomSize;
    }

    public int getRule() {
        return rule;
    }

    public int getSpin() {
        return spin;
    }

    public int getSpinCost() {
        return spinCost;
    }

    public String getSport() {
        return sport;
    }

    @Override
    public String getText() {
        return "";
    }

    public int getTotal() {
        return total;
    }

    public String getTourName() {
        return tourName;
    }

    public String getType() {
        return type;
    }

    public String getTypeAbbr() {
        return typeAbbr;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<UserLineUp> getUserLineup() {
        return userLineup;
    }

    public String getWinnings() {
        return winnings;
    }

    public String get_id() {
        return _id;
    }

    public boolean isCanJoin() {
        return canJoin;
    }

    public Boolean isCrew() {
        // True when either crew field is set, even if the other is null; the boxed result is never
        // null.
        return (crewId != null || crewName != null);
    }

    public boolean isFull() {
        return full;
    }

    public boolean isHighRoller() {
        // The constant comes first in equals, so a null abbreviation returns false.
        return "HR".equals(getTypeAbbr());
    }

    public boolean isPropBetFantasy() {
        // The fantasy and parlay variants share the prop_bet type and differ only by rule code, 5
        // or 6; any other rule matches neither.
        return isPropBetType() && getRule() == 5;
    }

    public boolean isPropBetParlay() {
        return isPropBetType() && getRule() == 6;
    }

    public boolean isPropBetType() {
        return getType().equals("prop_bet");
    }

    public boolean isSettled() {
        return settled;
    }

    @Override
    public Boolean isTextItem() {
        return false;
    }

    public void setBestReward(Integer bestReward) {
        this.bestReward = bestReward;
    }

    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public void setFirstStart(long firstStart) {
        this.firstStart = firstStart;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setMaxEntries(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayerSize(int playerSize) {
        this.playerSize = playerSize;
    }

    public void setPlayers(List<T> players) {
        this.players = players;
    }

    /**
     * The int argument is boxed into the Integer field, so this setter never stores null.
     */
    public void setPrizePool(int prizePool) {
        this.prizePool = prizePool;
    }

    public void setRe(int re) {
        this.re = re;
    }

    /**
     * Returns this so remain can be set within a chain of calls.
     */
    public TournamentGame<T> setRemain(int remain) {
        this.remain = remain;
        return this;
    }

    public void setRoomKey(String roomKey) {
        this.roomKey = roomKey;
    }

    public void setRoomSize(int roomSize) {
        this.roomSize = roomSize;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public void setSettled(boolean settled) {
        this.settled = settled;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String displayName) {
        this.typeName = displayName;
    }

    public void setUserLineup(List<UserLineUp> userLineup) {
        this.userLineup = userLineup;
    }

    public void setWinnings(String winnings) {
        this.winnings = winnings;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
