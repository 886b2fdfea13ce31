/*
 * Describes per-league play state plus a promotion list for one reply. Each LeagueStatus records
 * whether the league can be played, two timing values and a list of type tags that supportPropbet
 * checks.
 */
package com.norterio.fantasyspin.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetLeagueStatusResponse extends BaseResponse {

    public List<LeagueStatus> leagueStatus;
    /**
     * Reuses the Promotion type from GetPromotionResponse, so both replies parse promotions the
     * same way.
     */
    public List<GetPromotionResponse.Promotion> promotions;


    public static class LeagueStatus implements Serializable {
        @SerializedName("canPlay")
        private boolean canPlay;
        /**
         * countdown and enterBy are boxed Long, so an absent key leaves null rather than 0, and
         * unboxing them without a check would throw.
         */
        @SerializedName("countdown")
        private Long countdown;
        @SerializedName("enterBy")
        private Long enterBy;
        @SerializedName("league")
        private String league;
        @SerializedName("status")
        private String status;
        /**
         * Starts as an empty list, so when the key is missing supportPropbet returns false instead
         * of failing on null.
         */
        @SerializedName("types")
        private List<String> types = new ArrayList<>();

        public Long getCountdown() {
            return countdown;
        }

        public Long getEnterBy() {
            return enterBy;
        }

        public String getLeague() {
            return league;
        }

        public String getStatus() {
            return status;
        }

        public List<String> getTypes() {
            return types;
        }

        public boolean isCanPlay() {
            return canPlay;
        }

        public void setCanPlay(boolean canPlay) {
            this.canPlay = canPlay;
        }

        public void setCountdown(Long countdown) {
            this.countdown = countdown;
        }

        public void setEnterBy(Long enterBy) {
            this.enterBy = enterBy;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * True only when the types list holds the exact, case-sensitive string prop_bet.
         */
        public boolean supportPropbet() {
            return types.contains("prop_bet");
        }
    }
}
