/*
 * Serializable record of one tournament entry. It carries the entry fee, rank, score, reward and
 * prize-pool amounts (general, chip and ticket variants), start and end times, crew data and the
 * UserLineUp list. It serves as a non-text item for TournamentGameAdapter, so getText returns an
 * empty string and isTextItem returns false. A few getters derive their result instead of
 * returning the field: getEarn picks an amount from earns by the winnings currency, getGameName
 * and getEnterTime format firstStart with Utility.DEFAULT_TIME_FORMAT, and isCrew combines the
 * crew fields with the mode. Some setters return this for chaining while others are void, so a
 * chain must end at a void setter.
 */
package com.norterio.fantasyspin.model;

import com.norterio.fantasyspin.adapter.TournamentGameAdapter;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.utils.Utility;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Lineup implements Serializable, TournamentGameAdapter.TournamentGameItemObject {
    /**
     * The Integer reward and prize-pool fields stay null when never set, so unboxing their getters
     * into an int throws NullPointerException.
     */
    private Integer bestReward;
    private String crewId;
    private String crewName;
    /**
     * Both currency and winnings default to "chip" until set; getEarn compares winnings against
     * the lowercased currency keys.
     */
    private String currency = "chip";
    private int earn;
    private Reward earns;
    private int expectedRank;
    private Integer expectedReward;
    private int fee;
    private String firstDate;
    /**
     * Epoch milliseconds, as read by getEnterTime and getGameName; it is 0 until setFirstStart is
     * called.
     */
    private long firstStart;
    private String gameKey;
    private String gameName;
    private String lastDate;
    private long lastStart;
    private String league;
    private String li;
    private List<UserLineUp> lineup;
    private int mode;
    private int no;
    private int playerSize;
    private Integer prizePool;
    private int rank;
    private int re;
    private int roomSize;
    private int rule;
    private double sc;
    private String sport;
    private int totalEntries;
    private int totalReward;
    private String tournamentId;
    private String type;
    private String winnings = "chip";
    private int win;
    private String tournamentName;
    private Integer bestRewardChip;
    private Integer expectedRewardChip;
    private Integer prizePoolChip;
    private Integer bestRewardTicket;
    private Integer expectedRewardTicket;
    private Integer prizePoolTicket;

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

    /**
     * When earns is present and winnings equals the lowercased Currency.CHIPS key, the chip amount
     * from earns is returned. When it equals the lowercased Currency.TOKEN key, the token amount
     * is returned. Otherwise, including when earns or winnings is null, the plain earn field is
     * returned. The match is case-sensitive against the lowercased key, so winnings stored in
     * another case falls back to earn.
     */
    public int getEarn() {
        if (earns != null && Currency.CHIPS.getCurrencyKey().toLowerCase().equals(this.getWinnings())) {
            return earns.getChip();
        } else if (earns != null && Currency.TOKEN.getCurrencyKey().toLowerCase().equals(this.getWinnings())) {
            return earns.getToken();
        }
        return earn;
    }

    public Reward getEarns() {
        return earns;
    }

    /**
     * Treats firstStart as epoch milliseconds; when it was never set (0), the result is the
     * formatted epoch instant rather than an error.
     */
    public String getEnterTime() {
        return Utility.DEFAULT_TIME_FORMAT.format(new Date(this.getFirstStart()));
    }

    public int getExpectedRank() {
        return expectedRank;
    }

    public Integer getExpectedReward() {
        return expectedReward;
    }

    public Integer getExpectedRewardChip() {
        return expectedRewardChip;
    }

    public Integer getExpectedRewardTicket() {
        return expectedRewardTicket;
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

    /**
     * Replaces every "#T" in the name with firstStart formatted as a time, e.g. "Round #T" becomes
     * "Round " followed by that formatted time. A null or empty name, or one without the marker,
     * comes back unchanged.
     */
    public String getGameName() {
        if (Utility.isNotEmptyOrNull(gameName) && gameName.contains("#T")) {
            return this.gameName.replace("#T", Utility.DEFAULT_TIME_FORMAT.format(new Date(firstStart)));
        }
        return gameName;
    }

    public String getLastDate() {
        return lastDate;
    }

    public long getLastStart() {
        return lastStart;
    }

    public String getLeague() {
        return league;
    }

    public String getLi() {
        return li;
    }

    public List<UserLineUp> getLineup() {
        return lineup;
    }

    public int getMode() {
        return mode;
    }

    public int getNo() {
        return no;
    }

    public int getPlayerSize() {
        return playerSize;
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

    public int getRank() {
        return rank;
    }

    public int getRe() {
        return re;
    }

    public int getRoomSize() {
        return roomSize;
    }

    public int getRule() {
        return rule;
    }

    public double getSc() {
        return sc;
    }

    public String getSport() {
        return sport;
    }

    public int getTotalEntries() {
        return totalEntries;
    }

    public int getTotalReward() {
        return totalReward;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getType() {
        return type;
    }

    public int getWin() {
        return win;
    }

    public String getWinnings() {
        return winnings;
    }

    /**
     * True when either crew field is set or mode is 1; e.g. mode 1 with no crew id or name still
     * counts as a crew entry.
     */
    public Boolean isCrew() {
        return getCrewId() != null || getCrewName() != null || this.mode == 1;
    }

    public Lineup setBestReward(Integer bestReward) {
        this.bestReward = bestReward;
        return this;
    }

    public Lineup setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public Lineup setExpectedRank(int expectedRank) {
        this.expectedRank = expectedRank;
        return this;
    }

    /**
     * Takes a primitive int, so through this setter expectedReward is never null, unlike
     * bestReward and prizePool, whose setters accept null.
     */
    public Lineup setExpectedReward(int expectedReward) {
        this.expectedReward = expectedReward;
        return this;
    }

    public Lineup setFee(int fee) {
        this.fee = fee;
        return this;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public void setFirstStart(long firstStart) {
        this.firstStart = firstStart;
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

    public Lineup setLastStart(long lastStart) {
        this.lastStart = lastStart;
        return this;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setLi(String li) {
        this.li = li;
    }

    public void setLineup(List<UserLineUp> lineup) {
        this.lineup = lineup;
    }

    public Lineup setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public Lineup setNo(int no) {
        this.no = no;
        return this;
    }

    public Lineup setPlayerSize(int playerSize) {
        this.playerSize = playerSize;
        return this;
    }

    public Lineup setPrizePool(Integer prizePool) {
        this.prizePool = prizePool;
        return this;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Lineup setRoomSize(int roomSize) {
        this.roomSize = roomSize;
        return this;
    }

    public void setSc(double sc) {
        this.sc = sc;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public Lineup setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
        return this;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public Lineup setType(String type) {
        this.type = type;
        return this;
    }

    public Lineup setWinnings(String winnings) {
        this.winnings = winnings;
        return this;
    }

    /**
     * Lists only the score, game, date, start, sport, league, li and lineup fields; rewards, fees
     * and crew data are left out.
     */
    @Override
    public String toString() {
        return "Lineup{" +
                "sc=" + sc +
                ", gameName='" + gameName + '\'' +
                ", gameKey='" + gameKey + '\'' +
                ", firstDate='" + firstDate + '\'' +
                ", lastDate='" + lastDate + '\'' +
                ", firstStart=" + firstStart +
                ", sport='" + sport + '\'' +
                ", league='" + league + '\'' +
                ", li='" + li + '\'' +
                ", lineup=" + lineup +
                '}';
    }

    /**
     * Always empty: entries are not text items, as isTextItem reports.
     */
    @Override
    public String getText() {
        return "";
    }

    @Override
    public Boolean isTextItem() {
        return false;
    }
}
