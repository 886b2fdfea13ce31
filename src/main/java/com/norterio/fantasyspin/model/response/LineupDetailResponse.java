/*
 * Holds one saved lineup plus a stars count. The nested LineupDetail carries the lineup's
 * identifiers, game and league labels, owner, total score and the list of LineupPlayer entries.
 * The outer class and LineupDetail both expose a getter and a setter for every field, and no
 * method does more than read or assign one field.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.LineupPlayer;

import java.util.List;

public class LineupDetailResponse extends BaseResponse {

    private LineupDetail lineupInfo;
    /**
     * A primitive int, so an unset stars value reads as 0.
     */
    private int stars;

    public LineupDetail getLineupInfo() {
        return lineupInfo;
    }

    public int getStars() {
        return stars;
    }

    public void setLineupInfo(LineupDetail lineupInfo) {
        this.lineupInfo = lineupInfo;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public static class LineupDetail {

        /**
         * Named with a leading underscore, so its accessors are get_id and set_id rather than
         * getId and setId.
         */
        private String _id;
        private String gameKey;
        private String gameMode;
        private String gameName;
        private String league;
        private List<LineupPlayer> lineup;
        /**
         * lut is a primitive long and luts a String; neither is converted to the other anywhere in
         * this class.
         */
        private long lut;
        private String luts;
        private String playerName;

        /**
         * A double, so fractional totals are kept; an unset value is 0.0.
         */
        private double totalScore;
        private String tournamentId;
        private String userId;


        public String getGameKey() {
            return gameKey;
        }

        public String getGameMode() {
            return gameMode;
        }

        public String getGameName() {
            return gameName;
        }

        public String getLeague() {
            return league;
        }

        public List<LineupPlayer> getLineup() {
            return lineup;
        }

        public long getLut() {
            return lut;
        }

        public String getLuts() {
            return luts;
        }

        public String getPlayerName() {
            return playerName;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public String getTournamentId() {
            return tournamentId;
        }

        public String getUserId() {
            return userId;
        }

        public String get_id() {
            return _id;
        }

        public void setGameKey(String gameKey) {
            this.gameKey = gameKey;
        }

        public void setGameMode(String gameMode) {
            this.gameMode = gameMode;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public void setLineup(List<LineupPlayer> lineup) {
            this.lineup = lineup;
        }

        public void setLut(long lut) {
            this.lut = lut;
        }

        public void setLuts(String luts) {
            this.luts = luts;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public void setTournamentId(String tournamentId) {
            this.tournamentId = tournamentId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void set_id(String s) {
            this._id = s;
        }
    }
}
