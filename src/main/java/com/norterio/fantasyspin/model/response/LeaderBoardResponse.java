/*
 * Wraps a leaderboard made of a list of top entries, a unit string and the user's rank index.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.LeaderBoardObject;

import java.util.List;

public class LeaderBoardResponse extends BaseResponse {

    LeaderBoard leaderboard;

    public LeaderBoard getLeaderBoard() {
        return leaderboard;
    }

    public static class LeaderBoard {
        private List<LeaderBoardObject> top;
        private String unit;
        /**
         * Starts at -1 and keeps that value until set, so it differs from a real index 0; check
         * for it before using it to index top.
         */
        private int userRankIndex = -1;

        public List<LeaderBoardObject> getTop() {
            return top;
        }

        public String getUnit() {
            return unit;
        }

        public int getUserRankIndex() {
            return userRankIndex;
        }

        public void setTop(List<LeaderBoardObject> top) {
            this.top = top;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUserRankIndex(int userRankIndex) {
            this.userRankIndex = userRankIndex;
        }
    }
}
