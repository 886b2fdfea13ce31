/*
 * Carries one lineup's details for a tournament lineup dialog. It is built from a
 * LineupDetailResponse.LineupDetail and can be adjusted afterwards through setters. The
 * constructor copies the identity, score, player list and game fields. Stars, remain and the quick
 * pick flag are not taken from the detail and hold 0 or false until their setters run.
 */
package com.norterio.fantasyspin.model;

import com.norterio.fantasyspin.model.response.LineupDetailResponse;

import java.io.Serializable;
import java.util.List;

public class TournamentLineupDialogData implements Serializable {
    private String name;
    private List<LineupPlayer> lineup;
    /**
     * Exposed through getSc and setSc rather than through accessors named after the field.
     */
    private double score;
    /**
     * Not filled by the constructor; it reads 0 until setStars is called.
     */
    private int stars;
    /**
     * Not filled by the constructor; it reads 0 until setRemain is called.
     */
    private int remain;
    private String lineupId;
    private String league;
    private boolean isQuickPick;
    private String gameName;
    private String tournamentId;
    private String gameKey;
    private long gameStart;
    private String userId;

    /**
     * Field names differ from the detail's getters: name comes from getPlayerName, score from
     * getTotalScore and gameStart from getLut. The detail must be non-null because every line
     * dereferences it.
     */
    public TournamentLineupDialogData(LineupDetailResponse.LineupDetail lineup) {
        name = lineup.getPlayerName();
        score = lineup.getTotalScore();
        this.lineup = lineup.getLineup();
        this.league = lineup.getLeague();
        lineupId = lineup.get_id();
        gameName = lineup.getGameName();
        gameKey = lineup.getGameKey();
        // gameStart takes the detail's getLut value; nothing here reads a separate start time.
        gameStart = lineup.getLut();
        tournamentId = lineup.getTournamentId();
        userId = lineup.getUserId();
    }

    public String getGameKey() {
        return gameKey;
    }

    public String getGameName() {
        return gameName;
    }

    @Deprecated
    public long getGameStart() {
        return gameStart;
    }

    public String getLeague() {
        return league;
    }

    public List<LineupPlayer> getLineup() {
        return lineup;
    }

    public String getLineupId() {
        return lineupId;
    }

    public String getName() {
        return name;
    }

    public int getRemain() {
        return remain;
    }

    /**
     * Returns the score that the constructor copied from the detail's total score, or the last
     * value passed to setSc.
     */
    public double getSc() {
        return score;
    }

    public int getStars() {
        return stars;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isQuickPick() {
        return isQuickPick;
    }

    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameStart(long gameStart) {
        this.gameStart = gameStart;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setLineup(List<LineupPlayer> lineup) {
        this.lineup = lineup;
    }

    public void setLineupId(String lineupId) {
        this.lineupId = lineupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuickPick(boolean quickPick) {
        isQuickPick = quickPick;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setSc(double score) {
        this.score = score;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
